/*
 * Holds one menu entry made of a name and a tag, which extract fills from a JSON object and which
 * travels between Android components as a Parcelable.
 */
package ru.lorrevio.client.v2.formbuilder.model.v5.menu;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;

public class MenuItem implements MambaModel {
    public String name;
    public String tag;

    public MenuItem() {}

    @Override
    public void extract(JSONObject json) throws JSONException {
        // optString does not throw when a key is absent, so a JSON object without "name" or "tag"
        // still completes extract.
        name = json.optString("name");
        tag = json.optString("tag");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, name then tag, must match the read order in the Parcel
        // constructor, or the two strings swap on restore.
        dest.writeString(this.name);
        dest.writeString(this.tag);
    }

    private MenuItem(Parcel in) {
        this.name = in.readString();
        this.tag = in.readString();
    }

    public static final Parcelable.Creator<MenuItem> CREATOR = new Parcelable.Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel source) {
            return new MenuItem(source);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };
}
