/*
 * Holds a location as Gson reads it: a location string plus numeric country, region, city and
 * metro identifiers. It carries no display names, so getFullName returns an empty string.
 */
package ru.lorrevio.client.model.api.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.ILocation;

public class Location implements ILocation {

    @SerializedName("location")
    private String mLocation;

    /**
     * These numeric identifiers stay 0 when their keys are absent from the JSON.
     */
    @SerializedName("country")
    private int mCountry;

    @SerializedName("region")
    private int mRegion;

    @SerializedName("city")
    private int mCity;

    @SerializedName("metro")
    private int mMetro;

    public Location() {
    }

    @Override
    public String getLocation() {
        return mLocation;
    }

    @Override
    public int getCountry() {
        return mCountry;
    }

    @Override
    public int getRegion() {
        return mRegion;
    }

    @Override
    public int getCity() {
        return mCity;
    }

    @Override
    public int getMetro() {
        return mMetro;
    }

    @Override
    public String getFullName() {
        // Full location name is not available here
        return "";
    }
}
