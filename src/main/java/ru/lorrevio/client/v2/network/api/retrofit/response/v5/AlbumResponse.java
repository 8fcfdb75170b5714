/*
 * Reply carrying one album under the key "album", returned through IAlbumHolder as an IAlbum.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IAlbum;
import ru.lorrevio.client.model.api.v5.Album;
import ru.lorrevio.client.v2.network.api.data.holder.IAlbumHolder;

public class AlbumResponse extends RetrofitResponseApi5 implements IAlbumHolder {

    @SerializedName("album") private Album mAlbum;

    @Override
    public IAlbum getAlbum() {
        return mAlbum;
    }
}
