/*
 * Holds a single flag, whether the profile has a default photo. It is read from JSON or copied
 * through a Parcel as one int.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileMini implements MambaModel {

    public boolean hasDefaultPhoto;

    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        // An absent key gives false.
        hasDefaultPhoto = jsonObject.optBoolean("hasDefaultPhoto", false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hasDefaultPhoto ? 1 : 0);
    }

    public ProfileMini() {
    }

    /**
     * Protected rather than private, so a subclass can reuse this read of the flag.
     */
    protected ProfileMini(Parcel in) {
        this.hasDefaultPhoto = in.readInt() == 1;
    }

    public static final Parcelable.Creator<ProfileMini> CREATOR = new Parcelable.Creator<ProfileMini>() {
        public ProfileMini createFromParcel(Parcel source) {
            return new ProfileMini(source);
        }

        public ProfileMini[] newArray(int size) {
            return new ProfileMini[size];
        }
    };
}
