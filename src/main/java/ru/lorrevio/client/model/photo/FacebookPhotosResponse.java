/*
 * Gson wrapper mapping the JSON "data" array onto the photos list.
 */
package ru.lorrevio.client.model.photo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacebookPhotosResponse {

    @SerializedName("data")
    public List<FacebookPhoto> photos;

}
