/*
 * Records whether a member is online, plus a status string. It is filled from JSON or restored
 * from a Parcel that stores the flag as 1 or 0 followed by the status.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.util.LogHelper;

/**
 * Status of online member.
 */
public class OnlineStatus implements MambaModel {
    private static final String TAG = "OnlineStatus";

    public boolean online;
    public String status;

    @Override
    public int describeContents() {
        return 0;
    }

    public OnlineStatus() {}

    public OnlineStatus(Parcel in) {
        this.online = in.readInt() == 1;
        this.status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.online ? 1 : 0);
        dest.writeString(this.status);
    }

    @Override
    public void extract(JSONObject json) throws JSONException {
        // A null object is reported through LogHelper with this class's tag before the keys are
        // read.
        if (json == null)
            LogHelper.failNullJson(TAG);

        // Missing keys give false and an empty string.
        online = json.optBoolean("online");
        status = json.optString("status");
    }

    public static final Creator<OnlineStatus> CREATOR = new Creator<OnlineStatus>() {
        @Override
        public OnlineStatus createFromParcel(Parcel source) {
            return new OnlineStatus(source);
        }

        @Override
        public OnlineStatus[] newArray(int size) {
            return new OnlineStatus[size];
        }
    };
}
