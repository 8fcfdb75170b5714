/*
 * Gson target for a JSON body shaped as {"response": {"count": n, "items": [...]}}, exposing the
 * album list. getAlbums() returns null when the "response" key is absent.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk.model.album;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VkontakteAlbumsResponse {
    @SerializedName("response")
    VkontakteAlbums albums;

    public VkontakteAlbums getAlbums() {
        return albums;
    }

    public static class VkontakteAlbums {

        @SerializedName("count")
        int count;

        @SerializedName("items")
        List<VkontakteAlbum> items;

        public List<VkontakteAlbum> getItems() {
            return items;
        }
    }
}
