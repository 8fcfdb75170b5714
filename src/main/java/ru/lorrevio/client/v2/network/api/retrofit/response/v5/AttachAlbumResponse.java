/*
 * Album reply extended with attachment limits: a maximum photo count per album and per message,
 * both zero when their keys are absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.holder.IAttachAlbumHolder;

public class AttachAlbumResponse extends AlbumResponse implements IAttachAlbumHolder {

    @SerializedName("maxPhotosInAlbum") private int mMaxPhotosInAlbum;
    /**
     * Read from the JSON key "maxPhotosMessage", not "maxPhotosInMessage".
     */
    @SerializedName("maxPhotosMessage") private int mMaxPhotosInMessage;

    @Override
    public int getMaxPhotosInAlbum() {
        return mMaxPhotosInAlbum;
    }

    @Override
    public int getMaxPhotosInMessage() {
        return mMaxPhotosInMessage;
    }
}
