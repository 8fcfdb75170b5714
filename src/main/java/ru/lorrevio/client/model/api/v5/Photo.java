/*
 * Holds one photo's metadata and converts it from JSON in extract(), from Gson by the
 * @SerializedName keys, and to and from an Android Parcel. The metadata covers id, status, image
 * URLs in several sizes with masked variants, counters and flags. Identity rests on the id alone:
 * equals() and hashCode() ignore every other field, so sets and maps treat two snapshots of the
 * same photo as one. The photo is read through several interface views; the carousel getters map
 * to the huge, square-large and extra-huge URLs. getSquarePhotoUrl() picks between two square
 * URLs.
 */
package ru.lorrevio.client.model.api.v5;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;
import ru.lorrevio.client.model.api.IAttachedPhoto;
import ru.lorrevio.client.model.api.ICarouselPhoto;
import ru.lorrevio.client.model.api.IPhoto;
import ru.lorrevio.client.model.api.IVerifiedPhoto;
import ru.lorrevio.client.util.LogHelper;

public class Photo implements MambaModel, IPhoto, IAttachedPhoto, IVerifiedPhoto, ICarouselPhoto {
    private static final String TAG = Photo.class.getSimpleName();

    /**
     * Boxed so it can hold null, which setid() allows. equals() and hashCode() treat null as a
     * value of its own.
     */
    @SerializedName("id")
    private Long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("erotic")
    private boolean mErotic;

    @SerializedName("smallPhotoUrl")
    private String mSmallPhotoUrl;

    @SerializedName("mediumPhotoUrl")
    private String mMediumPhotoUrl;

    @SerializedName("hugePhotoUrl")
    private String mHugePhotoUrl;

    @SerializedName("squarePhotoUrl")
    private String mSquarePhotoUrl;

    @SerializedName("largePhotoUrl")
    private String mLargePhotoUrl;

    /**
     * The masked URLs have no setters and arrive only through extract(), Gson or a Parcel.
     */
    @SerializedName("smallPhotoUrlMasked")
    private String mSmallPhotoUrlMasked;

    @SerializedName("mediumPhotoUrlMasked")
    private String mMediumPhotoUrlMasked;

    @SerializedName("hugePhotoUrlMasked")
    private String mHugePhotoUrlMasked;

    @SerializedName("squarePhotoUrlMasked")
    private String mSquarePhotoUrlMasked;

    @SerializedName("largePhotoUrlMasked")
    private String mLargePhotoUrlMasked;

    @SerializedName("canDefault")
    private boolean mCanDefault;

    @SerializedName("commentsCount")
    private int mCommentsCount;

    /**
     * Set by extract(), Gson, the Parcel and incVotedCounter.
     */
    @SerializedName("likesCount")
    private int mLikesCount;

    @SerializedName("ratingId")
    private int mRatingId;

    @SerializedName("isReject")
    private boolean mIsReject;

    @SerializedName("isRatingRejected")
    private boolean mIsRatingRejected;

    @SerializedName("albumId")
    private long mAlbumId;

    @SerializedName("width")
    private int mWidth;

    @SerializedName("height")
    private int mHeight;

    /**
     * Written to and read from the Parcel, and set by extract().
     */
    @SerializedName("votedByUser")
    private boolean mIsVoted;

    /**
     * Both fields are kept across a Parcel round trip, but extract() does not read them, so they
     * stay null after extract().
     */
    @SerializedName("xHugePhotoUrl")
    private String mXHugePhotoUrl;

    @SerializedName("squareLargePhotoUrl")
    private String mSquareLargePhotoUrl;

    @SerializedName("default")
    private boolean mDefault;

    @SerializedName("verified")
    private boolean mVerified;

    public Photo() {
    }

    /**
     * Copies only the id, URLs and album id from the attached photo. Name, status, counters and
     * flags keep their defaults: null, 0 or false.
     */
    public Photo(IAttachedPhoto photo) {
        mId = photo.getId();
        mMediumPhotoUrl = photo.getMediumPhotoUrl();
        mHugePhotoUrl = photo.getHugePhotoUrl();
        // The large URL is filled from the source's huge URL.
        mLargePhotoUrl = photo.getHugePhotoUrl();
        mSquarePhotoUrl = photo.getSquarePhotoUrl();
        // The small URL is filled from the source's medium URL.
        mSmallPhotoUrl = photo.getMediumPhotoUrl();
        mAlbumId = photo.getAlbumId();
    }

    /**
     * Mirrors writeToParcel() field for field. The extra-huge and square-large URLs come last, and
     * the two orders must stay identical.
     */
    private Photo(Parcel in) {
        mId = in.readLong();
        mName = in.readString();
        mStatus = in.readString();
        mErotic = in.readInt() == 1;
        mSmallPhotoUrl = in.readString();
        mMediumPhotoUrl = in.readString();
        mHugePhotoUrl = in.readString();
        mSquarePhotoUrl = in.readString();
        mLargePhotoUrl = in.readString();
        mSmallPhotoUrlMasked = in.readString();
        mMediumPhotoUrlMasked = in.readString();
        mHugePhotoUrlMasked = in.readString();
        mSquarePhotoUrlMasked = in.readString();
        mLargePhotoUrlMasked = in.readString();
        mCanDefault = in.readInt() == 1;
        mCommentsCount = in.readInt();
        mLikesCount = in.readInt();
        mRatingId = in.readInt();
        mIsReject = in.readInt() == 1;
        mIsRatingRejected = in.readInt() == 1;
        mAlbumId = in.readLong();
        mWidth = in.readInt();
        mHeight = in.readInt();
        mIsVoted = in.readInt() == 1;
        mDefault = in.readInt() == 1;
        mVerified = in.readInt() == 1;
        mXHugePhotoUrl = in.readString();
        mSquareLargePhotoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two photos are equal when their ids are equal or both ids are null; hashCode matches this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Photo photo = (Photo) o;

        // Compares only ids. Photos with id 5 but different URLs or like counts are equal.
        return mId != null ? mId.equals(photo.mId) : photo.mId == null;

    }

    @Override
    public int hashCode() {
        // Uses the same id as equals(), with 0 for a null id, so equal photos always share a hash.
        return mId != null ? mId.hashCode() : 0;
    }

    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            LogHelper.failNullJson(TAG);
        }

        // optLong() returns 0 for a missing id, so mId is never null after extract(). Two photos
        // parsed without an id both get 0 and count as equal.
        mId = jsonObject.optLong("id");
        mName = jsonObject.optString("name");
        mStatus = jsonObject.optString("status");
        mErotic = jsonObject.optBoolean("erotic");
        mSmallPhotoUrl = jsonObject.optString("smallPhotoUrl");
        mMediumPhotoUrl = jsonObject.optString("mediumPhotoUrl");
        mHugePhotoUrl = jsonObject.optString("hugePhotoUrl");
        mSquarePhotoUrl = jsonObject.optString("squarePhotoUrl");
        mLargePhotoUrl = jsonObject.optString("largePhotoUrl");
        mSmallPhotoUrlMasked = jsonObject.optString("smallPhotoUrlMasked");
        mMediumPhotoUrlMasked = jsonObject.optString("mediumPhotoUrlMasked");
        mHugePhotoUrlMasked = jsonObject.optString("hugePhotoUrlMasked");
        mSquarePhotoUrlMasked = jsonObject.optString("squarePhotoUrlMasked");
        mLargePhotoUrlMasked = jsonObject.optString("largePhotoUrlMasked");
        mCanDefault = jsonObject.optBoolean("canDefault");
        mCommentsCount = jsonObject.optInt("commentsCount");
        mLikesCount = jsonObject.optInt("likesCount");
        mIsVoted = jsonObject.optBoolean("votedByUser");
        mRatingId = jsonObject.optInt("ratingId");
        mIsReject = jsonObject.optBoolean("isReject");
        mIsRatingRejected = jsonObject.optBoolean("isRatingRejected");
        mAlbumId = jsonObject.optLong("albumId");
        mWidth = jsonObject.optInt("width");
        mHeight = jsonObject.optInt("height");
        mDefault = jsonObject.optBoolean("default");
        // The explicit false matches optBoolean()'s own default for a missing key.
        mVerified = jsonObject.optBoolean("verified", false);
    }

    @Override
    public long getAlbumId() {
        return mAlbumId;
    }

    @Override
    public String getCarouselHugePhotoUrl() {
        return mHugePhotoUrl;
    }

    @Override
    public String getCarouselSquarePhotoUrl() {
        return mSquareLargePhotoUrl;
    }

    @Override
    public String getCarouselXHugePhotoUrl() {
        return mXHugePhotoUrl;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public String getHugePhotoUrl() {
        return mHugePhotoUrl;
    }

    public String getHugePhotoUrlMasked() {
        return mHugePhotoUrlMasked;
    }

    @Override
    public long getId() {
        // Unboxes mId to a primitive long.
        return mId;
    }

    @Override
    public String getLargePhotoUrl() {
        return mLargePhotoUrl;
    }

    public String getLargePhotoUrlMasked() {
        return mLargePhotoUrlMasked;
    }

    @Override
    public String getMediumPhotoUrl() {
        return mMediumPhotoUrl;
    }

    public String getMediumPhotoUrlMasked() {
        return mMediumPhotoUrlMasked;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getSmallPhotoUrl() {
        return mSmallPhotoUrl;
    }

    public String getSmallPhotoUrlMasked() {
        return mSmallPhotoUrlMasked;
    }

    @Override
    public String getSquarePhotoUrl() {
        // Prefers the large square URL; it falls back to the plain square URL when the large one
        // is null or "", which after extract() is always the case.
        if (TextUtils.isEmpty(mSquareLargePhotoUrl)) {
            return mSquarePhotoUrl;
        }
        return mSquareLargePhotoUrl;
    }

    public String getSquarePhotoUrlMasked() {
        return mSquarePhotoUrlMasked;
    }

    @Override
    @Status
    public String getStatus() {
        return mStatus;
    }

    public int getWidth() {
        return mWidth;
    }

    @Override
    @Nullable
    public String getXHugePhotoUrl() {
        return mXHugePhotoUrl;
    }

    @Override
    public long getCarouselPhotoId() {
        // The carousel identifies a photo by the same id that equals() uses.
        return getId();
    }

    public void incVotedCounter() {
        // Raises only the local like count, for example from 4 to 5. It does not set mIsVoted;
        // setVotedByUser() does that separately.
        ++mLikesCount;
    }

    public boolean isCanDefault() {
        return mCanDefault;
    }

    @Override
    public boolean isDefault() {
        return mDefault;
    }

    public boolean isErotic() {
        return mErotic;
    }

    public boolean isRatingRejected() {
        return mIsRatingRejected;
    }

    @Override
    public boolean isReject() {
        return mIsReject;
    }

    @Override
    public boolean isVerified() {
        return mVerified;
    }

    @Override
    public void setAlbumId(long albumId) {
        mAlbumId = albumId;
    }

    public void setCanDefault(boolean canDefault) {
        mCanDefault = canDefault;
    }

    public void setCommentsCount(int commentsCount) {
        mCommentsCount = commentsCount;
    }

    public void setDefault(boolean aDefault) {
        mDefault = aDefault;
    }

    public void setErotic(boolean mErotic) {
        this.mErotic = mErotic;
    }

    public void setHugePhotoUrl(String mHugePhotoUrl) {
        this.mHugePhotoUrl = mHugePhotoUrl;
    }

    public void setMediumPhotoUrl(String mMediumPhotoUrl) {
        this.mMediumPhotoUrl = mMediumPhotoUrl;
    }

    public void setSmallPhotoUrl(String mSmallPhotoUrl) {
        this.mSmallPhotoUrl = mSmallPhotoUrl;
    }

    public void setSquarePhotoUrl(String mSquarePhotoUrl) {
        this.mSquarePhotoUrl = mSquarePhotoUrl;
    }

    public void setVotedByUser(boolean isVoted) {
        mIsVoted = isVoted;
    }

    /**
     * Takes a boxed Long, so it can set the id to null, unlike extract(), which always stores a
     * number.
     */
    public void setid(Long id) {
        mId = id;
    }

    @Override
    public String toString() {
        // Lists most fields under the "PhotoV5" label. It leaves out mIsVoted, mVerified and the
        // extra-huge and square-large URLs.
        return "PhotoV5{" +
                "id=" + mId +
                ", name='" + mName + '\'' +
                ", status='" + mStatus + '\'' +
                ", erotic=" + mErotic +
                ", smallPhotoUrl='" + mSmallPhotoUrl + '\'' +
                ", mediumPhotoUrl='" + mMediumPhotoUrl + '\'' +
                ", hugePhotoUrl='" + mHugePhotoUrl + '\'' +
                ", squarePhotoUrl='" + mSquarePhotoUrl + '\'' +
                ", largePhotoUrl='" + mLargePhotoUrl + '\'' +
                ", smallPhotoUrlMasked='" + mSmallPhotoUrlMasked + '\'' +
                ", mediumPhotoUrlMasked='" + mMediumPhotoUrlMasked + '\'' +
                ", hugePhotoUrlMasked='" + mHugePhotoUrlMasked + '\'' +
                ", squarePhotoUrlMasked='" + mSquarePhotoUrlMasked + '\'' +
                ", largePhotoUrlMasked='" + mLargePhotoUrlMasked + '\'' +
                ", canDefault=" + mCanDefault +
                ", likesCount=" + mLikesCount +
                ", commentsCount=" + mCommentsCount +
                ", ratingId=" + mRatingId +
                ", isReject=" + mIsReject +
                ", isRatingRejected=" + mIsRatingRejected +
                ", albumId=" + mAlbumId +
                ", width=" + mWidth +
                ", height=" + mHeight +
                ", mDefault=" + mDefault +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel format that the private constructor reads back. Booleans are
        // written as 1 or 0.
        dest.writeLong(mId);
        dest.writeString(mName);
        dest.writeString(mStatus);
        dest.writeInt(mErotic ? 1 : 0);
        dest.writeString(mSmallPhotoUrl);
        dest.writeString(mMediumPhotoUrl);
        dest.writeString(mHugePhotoUrl);
        dest.writeString(mSquarePhotoUrl);
        dest.writeString(mLargePhotoUrl);
        dest.writeString(mSmallPhotoUrlMasked);
        dest.writeString(mMediumPhotoUrlMasked);
        dest.writeString(mHugePhotoUrlMasked);
        dest.writeString(mSquarePhotoUrlMasked);
        dest.writeString(mLargePhotoUrlMasked);
        dest.writeInt(mCanDefault ? 1 : 0);
        dest.writeInt(mCommentsCount);
        dest.writeInt(mLikesCount);
        dest.writeInt(mRatingId);
        dest.writeInt(mIsReject ? 1 : 0);
        dest.writeInt(mIsRatingRejected ? 1 : 0);
        dest.writeLong(mAlbumId);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeInt(mIsVoted ? 1 : 0);
        dest.writeInt(mDefault ? 1 : 0);
        dest.writeInt(mVerified ? 1 : 0);
        dest.writeString(mXHugePhotoUrl);
        dest.writeString(mSquareLargePhotoUrl);
    }

    @StringDef({
            STATUS_BLOCKED,
            STATUS_APPROVED,
            STATUS_MODERATING
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
    public static final String STATUS_APPROVED = "approved";
    public static final String STATUS_BLOCKED = "blocked";
    public static final String STATUS_MODERATING = "moderating";

}
