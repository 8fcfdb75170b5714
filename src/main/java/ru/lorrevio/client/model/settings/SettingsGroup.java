/*
 * Wraps a list of settings items that Gson fills from the items key and that passes through a
 * Parcel as a typed list.
 */
package ru.lorrevio.client.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SettingsGroup implements Parcelable {

    @SerializedName("items")
    private List<SettingsItem> mItems = new ArrayList<SettingsItem>();

    public SettingsGroup(List<SettingsItem> items) {
        this.mItems = items;
    }

    public SettingsGroup() {
    }

    public SettingsGroup(Parcel in) {
        in.readTypedList(mItems, SettingsItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mItems);
    }

    public List<SettingsItem> getItems() {
        // Returns the held list itself, so a caller that changes it changes this group.
        return mItems;
    }

    public static final Creator<SettingsGroup> CREATOR = new Creator<SettingsGroup>() {
        @Override
        public SettingsGroup createFromParcel(Parcel in) {
            return new SettingsGroup(in);
        }

        @Override
        public SettingsGroup[] newArray(int size) {
            return new SettingsGroup[size];
        }
    };
}
