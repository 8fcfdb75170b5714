/*
 * Gson target for one photo object: ids of the photo, its album, owner, user and post, a caption,
 * a date value and the list of available sizes. Only id and sizes have getters. toString prints
 * the other scalar fields, labels date as timestamp and leaves the sizes out.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk.model.photo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VkontaktePhoto {

    @SerializedName("id")
    long id;

    @SerializedName("album_id")
    long albumId;

    @SerializedName("owner_id")
    long ownerId;

    @SerializedName("user_id")
    long userId;

    @SerializedName("text")
    String text;

    @SerializedName("date")
    long date;

    @SerializedName("post_id")
    long postId;

    /**
     * Gson leaves this null when the JSON has no sizes key, and getSizes then returns null.
     */
    @SerializedName("sizes")
    List<VKPhotoSize> sizes;

    public long getId() {
        return id;
    }

    public List<VKPhotoSize> getSizes() {
        return sizes;
    }

    @Override
    public String toString() {
        return "VkontaktePhoto{" +
                "id=" + id +
                ", albumId=" + albumId +
                ", ownerId=" + ownerId +
                ", userId=" + userId +
                ", text='" + text + '\'' +
                ", timestamp=" + date +
                ", postId=" + postId +
                '}';
    }

    public static class Builder {

        public Builder()
        {
        }
    }
}
