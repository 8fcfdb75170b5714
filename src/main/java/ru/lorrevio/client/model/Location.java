/*
 * Pairs a location key with its display value and supports Parcel transfer. It defines equality on
 * both strings, and toString returns val for display.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Location implements Parcelable {
    public String key;
    public String val;
    /**
     * Caches the hash code; 0 means it has not been computed yet.
     */
    private int hashCode;

    @Override
    public int describeContents() {
        return 0;
    }

    public Location() {
        this("", "");
    }

    public Location(String key, String val) {
        this.key = key;
        this.val = val;
    }

    private Location(Parcel in) {
        this.key = in.readString();
        this.val = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.val);
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    @Override
    public String toString() {
        return val;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Location))
            return false;
        Location l = (Location) o;
        // The comparison is null-safe: two nulls count as equal for either field.
        return (key == null ? l.key == null : key.equals(l.key))
                && (val == null ? l.val == null : val.equals(l.val));
    }

    @Override
    public int hashCode() {
        // The hash is computed once and then reused, so changing key or val after the first call
        // does not change the result. With both fields null, the hash is (4247 + 0) * 31 + 0 =
        // 131657.
        if (hashCode == 0) {
            int result = 4247 + (key == null ? 0 : key.hashCode());
            result = 31 * result + (val == null ? 0 : val.hashCode());
            hashCode = result;
        }
        return hashCode;
    }
}
