/*
 * Carries a filter's selection flag, name and tag, plus a resource id. It is filled from JSON
 * through extract or passed between components as a Parcel.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Container for filter flags
 */
public class Filter implements MambaModel {
    public boolean selected;
    public String name;
    public String tag;
    /**
     * Starts at -1 and is set only from outside this class. Neither extract nor the parcel round
     * trip touches it, so a Filter recreated from a Parcel has -1 here.
     */
    public int resid = -1;

    @Override
    public int describeContents() {
        return 0;
    }

    private Filter(Parcel in) {
        // The boolean travels as an int: writeToParcel writes 1 for true and 0 for false, and any
        // value other than 1 reads back as false.
        this.selected = in.readInt() == 1;
        this.name = in.readString();
        this.tag = in.readString();
    }

    public Filter() {
    }

    @Override
    public void extract(JSONObject json) throws JSONException {
        this.selected = json.optBoolean("selected");
        this.name = json.optString("name");
        this.tag = json.optString("tag");
    }

    @Override
    public String toString() {
        return "Filter{" +
                "selected=" + selected +
                ", name='" + name + '\'' +
                ", tag='" + tag + '\'' +
                ", resid=" + resid +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selected ? 1 : 0);
        dest.writeString(name);
        dest.writeString(tag);
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel source) {
            return new Filter(source);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
