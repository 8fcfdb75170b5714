/*
 * Holds only the display names of a location's country, region, city and metro, read by Gson from
 * the matching "...Name" keys. Each getter returns its field, or null when the key was missing.
 */
package ru.lorrevio.client.model.api.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.ILocationName;

public class LocationName implements ILocationName {

    @SerializedName("countryName")
    private String mCountryName;

    @SerializedName("regionName")
    private String mRegionName;

    @SerializedName("cityName")
    private String mCityName;

    @SerializedName("metroName")
    private String mMetroName;

    @Override
    public String getCountryName() {
        return mCountryName;
    }

    @Override
    public String getRegionName() {
        return mRegionName;
    }

    @Override
    public String getCityName() {
        return mCityName;
    }

    @Override
    public String getMetroName() {
        return mMetroName;
    }
}
