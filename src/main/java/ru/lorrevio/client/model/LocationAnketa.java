/*
 * Holds profile location ids for country, region, city and metro, plus a name. It is filled from
 * snake_case JSON keys or restored from a Parcel that carries the four ints and then the name in a
 * fixed order.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.util.LogHelper;

public class LocationAnketa implements MambaModel {
    private static final String TAG = "LocationAnketa";

    public int country_id;
    public int region_id;
    public int city_id;
    public int metro_id;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    public LocationAnketa() {
    }

    /**
     * The field order must match writeToParcel exactly, because Parcel reads are positional.
     */
    private LocationAnketa(Parcel in) {
        this.country_id = in.readInt();
        this.region_id = in.readInt();
        this.city_id = in.readInt();
        this.metro_id = in.readInt();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.country_id);
        dest.writeInt(this.region_id);
        dest.writeInt(this.city_id);
        dest.writeInt(this.metro_id);
        dest.writeString(this.name);
    }

    public static final Creator<LocationAnketa> CREATOR = new Creator<LocationAnketa>() {
        public LocationAnketa createFromParcel(Parcel source) {
            return new LocationAnketa(source);
        }

        public LocationAnketa[] newArray(int size) {
            return new LocationAnketa[size];
        }
    };

    @Override
    public void extract(JSONObject json) throws JSONException {
        // A null object is reported through LogHelper with this class's tag before any field is
        // read.
        if (json == null)
            LogHelper.failNullJson(TAG);

        // Absent ids become 0 and an absent name becomes an empty string.
        country_id = json.optInt("country_id");
        region_id = json.optInt("region_id");
        city_id = json.optInt("city_id");
        metro_id = json.optInt("metro_id");
        name = json.optString("name");
    }
}
