/*
 * Extends ProfileMini with location strings (metro, city, region, country) and an OnlineStatus. It
 * is filled by Gson or by extract and is parcelled after the superclass fields. extract first lets
 * ProfileMini read its own keys, then reads the location keys and passes the nested onlineStatus
 * object to OnlineStatus.extract. writeToParcel and the Parcel constructor both call the
 * superclass first and then handle the same five fields in the same order, which positional Parcel
 * reading requires.
 */
package ru.lorrevio.client.model.api.v5;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.OnlineStatus;
import ru.lorrevio.client.model.ProfileMini;

import com.google.gson.annotations.SerializedName;
import unnamed.Logger;

/**
 * Расширенный профиль для подарков
 */
public class GiftProfile extends ProfileMini {
    private static final String TAG = GiftProfile.class.getSimpleName();

    @SerializedName("metro")
    protected String mMetro;

    @SerializedName("city")
    protected String mCity;

    @SerializedName("region")
    protected String mRegion;

    @SerializedName("country")
    protected String mCountry;

    @SerializedName("onlineStatus")
    protected OnlineStatus mOnlineStatus;

    public GiftProfile() {
        super();
    }

    @Override
    public void extract(JSONObject object) throws JSONException {
        // A null object is logged and leaves the whole profile unchanged, the superclass part
        // included.
        if (object == null) {
            Logger.log(TAG);
            return;
        }
        super.extract(object);

        // Missing location keys become empty strings rather than null.
        mMetro = object.optString("metro");
        mCity = object.optString("city");
        mRegion = object.optString("region");
        mCountry = object.optString("country");

        // An existing OnlineStatus is reused and refilled; a new one is created only on the first
        // extract.
        if (mOnlineStatus == null) {
            mOnlineStatus = new OnlineStatus();
        }
        // Unlike the other keys, onlineStatus is required: getJSONObject throws JSONException when
        // it is absent, and that exception reaches the caller after the earlier fields have
        // already been set.
        mOnlineStatus.extract(object.getJSONObject("onlineStatus"));
    }

    public String getCity() {
        return mCity;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getCountryWithCity() {
        // Joins country and city with a comma: country "Russia" and city "Kazan" give "Russia,
        // Kazan", and both null or empty give an empty string.
        StringBuilder locationBuilder = new StringBuilder("");
        if (!TextUtils.isEmpty(mCountry)) {
            locationBuilder.append(mCountry);
        }
        if (!TextUtils.isEmpty(mCity)) {
            locationBuilder.append(", ").append(mCity);
        }
        return locationBuilder.toString();
    }

    public String getMetro() {
        return mMetro;
    }

    public OnlineStatus getOnlineStatus() {
        return mOnlineStatus;
    }

    public String getRegion() {
        return mRegion;
    }

    @Override
    public String toString() {
        return "GiftProfile{" +
                super.toString() +
                "mMetro=" + mMetro +
                ", mCity='" + mCity + '\'' +
                ", mRegion='" + mRegion + '\'' +
                ", mCountry='" + mCountry + '\'' +
                ", mOnlineStatus=" + mOnlineStatus +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mMetro);
        dest.writeString(this.mCity);
        dest.writeString(this.mRegion);
        dest.writeString(this.mCountry);
        dest.writeParcelable(this.mOnlineStatus, flags);
    }

    public GiftProfile(Parcel in) {
        super(in);
        this.mMetro = in.readString();
        this.mCity = in.readString();
        this.mRegion = in.readString();
        this.mCountry = in.readString();
        this.mOnlineStatus = in.readParcelable(OnlineStatus.class.getClassLoader());
    }

    public static final Parcelable.Creator<GiftProfile> CREATOR = new Parcelable.Creator<GiftProfile>() {
        @Override
        public GiftProfile createFromParcel(Parcel source) {
            return new GiftProfile(source);
        }

        @Override
        public GiftProfile[] newArray(int size) {
            return new GiftProfile[size];
        }
    };
}
