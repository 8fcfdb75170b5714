/*
 * Response that holds a user id from "userId" and a place from "place". Both are primitive ints,
 * so they read as 0 when the JSON leaves them out.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.IPlaceInSearch;

public class PlaceInSearchResponse extends RetrofitResponseApi6 implements IPlaceInSearch {

    @SerializedName("userId")
    private int mId;

    @SerializedName("place")
    private int mPlace;

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public int getPlace() {
        return mPlace;
    }
}
