/*
 * Holds settings groups and passes them through a Parcel as a typed list, with each group rebuilt
 * by the group CREATOR.
 */
package ru.lorrevio.client.model.settings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SettingsList implements Parcelable {

    private List<SettingsGroup> mGroups;

    public SettingsList(List<SettingsGroup> groups) {
        // Stores the caller's list itself, not a copy, and getGroups returns that same list.
        this.mGroups = groups;
    }

    public SettingsList(Parcel in) {
        // mGroups has no initializer, so it is null here and a new list is made for readTypedList
        // to fill.
        if (mGroups == null) {
            mGroups = new ArrayList<SettingsGroup>();
        }
        in.readTypedList(mGroups, SettingsGroup.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mGroups);
    }

    public List<SettingsGroup> getGroups() {
        return mGroups;
    }

    public static final Creator<SettingsList> CREATOR = new Creator<SettingsList>() {
        @Override
        public SettingsList createFromParcel(Parcel in) {
            return new SettingsList(in);
        }

        @Override
        public SettingsList[] newArray(int size) {
            return new SettingsList[size];
        }
    };
}
