/*
 * Carries a user's location as a text label plus a structured named location, filled by Gson from
 * the keys "locationString" and "location". It also implements Parcelable, so it can be written to
 * and rebuilt from an Android Parcel.
 */
package ru.lorrevio.client.model.api.v6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.lorrevio.client.model.api.INamedLocation;
import ru.lorrevio.client.model.api.IUserLocation;

public class UserLocation implements IUserLocation, Serializable, Parcelable {
    @SerializedName("locationString")
    private String mLocationName;

    @SerializedName("location")
    private NamedLocation mLocation;

    @Override
    public INamedLocation getLocation() {
        return mLocation;
    }

    @Override
    public String getLocationName() {
        return mLocationName;
    }


    /**
     * Reads the location first and the name second, the same order writeToParcel writes them.
     * Changing the order on only one side would give each field the other's data. The cast expects
     * the parcelled value to be a NamedLocation.
     */
    public UserLocation(Parcel in) {
        this.mLocation = (NamedLocation) in.readParcelable(NamedLocation.class.getClassLoader());
        this.mLocationName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.mLocation, flags);
        out.writeString(this.mLocationName);
    }

    /**
     * Lets Android rebuild UserLocation instances from a Parcel by passing it to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<UserLocation> CREATOR = new Parcelable.Creator<UserLocation>() {
        @Override
        public UserLocation createFromParcel(Parcel in) {
            return new UserLocation(in);
        }

        @Override
        public UserLocation[] newArray(int size) {
            return new UserLocation[size];
        }
    };

}
