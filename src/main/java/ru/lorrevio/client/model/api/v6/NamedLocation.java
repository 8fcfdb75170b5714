/*
 * Holds a location with numeric identifiers and display names for country, region, city and metro,
 * plus an optional movement restriction. Gson fills it from JSON. It travels between Android
 * components either as a Serializable or as a Parcelable; in the Parcelable case the constructor
 * and writeToParcel must agree on field order. fullName joins the non-empty names from the most
 * specific part, metro, to the broadest, country.
 */
package ru.lorrevio.client.model.api.v6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.Nullable;

import ru.lorrevio.client.model.api.INamedLocation;
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.location.LocationMovementRestriction;

public class NamedLocation implements INamedLocation, Serializable, Parcelable {

    public static final Parcelable.Creator<NamedLocation> CREATOR = new Parcelable.Creator<NamedLocation>() {
        @Override
        public NamedLocation createFromParcel(Parcel parcel) {
            return new NamedLocation(parcel);
        }

        @Override
        public NamedLocation[] newArray(int i) {
            return new NamedLocation[i];
        }
    };
    @SerializedName("country")
    private int mCountry;
    @SerializedName("region")
    private int mRegion;
    @SerializedName("city")
    private int mCity;
    @SerializedName("metro")
    private int mMetro;
    @SerializedName("location")
    private String mLocation;
    @SerializedName("countryName")
    private String mCountryName;
    @SerializedName("regionName")
    private String mRegionName;
    @SerializedName("cityName")
    private String mCityName;
    @SerializedName("metroName")
    private String mMetroName;
    /**
     * May be null, both from JSON and after unparcelling, because writeParcelable and
     * readParcelable carry a null through as a null marker.
     */
    @SerializedName("movementRestriction")
    @Nullable
    private LocationMovementRestriction mMovementRestriction;

    /**
     * Reads in the exact order writeToParcel writes: four ints (country, region, city, metro), the
     * location string, the four names, then the restriction. A change on one side must be mirrored
     * on the other, or every later field is read from the wrong bytes.
     */
    public NamedLocation(final Parcel parcel) {
        mCountry = parcel.readInt();
        mRegion = parcel.readInt();
        mCity = parcel.readInt();
        mMetro = parcel.readInt();
        mLocation = parcel.readString();

        mCountryName = parcel.readString();
        mRegionName = parcel.readString();
        mCityName = parcel.readString();
        mMetroName = parcel.readString();

        // Passes the restriction class's own loader so readParcelable can find the class named in
        // the parcel.
        mMovementRestriction = parcel.readParcelable(LocationMovementRestriction.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Appends metro, city, region and country in that order, putting ", " only between parts that
     * are present. Example: metro "", city "Paris", region "", country "France" gives "Paris,
     * France"; all four empty gives "". Every name must be non-null, because isEmpty is called on
     * each.
     */
    @Override
    public String fullName() {
        String locationName = "";
        // hasNext records whether any part has been appended yet, so a separator goes before a
        // part only when something precedes it and never leads or trails.
        boolean hasNext = false;
        if (!mMetroName.isEmpty()) {
            locationName += mMetroName;
            hasNext = true;
        }
        if (!mCityName.isEmpty()) {
            if (hasNext) {
                locationName += ", ";
            }
            locationName += mCityName;
            hasNext = true;
        }
        if (!mRegionName.isEmpty()) {
            if (hasNext) {
                locationName += ", ";
            }
            locationName += mRegionName;
            hasNext = true;
        }
        if (!mCountryName.isEmpty()) {
            if (hasNext) {
                locationName += ", ";
            }
            // hasNext is not set after the country because nothing is appended after it.
            locationName += mCountryName;
        }

        return locationName;
    }

    @Override
    public int getCity() {
        return mCity;
    }

    @Override
    public String getCityName() {
        return mCityName;
    }

    @Override
    public int getCountry() {
        return mCountry;
    }

    @Override
    public String getCountryName() {
        return mCountryName;
    }

    @Override
    public String getLocation() {
        return mLocation;
    }

    @Nullable
    public LocationMovementRestriction getLocationMovementRestriction() {
        return mMovementRestriction;
    }

    @Override
    public int getMetro() {
        return mMetro;
    }

    @Override
    public String getMetroName() {
        return mMetroName;
    }

    @Override
    public int getRegion() {
        return mRegion;
    }

    @Override
    public String getRegionName() {
        return mRegionName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mCountry);
        parcel.writeInt(mRegion);
        parcel.writeInt(mCity);
        parcel.writeInt(mMetro);
        parcel.writeString(mLocation);

        parcel.writeString(mCountryName);
        parcel.writeString(mRegionName);
        parcel.writeString(mCityName);
        parcel.writeString(mMetroName);

        // The parcel flags are passed on unchanged to the nested restriction.
        parcel.writeParcelable(mMovementRestriction, i);
    }

}
