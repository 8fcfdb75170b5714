/*
 * Holds the featured photo list from the "d" field, each entry a Photo with a status, impression
 * counts and a PhotoUrl set of size variants. Gson fills all fields from JSON, and the Parcelable
 * code lets Photo and PhotoUrl be passed between Android components. isEmpty scans the list
 * through Photo.isActive, so the response counts as empty when no photo is active, not only when
 * the list itself is empty. Each writeToParcel must write fields in the same order its Parcel
 * constructor reads them.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import ru.lorrevio.client.v2.network.api.data.IFeaturedPhotos;

public class FeaturedPhotos extends RetrofitResponseApi6 implements IFeaturedPhotos {

    @SerializedName("d")
    private List<Photo> mPhotos;

    @Override
    public List<Photo> getPhotos() {
        return mPhotos;
    }

    /**
     * Returns true if there is no active photo
     */
    @Override
    public boolean isEmpty() {
        // A missing or empty list has no active photo, so it counts as empty at once.
        if (mPhotos == null || mPhotos.isEmpty()) {
            return true;
        }

        // Returns false at the first active photo: for statuses ["inactive", "ACTIVE"] the loop
        // stops at the second entry and yields false, while ["archived", "inactive"] falls through
        // to true.
        for (FeaturedPhotos.Photo photo : mPhotos) {
            if (photo.isActive()) {
                return false;
            }
        }

        return true;
    }

    /**
     * URLs for one photo in several sizes plus its ids; the "id" value is parcelled but has no
     * getter.
     */
    public static class PhotoUrl implements Parcelable {

        @SerializedName("id")
        private long mId;

        @SerializedName("aid")
        private int mAId;

        @SerializedName("square")
        private String mSquareUrl;

        @SerializedName("medium")
        private String mMediumUrl;

        @SerializedName("small")
        private String mSmallUrl;

        @SerializedName("smallWithFace")
        private String mSmallWithFaceUrl;

        @SerializedName("squareLarge")
        private String mLargeSquareUrl;

        @SerializedName("squareSmall")
        private String mSmallSquareUrl;

        @SerializedName("huge")
        private String mHugeUrl;

        /**
         * Reads in exactly the order writeToParcel writes: long, int, then the seven URL strings;
         * reordering either side shifts every later value.
         */
        private PhotoUrl(Parcel in) {
            mId = in.readLong();
            mAId = in.readInt();
            mSquareUrl = in.readString();
            mMediumUrl = in.readString();
            mSmallUrl = in.readString();
            mSmallWithFaceUrl = in.readString();
            mLargeSquareUrl = in.readString();
            mSmallSquareUrl = in.readString();
            mHugeUrl = in.readString();
        }

        /**
         * Used by Parcel.readParcelable and similar calls to rebuild PhotoUrl instances and typed
         * arrays.
         */
        public static final Creator<PhotoUrl> CREATOR = new Creator<PhotoUrl>() {
            @Override
            public PhotoUrl createFromParcel(Parcel in) {
                return new PhotoUrl(in);
            }

            @Override
            public PhotoUrl[] newArray(int size) {
                return new PhotoUrl[size];
            }
        };

        public int getAId() {
            return mAId;
        }

        public String getHugeUrl() {
            return mHugeUrl;
        }

        public String getLargeSquareUrl() {
            return mLargeSquareUrl;
        }

        public String getMediumUrl() {
            return mMediumUrl;
        }

        public String getSmallSquareUrl() {
            return mSmallSquareUrl;
        }

        public String getSmallUrl() {
            return mSmallUrl;
        }

        public String getSmallWithFaceUrl() {
            return mSmallWithFaceUrl;
        }

        public String getSquareUrl() {
            return mSquareUrl;
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(mId);
            dest.writeInt(mAId);
            dest.writeString(mSquareUrl);
            dest.writeString(mMediumUrl);
            dest.writeString(mSmallUrl);
            dest.writeString(mSmallWithFaceUrl);
            dest.writeString(mLargeSquareUrl);
            dest.writeString(mSmallSquareUrl);
            dest.writeString(mHugeUrl);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static class Photo implements Parcelable {
        /**
         * Allowed status values; isActive compares against STATUS_ACTIVE ignoring case.
         */
        public static final String STATUS_ACTIVE = "active";
        public static final String STATUS_INACTIVE = "inactive";
        public static final String STATUS_ARCHIVED = "archived";

        @SuppressWarnings("FieldCanBeLocal")
        @SerializedName("photoId")
        private long mId;

        @SerializedName("userId")
        private int mUserId;

        /**
         * Status is checked by lint only; Gson stores whatever string the server sends.
         */
        @Status
        @SerializedName("status")
        private String mStatus;

        @SerializedName("impressionsTotal")
        private int mImpressionsTotal;

        @SerializedName("impressionsDone")
        private int mImpressionsDone;

        @SerializedName("urls")
        private PhotoUrl mUrl;

        /**
         * Mirrors the writeToParcel order: id, user id, status, total and done impressions, then
         * the nested PhotoUrl, loaded with PhotoUrl's class loader so it can be unmarshalled.
         */
        private Photo(android.os.Parcel in) {
            mId = in.readLong();
            mUserId = in.readInt();
            //noinspection ResourceType
            mStatus = in.readString();
            mImpressionsTotal = in.readInt();
            mImpressionsDone = in.readInt();
            mUrl = in.readParcelable(PhotoUrl.class.getClassLoader());
        }

        public long getId() {
            return mId;
        }

        public int getImpressionsDone() {
            return mImpressionsDone;
        }

        public int getImpressionsTotal() {
            return mImpressionsTotal;
        }

        @Status
        public String getStatus() {
            return mStatus;
        }

        public PhotoUrl getUrl() {
            return mUrl;
        }

        public int getUserId() {
            return mUserId;
        }

        public boolean isActive() {
            // TextUtils.isEmpty rules out a null or empty status before the case-insensitive
            // match, so "Active" counts as active and null does not.
            return !TextUtils.isEmpty(mStatus) && mStatus.equalsIgnoreCase(STATUS_ACTIVE);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeLong(mId);
            dest.writeInt(mUserId);
            dest.writeString(mStatus);
            dest.writeInt(mImpressionsTotal);
            dest.writeInt(mImpressionsDone);
            // Passes flags on to PhotoUrl; a null URL set is written as null and read back as null
            // by readParcelable.
            dest.writeParcelable(mUrl, flags);
        }

        public static final Creator<Photo> CREATOR = new Creator<Photo>() {
            public Photo createFromParcel(android.os.Parcel in) {
                return new Photo(in);
            }

            public Photo[] newArray(int size) {
                return new Photo[size];
            }
        };

        /**
         * Source-retained, so it serves only lint checks and is absent at run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        @StringDef({STATUS_ACTIVE, STATUS_INACTIVE, STATUS_ARCHIVED})
        public @interface Status {
        }
    }

}
