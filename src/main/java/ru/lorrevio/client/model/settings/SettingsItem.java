/*
 * Holds a settings entry's name and tag, filled by Gson from the name and tag keys or by the
 * constructors, and written to a Parcel as two strings.
 */
package ru.lorrevio.client.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SettingsItem implements Parcelable {

    @SerializedName("name")
    private String mName;

    @SerializedName("tag")
    private String mTag;

    public SettingsItem(String name, String tag) {
        this.mName = name;
        this.mTag = tag;
    }

    /**
     * Leaves both fields null; with no setters, only the other constructors or reflection-based
     * filling such as Gson set them.
     */
    public SettingsItem() {
    }

    /**
     * Reads name then tag, the order writeToParcel writes them; swapping either side swaps the two
     * values.
     */
    public SettingsItem(Parcel in) {
        mName = in.readString();
        mTag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mTag);
    }

    public String getName() {
        return mName;
    }

    public String getTag() {
        return mTag;
    }

    public static final Creator<SettingsItem> CREATOR = new Creator<SettingsItem>() {
        @Override
        public SettingsItem createFromParcel(Parcel in) {
            return new SettingsItem(in);
        }

        @Override
        public SettingsItem[] newArray(int size) {
            return new SettingsItem[size];
        }
    };
}
