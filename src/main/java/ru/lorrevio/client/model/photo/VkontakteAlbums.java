/*
 * Gson holder mapping the JSON "items" array onto the albums list.
 */
package ru.lorrevio.client.model.photo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VkontakteAlbums {

    @SerializedName("items")
    public List<VkontakteAlbum> albums;

}
