/*
 * Response that Gson fills with the folders list and hands back unchanged through IFoldersHolder.
 * The list is null when the folders key is missing.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import java.util.List;

import ru.lorrevio.client.model.message.MessageFolder;
import ru.lorrevio.client.v2.network.api.data.holder.IFoldersHolder;

import com.google.gson.annotations.SerializedName;

public class GetFoldersResponse extends RetrofitResponseApi5 implements IFoldersHolder {
    @SerializedName("folders")
    private List<MessageFolder> mFolders;

    @Override
    public List<MessageFolder> getFolders() {
        return mFolders;
    }
}
