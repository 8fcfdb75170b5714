/*
 * Holds only a country id. The id is set from the "country_id" key through extract or carried
 * through a Parcel as a single int, and OauthProfileLogin nests this class as its location.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class MambaProfileLocation implements MambaModel {
    public int country_id;

    @Override
    public int describeContents() {
        return 0;
    }

    public MambaProfileLocation() {
    }

    private MambaProfileLocation(Parcel in) {
        this.country_id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.country_id);
    }

    public static final Creator<MambaProfileLocation> CREATOR = new Creator<MambaProfileLocation>() {
        public MambaProfileLocation createFromParcel(Parcel source) {
            return new MambaProfileLocation(source);
        }

        public MambaProfileLocation[] newArray(int size) {
            return new MambaProfileLocation[size];
        }
    };

    @Override
    public void extract(JSONObject json) throws JSONException {
        // A missing or non-numeric country_id leaves 0, because optInt falls back to that default.
        country_id = json.optInt("country_id");
    }
}
