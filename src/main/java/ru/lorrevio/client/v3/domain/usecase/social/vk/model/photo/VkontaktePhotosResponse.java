/*
 * Gson target for a photo list reply: the top-level response object holds a count and the items,
 * each parsed as a VkontaktePhoto, and only the items have a getter.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk.model.photo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VkontaktePhotosResponse {

    @SerializedName("response")
    VkontaktePhotos response;

    public VkontaktePhotos getResponse() {
        return response;
    }

    public static class VkontaktePhotos {

        @SerializedName("count")
        int count;

        @SerializedName("items")
        List<VkontaktePhoto> items;

        public List<VkontaktePhoto> getItems() {
            return items;
        }
    }
}
