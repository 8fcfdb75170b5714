/*
 * Holds one interest: a title, an id and whether the user likes it. It is filled from JSON or
 * copied through a Parcel in the same field order.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Interest implements MambaModel{
    public String title;
    public boolean iLike;
    public String id;

    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        title = jsonObject.optString("title");
        // A missing key gives false, and a missing title or id gives an empty string.
        iLike = jsonObject.optBoolean("iLike");
        id = jsonObject.optString("id");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // Stored as 1 or 0. The Parcel constructor treats only 1 as true.
        dest.writeInt(this.iLike ? 1 : 0);
        dest.writeString(this.id);
    }

    private Interest(Parcel in) {
        this.title = in.readString();
        this.iLike = in.readInt() == 1;
        this.id = in.readString();
    }

    public Interest() {
    }

    public static final Parcelable.Creator<Interest> CREATOR = new Parcelable.Creator<Interest>() {
        public Interest createFromParcel(Parcel source) {
            return new Interest(source);
        }

        public Interest[] newArray(int size) {
            return new Interest[size];
        }
    };
}
