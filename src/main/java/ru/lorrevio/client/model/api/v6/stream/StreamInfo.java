/*
 * Describes one stream as received from the server: Gson fills the fields from JSON keys, the
 * getters expose them through IStreamInfo, and the favourite flag is the only field with a setter.
 * It is also Parcelable: writeToParcel writes a subset of the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order, with the author carried as JSON. Equality
 * and hashing cover the same set of fields, so instances behave consistently in hash-based
 * collections.
 */
package ru.lorrevio.client.model.api.v6.stream;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import ru.lorrevio.client.model.api.IDiamondsBalance;
import ru.lorrevio.client.model.api.IProfile;
import ru.lorrevio.client.model.api.IStreamInfo;
import ru.lorrevio.client.model.api.StreamAccessType;
import ru.lorrevio.client.model.api.v6.Coordinate;
import ru.lorrevio.client.model.api.v6.Profile;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class StreamInfo implements IStreamInfo {

    /**
     * Идентификатор стрима
     */
    @SerializedName("id")
    private int mId;

    @SerializedName("viewsCount")
    private int mViewersCount;

    @SerializedName("commentsCount")
    private int mCommentsCount;

    @SerializedName("shareUrl")
    private String mShareUrl;

    @SerializedName("created")
    private Date mCreatedAt;

    @SerializedName("backgroundUrl")
    private String mBackgroundUrl;

    @SerializedName("author")
    private Profile mProfileAuthor;

    @SerializedName("duration")
    private int mDuration;

    /**
     * The JSON "featured" flag, exposed as isRecommended().
     */
    @SerializedName("featured")
    private boolean mIsRecommended;

    @SerializedName("streamDiamonds")
    private DiamondsBalance mDiamondsBalance;

    @SerializedName("accessType")
    private StreamAccessType mAccessType;

    @SerializedName("faceCoordinates")
    private Coordinate mFaceCoordinates;

    @SerializedName("favorite")
    private boolean mIsFavorite;

    @SerializedName("ignored")
    private boolean misIgnored;

    public StreamInfo() {
    }

    /**
     * Compares every field except mDuration, using null-safe equals for objects and identity for
     * the access type enum.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof StreamInfo)) return false;

        StreamInfo that = (StreamInfo) o;

        // A flag is cleared instead of returning early, so all comparisons run; the result is the
        // same either way.
        boolean isEquals = true;

        if (mId != that.mId) { isEquals = false; }
        if (mViewersCount != that.mViewersCount) { isEquals = false; }
        if (mCommentsCount != that.mCommentsCount) { isEquals = false; }
        if (mIsRecommended != that.mIsRecommended) { isEquals = false; }
        if (mIsFavorite != that.mIsFavorite) { isEquals = false; }
        if (misIgnored != that.misIgnored) { isEquals = false; }
        if (!(mShareUrl != null ? mShareUrl.equals(that.mShareUrl) : that.mShareUrl == null)) { isEquals = false; }
        if (!(mCreatedAt != null ? mCreatedAt.equals(that.mCreatedAt) : that.mCreatedAt == null)) { isEquals = false; }
        if (!(mProfileAuthor != null ? mProfileAuthor.equals(that.mProfileAuthor) : that.mProfileAuthor == null)) { isEquals = false; }
        if (!(mBackgroundUrl != null ? mBackgroundUrl.equals(that.mBackgroundUrl) : that.mBackgroundUrl == null)) { isEquals = false; }
        if (!(mDiamondsBalance != null ? mDiamondsBalance.equals(that.mDiamondsBalance) : that.mDiamondsBalance == null)) { isEquals = false; }
        if (mAccessType != that.mAccessType) { isEquals = false; }
        if (!(mFaceCoordinates != null ? mFaceCoordinates.equals(that.mFaceCoordinates) : that.mFaceCoordinates == null)) { isEquals = false; }

        return isEquals;
    }

    @Override
    public StreamAccessType getAccessType() {
        return mAccessType;
    }

    @Override
    public IProfile getAuthor() {
        return mProfileAuthor;
    }

    @Override
    public String getBackgroundUrl() {
        return mBackgroundUrl;
    }

    @Override
    public int getCommentsCount() {
        return mCommentsCount;
    }

    @Override
    public long getCreatedAt() {
        // Converts the creation Date from milliseconds to whole seconds by integer division, e.g.
        // 12999 ms gives 12. Throws NullPointerException if no creation date was set.
        return mCreatedAt.getTime() / 1000;
    }

    @Override
    public IDiamondsBalance getDiamondsBalance() {
        return mDiamondsBalance;
    }

    @Override
    public Coordinate getFaceCoordinates() {
        return mFaceCoordinates;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getShareUrl() {
        return mShareUrl;
    }

    @Override
    public int getStreamDuration() {
        return mDuration;
    }

    @Override
    public int getViewersCount() {
        return mViewersCount;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same fields that equals compares, so equal objects
        // hash equally; mDuration is left out here too.
        int result = mId;
        result = 31 * result + mViewersCount;
        result = 31 * result + mCommentsCount;
        result = 31 * result + (mShareUrl != null ? mShareUrl.hashCode() : 0);
        result = 31 * result + (mCreatedAt != null ? mCreatedAt.hashCode() : 0);
        result = 31 * result + (mProfileAuthor != null ? mProfileAuthor.hashCode() : 0);
        result = 31 * result + (mBackgroundUrl != null ? mBackgroundUrl.hashCode() : 0);
        result = 31 * result + (mIsRecommended ? 1 : 0);
        result = 31 * result + (mIsFavorite ? 1 : 0);
        result = 31 * result + (misIgnored ? 1 : 0);
        result = 31 * result + (mDiamondsBalance != null ? mDiamondsBalance.hashCode() : 0);
        result = 31 * result + (mFaceCoordinates != null ? mFaceCoordinates.hashCode() : 0);
        // The enum contributes its ordinal, with 0 for null, so this hash depends on the enum's
        // declaration order.
        result = 31 * result + (mAccessType != null ? mAccessType.ordinal() : 0);
        return result;
    }

    @Override
    public boolean isFavored() {
        return mIsFavorite;
    }

    @Override
    public boolean isIgnored() {
        return misIgnored;
    }

    @Override
    public boolean isRecommended() {
        return mIsRecommended;
    }

    @Override
    public void setIsInFavourite(final boolean isInFavourite) {
        // Changes a field that equals and hashCode use, so an instance must not be mutated while
        // it is a key in a hash-based set or map.
        mIsFavorite = isInFavourite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly. mDuration, mDiamondsBalance and
        // mFaceCoordinates are not written, so after unparceling they hold 0 or null.
        dest.writeInt(this.mId);
        dest.writeString(this.mShareUrl);
        dest.writeInt(this.mViewersCount);
        dest.writeInt(this.mCommentsCount);
        dest.writeString(this.mBackgroundUrl);
        // Profile is not Parcelable; it travels as its JSON form.
        dest.writeString(new Gson().toJson(this.mProfileAuthor));
        // Stored in milliseconds, unlike getCreatedAt; mCreatedAt must be non-null here or writing
        // throws NullPointerException.
        dest.writeLong(this.mCreatedAt.getTime());
        // Booleans go as one byte each, 1 or 0; the constructor treats any non-zero byte as true.
        dest.writeByte((byte) (this.mIsRecommended ? 1 : 0));
        dest.writeByte((byte) (this.misIgnored ? 1 : 0));
        dest.writeByte((byte) (this.mIsFavorite? 1 : 0));
        // Only the ordinal is written, so mAccessType must be non-null and the enum order must be
        // the same on the reading side.
        dest.writeInt((this.mAccessType.ordinal()));
    }

    /**
     * Restores the fields in the order writeToParcel wrote them; fields that were not written keep
     * their Java defaults.
     */
    public StreamInfo(Parcel in) {
        this.mId = in.readInt();
        this.mShareUrl = in.readString();
        this.mViewersCount = in.readInt();
        this.mCommentsCount = in.readInt();
        this.mBackgroundUrl = in.readString();
        // Rebuilds the author from the JSON string written by writeToParcel.
        this.mProfileAuthor = new Gson().fromJson(in.readString(), Profile.class);
        this.mCreatedAt = new Date(in.readLong());
        this.mIsRecommended = in.readByte() != 0;
        this.misIgnored = in.readByte() != 0;
        this.mIsFavorite = in.readByte() != 0;
        // Maps the stored ordinal back to the enum; an ordinal outside values() throws
        // ArrayIndexOutOfBoundsException.
        this.mAccessType = StreamAccessType.values()[in.readInt()];
    }

    /**
     * Used by Android to rebuild StreamInfo objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<StreamInfo> CREATOR = new Parcelable.Creator<StreamInfo>() {
        @Override
        public StreamInfo createFromParcel(Parcel source) {
            return new StreamInfo(source);
        }

        @Override
        public StreamInfo[] newArray(int size) {
            return new StreamInfo[size];
        }
    };
}
