/*
 * Describes one geographic choice with a key, a value, a display name and flags for last level and
 * availability. Gson fills it by its annotated names, while extract reads only some of the JSON
 * keys. The Parcel form carries all five fields in a fixed order.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoItem implements MambaModel {
    public String key;
    public String val;

    @SerializedName("displayName")
    public String name;

    @SerializedName("last")
    public boolean isLastLevel;

    /**
     * Defaults to true, so an object built by the no-arg constructor counts as available until
     * something sets this flag to false.
     */
    @SerializedName("available")
    public boolean isAvailable = true;

    public GeoItem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    private GeoItem(Parcel in) {
        this.key = in.readString();
        this.val = in.readString();
        this.name = in.readString();
        this.isLastLevel = in.readInt() == 1;
        this.isAvailable = in.readInt() == 1;
    }

    @Override
    public void extract(JSONObject json) throws JSONException {
        this.key = json.optString("key");
        this.val = json.optString("val");
        this.isLastLevel = json.optBoolean("isLastLevel");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.val);
        dest.writeString(this.name);
        dest.writeInt(this.isLastLevel ? 1 : 0);
        dest.writeInt(this.isAvailable ? 1 : 0);
    }

    public static final Creator<GeoItem> CREATOR = new Creator<GeoItem>() {
        @Override
        public GeoItem createFromParcel(Parcel source) {
            return new GeoItem(source);
        }

        @Override
        public GeoItem[] newArray(int size) {
            return new GeoItem[size];
        }
    };
}
