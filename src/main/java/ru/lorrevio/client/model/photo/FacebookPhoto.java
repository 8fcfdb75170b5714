/*
 * Gson photo model whose "source" becomes url and whose "images" array nests further FacebookPhoto
 * variants.
 */
package ru.lorrevio.client.model.photo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacebookPhoto {

    @SerializedName("source")
    public String url;

    public int width;

    public int height;

    public String id;

    @SerializedName("images")
    public List<FacebookPhoto> photoVariants;
}
