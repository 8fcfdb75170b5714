/*
 * Holds a numeric cause id and its text. The fields are filled from a JSON object through extract,
 * or restored from a Parcel that stores the id and then the text.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class Cause implements MambaModel {

    public int causeId;
    public String text;

    public Cause() {}

    @Override
    public int describeContents() {
        return 0;
    }

    public Cause(Parcel in) {
        this.causeId = in.readInt();
        this.text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(causeId);
        dest.writeString(text);
    }

    @Override
    public void extract(JSONObject json) throws JSONException {
        causeId = json.optInt("causeId");
        text = json.optString("text");
    }

    public static final Creator<Cause> CREATOR = new Creator<Cause>() {
        @Override
        public Cause createFromParcel(Parcel source) {
            return new Cause(source);
        }

        @Override
        public Cause[] newArray(int size) {
            return new Cause[size];
        }
    };
}
