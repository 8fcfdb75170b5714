/*
 * Parses one level of a location tree: its name, its parent item and its child locations, all
 * returned as received.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.lorrevio.client.model.GeoItem;
import ru.lorrevio.client.v2.network.api.data.IGeoList;

public class GetGeoListResponse extends RetrofitResponseApi5 implements IGeoList {

    @SerializedName("name") private String mName;
    @SerializedName("parent") private GeoItem mParent;
    /**
     * Stays null when "locations" is absent, and callers get that null as is.
     */
    @SerializedName("locations") private List<GeoItem> mLocations;

    @Override
    public List<GeoItem> getLocations() {
        return mLocations;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public GeoItem getParent() {
        return mParent;
    }
}
