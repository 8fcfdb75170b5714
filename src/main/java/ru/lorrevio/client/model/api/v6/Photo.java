/*
 * Holds one photo as Gson reads it: an id, an "aid" value, an album id and URLs for several image
 * sizes. It maps those URLs onto the size-named getters of its photo interfaces and gives fixed
 * answers for status, default, reject and name. It is parcelled through the private constructor
 * and writeToParcel, which handle the same eight fields in the same order. Equality and hashing
 * depend on the id alone.
 */
package ru.lorrevio.client.model.api.v6;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import ru.lorrevio.client.model.api.IAttachedPhoto;
import ru.lorrevio.client.model.api.IPhoto;

public class Photo implements IPhoto, IAttachedPhoto, Serializable {

    /**
     * Android uses this creator to rebuild a Photo through the private parcel constructor.
     */
    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    @SerializedName("aid")
    private int mAId;

    /**
     * A boxed Long that stays null if "id" is absent. getId and writeToParcel unbox it and would
     * throw NullPointerException, while equals and hashCode accept null.
     */
    @SerializedName("id")
    private Long mId;

    @SerializedName("square")
    private String mSquare;

    @SerializedName("medium")
    private String mMedium;

    @SerializedName("small")
    private String mSmall;

    @SerializedName("smallWithFace")
    private String mSmallWithFace;

    @SerializedName("squareLarge")
    private String mSquareLarge;

    @SerializedName("squareSmall")
    private String mSquareSmall;

    @SerializedName("xHuge")
    private String mXHuge;

    /**
     * Stays 0 until Gson reads "albumId" or setAlbumId attaches an album after parsing.
     */
    @SerializedName("albumId")
    private long mAlbumId;

    /**
     * Reads aid, id, then the six size URLs, matching writeToParcel's order. The "xHuge" URL and
     * the album id are not in the parcel, so after unparcelling they hold null and 0.
     */
    private Photo(Parcel parcel) {
        this.mAId = parcel.readInt();
        this.mId = parcel.readLong();
        this.mSquare = parcel.readString();
        this.mMedium = parcel.readString();
        this.mSmall = parcel.readString();
        this.mSmallWithFace = parcel.readString();
        this.mSquareLarge = parcel.readString();
        this.mSquareSmall = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mAId);
        dest.writeLong(this.mId);
        dest.writeString(mSquare);
        dest.writeString(mMedium);
        dest.writeString(mSmall);
        dest.writeString(mSmallWithFace);
        dest.writeString(mSquareLarge);
        dest.writeString(mSquareSmall);
    }

    public int getAId() {
        return mAId;
    }

    @Override
    public long getId() {
        return this.mId;
    }

    @Override
    public void setAlbumId(long aid) {
        mAlbumId = aid;
    }

    @Override
    public long getAlbumId() {
        return mAlbumId;
    }

    public String getSquare() {
        return mSquare;
    }

    public String getSquareLarge() {
        return mSquareLarge;
    }

    public String getSquareSmall() {
        return mSquareSmall;
    }

    public String getMedium() {
        return mMedium;
    }

    public String getSmall() {
        return mSmall;
    }

    public String getSmallWithFace() {
        return mSmallWithFace;
    }

    /**
     * Status, default, reject and name are constants for this type: "approved", false, false and
     * an empty name. None of them comes from the JSON.
     */
    @Override
    public String getStatus() {
        return "approved";
    }

    @Override
    public boolean isDefault() {
        return false;
    }

    @Override
    public boolean isReject() {
        return false;
    }

    @Override
    public String getName() {
        return "";
    }

    /**
     * The huge URL is the medium URL, because this type has no separate huge field.
     */
    @Override
    public String getHugePhotoUrl() {
        return mMedium;
    }

    @Override
    public String getMediumPhotoUrl() {
        return getMedium();
    }

    /**
     * Always null, so a caller needing a large image has to use another size.
     */
    @Override
    public String getLargePhotoUrl() {
        return null;
    }

    @Override
    @Nullable
    public String getXHugePhotoUrl() {
        return mXHuge;
    }

    @Override
    public String getSmallPhotoUrl() {
        return getSmall();
    }

    @Override
    public String getSquarePhotoUrl() {
        return getSquare();
    }

    /**
     * Two photos are equal when their classes match exactly and their ids are equal or both null.
     * URLs and album are ignored, so the same id from two responses counts as one photo in sets
     * and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Photo photo = (Photo) o;

        return Objects.equals(mId, photo.mId);

    }

    /**
     * Agrees with equals by hashing only the id; Objects.hashCode gives 0 for a null id.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(mId);
    }

}
