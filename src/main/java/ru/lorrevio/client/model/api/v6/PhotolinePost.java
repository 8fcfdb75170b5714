/*
 * Holds one photoline post as Gson reads it: its id, message text, a number, photo URLs and the
 * posting user, with the nested objects returned through their interface types.
 */
package ru.lorrevio.client.model.api.v6;

import ru.lorrevio.client.model.api.IPhotoUrls;
import ru.lorrevio.client.model.api.IPhotolinePost;
import ru.lorrevio.client.model.api.IPhotolineUser;

import com.google.gson.annotations.SerializedName;

public class PhotolinePost implements IPhotolinePost {

    @SerializedName("id")
    private int mId;

    @SerializedName("message")
    private String mPhotolineMessage;

    /**
     * Filled from the "num" key and returned by getNumber.
     */
    @SerializedName("num")
    private int mNum;

    @SerializedName("photoUrls")
    private PhotoUrls mPhotoUrls;

    @SerializedName("user")
    private PhotolineUser mUser;



    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getPhotolineMessage() {
        return mPhotolineMessage;
    }

    @Override
    public int getNumber() {
        return mNum;
    }

    @Override
    public IPhotoUrls getPhotoUrls() {
        return mPhotoUrls;
    }

    @Override
    public IPhotolineUser getUser() {
        return mUser;
    }
}
