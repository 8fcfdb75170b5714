/*
 * Holds a key and a display name for a hit source. It can be read from JSON, filled by Gson
 * through the "name" annotation, or restored from a Parcel in key-then-name order.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class LastHitSource implements MambaModel {

    private String key;
    @SerializedName("name")
    private String hitName;

    public LastHitSource() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LastHitSource(Parcel in) {
        this.key = in.readString();
        this.hitName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.hitName);
    }

    @Override
    public void extract(JSONObject json) throws JSONException {
        // Unlike the opt-based models in this package, getString throws JSONException when either
        // key is missing. A partial object therefore fails here instead of defaulting to empty
        // strings.
        this.key = json.getString("key");
        this.hitName = json.getString("name");
    }

    public String getHitName() {
        return hitName;
    }

    public String getKey() {
        return key;
    }

    public static final Creator<LastHitSource> CREATOR = new Creator<LastHitSource>() {
        @Override
        public LastHitSource createFromParcel(Parcel source) {
            return new LastHitSource(source);
        }

        @Override
        public LastHitSource[] newArray(int size) {
            return new LastHitSource[size];
        }
    };
}
