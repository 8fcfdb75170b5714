/*
 * Holds one named profile status as Gson reads it: an on/off flag, a name, a numeric status code,
 * text and a URL. It can travel as a Serializable or as a Parcelable; in the Parcelable case the
 * constructor reads the five fields in the order writeToParcel writes them. ProfileStatuses holds
 * one of these for each status kind.
 */
package ru.lorrevio.client.model.api.v6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileStatus implements Serializable, Parcelable {

    public static final Parcelable.Creator<ProfileStatus> CREATOR = new Parcelable.Creator<ProfileStatus>() {

        @Override
        public ProfileStatus createFromParcel(Parcel parcel) {
            return new ProfileStatus(parcel);
        }

        @Override
        public ProfileStatus[] newArray(int i) {
            return new ProfileStatus[i];
        }
    };
    @SerializedName("isOn")
    private boolean mIsOn;
    @SerializedName("name")
    private String mName;
    @SerializedName("statusCode")
    private int mStatusCode;
    @SerializedName("text")
    private String mText;
    @SerializedName("url")
    private String mUrl;

    public ProfileStatus(Parcel parcel) {
        // The flag travels as one byte, 1 for on and 0 for off. On reading, any non-zero byte
        // counts as on.
        mIsOn = parcel.readByte() != 0;
        mName = parcel.readString();
        // Reads must keep the write order: byte, string, int, string, string. Reordering them
        // would desynchronise every later field.
        mStatusCode = parcel.readInt();
        mText = parcel.readString();
        mUrl = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return mName;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getText() {
        return mText;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isOn() {
        return mIsOn;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel has no boolean writer used here, so the flag is packed into a byte that the
        // constructor unpacks.
        parcel.writeByte((byte) (mIsOn ? 1 : 0));
        parcel.writeString(mName);
        parcel.writeInt(mStatusCode);
        parcel.writeString(mText);
        parcel.writeString(mUrl);
    }

}
