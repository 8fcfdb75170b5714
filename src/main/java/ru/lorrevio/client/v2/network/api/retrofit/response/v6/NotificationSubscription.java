/*
 * Represents one notification subscription that Gson fills from JSON and that can also travel
 * between Android components as a Parcelable. setSubscribed is the only mutator and lets callers
 * flip the subscribed flag locally. equals and hashCode leave that flag out, so toggling it keeps
 * an object's identity in sets and maps. The Parcel constructor must read fields in the order
 * writeToParcel writes them.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscription;

public class NotificationSubscription extends RetrofitResponseApi6 implements INotificationSubscription, Parcelable {

    @SuppressWarnings("FieldCanBeLocal")
    @SerializedName("id")
    private long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("subscribed")
    private boolean mIsSubscribed;

    @SerializedName("cname")
    @Nullable
    private String mCname;

    /**
     * Leaves every field at its default until Gson or a caller fills it.
     */
    public NotificationSubscription() {

    }

    /**
     * Reads id, name, subscribed byte, description and cname, the same order writeToParcel uses,
     * which differs from the declaration order.
     */
    public NotificationSubscription(Parcel in) {
        mId = in.readLong();
        mName = in.readString();
        mIsSubscribed = in.readByte() != 0;
        mDescription = in.readString();
        mCname = in.readString();
    }

    @Override
    public long getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    @Override
    public boolean isSubscribed() {
        return mIsSubscribed;
    }


    @Nullable
    @Override
    public String getCname() {
        return mCname;
    }

    @Override
    public void setSubscribed(boolean subscribed) {
        mIsSubscribed = subscribed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mName);
        // Booleans travel as one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (mIsSubscribed ? 1 : 0));
        dest.writeString(mDescription);
        dest.writeString(mCname);
    }


    @Override
    public String toString() {
        return "NotificationSubscription{" +
                "mId=" + mId +
                ", mName='" + mName + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mIsSubscribed=" + mIsSubscribed +
                ", mCname='" + mCname + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to this class.
        if (o == null || getClass() != o.getClass()) return false;

        NotificationSubscription that = (NotificationSubscription) o;

        // Compares id, name, cname and description; the subscribed flag is not part of equality.
        if (mId != that.mId) return false;
        if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;
        if (mCname != null ? !mCname.equals(that.mCname) : that.mCname != null) return false;
        return mDescription != null ? mDescription.equals(that.mDescription) : that.mDescription == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits: for id 0x100000002, the high word 0x1 XOR the low word
        // 0x2 gives 3. cname is left out, which still keeps hashes consistent, since equal objects
        // share id, name and description.
        int result = (int) (mId ^ (mId >>> 32));
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        return result;
    }

    /**
     * Used when unparcelling single subscriptions and typed arrays.
     */
    public static final Creator<NotificationSubscription> CREATOR = new Creator<NotificationSubscription>() {
        public NotificationSubscription createFromParcel(Parcel in) {
            return new NotificationSubscription(in);
        }

        public NotificationSubscription[] newArray(int size) {
            return new NotificationSubscription[size];
        }
    };
}
