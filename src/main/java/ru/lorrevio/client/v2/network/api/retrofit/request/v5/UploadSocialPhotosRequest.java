/*
 * Body for uploading photos from a social post. Gson writes the photo list as photos_links and the
 * album as album_id.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v5;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.lorrevio.client.model.photo.SocialPostPhoto;

public class UploadSocialPhotosRequest extends RetrofitRequestApi5 {

    @SerializedName("photos_links")
    public List<SocialPostPhoto> photos;

    @SerializedName("album_id")
    public String albumId;
}
