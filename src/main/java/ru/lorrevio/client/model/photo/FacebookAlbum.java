/*
 * Gson model of an album whose JSON "count" fills photosCount.
 */
package ru.lorrevio.client.model.photo;

import com.google.gson.annotations.SerializedName;

public class FacebookAlbum {

    public String id;

    public String name;

    @SerializedName("count")
    public int photosCount;

}
