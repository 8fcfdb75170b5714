/*
 * Photo attached to a chat message, built from JSON by extract, copied from another
 * IAttachedPhoto, or restored from a Parcel through CREATOR. The id is kept as a string and parsed
 * on each getId call. getSquarePhotoUrl falls back to a second square link when the first is null.
 * The album id starts at -1 until setAlbumId or wrapPhotosByAlbumId assigns it.
 */
package ru.lorrevio.client.model.api.v4.chat;

import android.os.Parcel;

import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;
import ru.lorrevio.client.model.api.IAttachedPhoto;

public class MessagePhoto implements MambaModel, IAttachedPhoto {

    /**
     * Copies every link and the album id. The id becomes a string so that getId parses it back.
     * The second square link is taken from the medium link, so a null square link reads as the
     * medium one.
     */
    public MessagePhoto(IAttachedPhoto photo) {

        photoId = String.valueOf(photo.getId());
        mediumPhotoUrl = photo.getMediumPhotoUrl();
        hugePhotoUrl = photo.getHugePhotoUrl();
        squarePhotoUrl = photo.getSquarePhotoUrl();
        squareSmallPhotoUrl = photo.getMediumPhotoUrl();
        albumId = photo.getAlbumId();
        xHugePhotoUrl = photo.getXHugePhotoUrl();
    }

    /**
     * Defaults to "0" so getId can parse it when nothing was set.
     */
    private String photoId = "0";

    private long albumId = -1;

    private String mediumPhotoUrl;

    /**
     * Содержит ссылку на квадратное фото
     */
    private String squareSmallPhotoUrl;

    /**
     * Содержит ссылку на квадратное фото
     */
    private String squarePhotoUrl;

    /**
     * Содержит ссылку на крупное фото
     */
    private String hugePhotoUrl;

    /**
     * Ссылка на фото очень крупного размера.
     */
    @Nullable
    private String xHugePhotoUrl;

    public MessagePhoto() {
    }

    /**
     * Sets the album id on each element in place and returns the same list, not a copy.
     */
    public static List<MessagePhoto> wrapPhotosByAlbumId(List<MessagePhoto> photos, long albumId) {
        for (MessagePhoto photo : photos) {
            photo.setAlbumId(albumId);
        }
        return photos;
    }

    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        // optString gives an empty string for a missing key, so getId would then throw
        // NumberFormatException. albumId and xHugePhotoUrl stay unchanged.
        photoId = jsonObject.optString("photoId");
        // The second square link is not read here, so on a freshly created photo it stays null.
        mediumPhotoUrl = jsonObject.optString("mediumPhotoUrl");
        hugePhotoUrl = jsonObject.optString("hugePhotoUrl");
        squarePhotoUrl = jsonObject.optString("squarePhotoUrl");
    }

    @Override
    public long getAlbumId() {
        return albumId;
    }

    @Override
    public String getHugePhotoUrl() {
        return hugePhotoUrl;
    }

    @Override
    public long getId() {
        return Long.parseLong(photoId);
    }

    @Override
    public String getMediumPhotoUrl() {
        return mediumPhotoUrl;
    }

    @Override
    public String getSquarePhotoUrl() {
        return squarePhotoUrl != null ? squarePhotoUrl : squareSmallPhotoUrl;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    @Override
    public boolean isReject() {
        // Message photos always report as not rejected.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    @Override
    public String getXHugePhotoUrl() {
        return xHugePhotoUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor below. The second square link is not
        // written, so a restored copy has no fallback for getSquarePhotoUrl.
        dest.writeString(photoId);
        dest.writeString(mediumPhotoUrl);
        dest.writeString(hugePhotoUrl);
        dest.writeString(squarePhotoUrl);
        dest.writeLong(albumId);
        dest.writeString(xHugePhotoUrl);
    }

    public MessagePhoto(Parcel in) {
        photoId = in.readString();
        mediumPhotoUrl = in.readString();
        hugePhotoUrl = in.readString();
        squarePhotoUrl = in.readString();
        albumId = in.readLong();
        xHugePhotoUrl = in.readString();
    }

    public static final Creator<MessagePhoto> CREATOR = new Creator<MessagePhoto>() {
        @Override
        public MessagePhoto createFromParcel(Parcel source) {
            return new MessagePhoto(source);
        }

        @Override
        public MessagePhoto[] newArray(int size) {
            return new MessagePhoto[size];
        }
    };
}
