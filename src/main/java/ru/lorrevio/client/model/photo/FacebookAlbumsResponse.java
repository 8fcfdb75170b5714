/*
 * Gson wrapper mapping the JSON "data" array onto the albums list.
 */
package ru.lorrevio.client.model.photo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacebookAlbumsResponse {

    @SerializedName("data")
    public List<FacebookAlbum> albums;

}
