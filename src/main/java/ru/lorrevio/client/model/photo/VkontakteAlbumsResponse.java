/*
 * Gson wrapper mapping the top-level JSON "response" object onto VkontakteAlbums.
 */
package ru.lorrevio.client.model.photo;

import com.google.gson.annotations.SerializedName;

public class VkontakteAlbumsResponse {

    @SerializedName("response")
    public VkontakteAlbums albums;

}
