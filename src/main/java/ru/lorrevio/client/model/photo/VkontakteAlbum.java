/*
 * Gson album model with a numeric id, whose JSON "title" fills name.
 */
package ru.lorrevio.client.model.photo;

import com.google.gson.annotations.SerializedName;

public class VkontakteAlbum {

    public int id;

    @SerializedName("title")
    public String name;

}
