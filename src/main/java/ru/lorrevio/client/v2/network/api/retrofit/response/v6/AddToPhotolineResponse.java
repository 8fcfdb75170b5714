/*
 * Response to adding a photo, read by Gson: an id, a number, the photo and the user profile, each
 * exposed through a plain getter.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import ru.lorrevio.client.model.api.v6.Photo;
import ru.lorrevio.client.model.api.v6.Profile;

import com.google.gson.annotations.SerializedName;

public class AddToPhotolineResponse extends RetrofitResponseApi6 {
    @SerializedName("id")
    public long mId;

    @SerializedName("num")
    public int mNum;

    /**
     * The JSON key is photoUrls, not photo; changing this annotation breaks the mapping even
     * though the field name stays.
     */
    @SerializedName("photoUrls")
    public Photo mPhoto;

    @SerializedName("user")
    public Profile mUser;

    public long getId() {
        return mId;
    }

    public int getNum() {
        return mNum;
    }

    public Photo getPhoto() {
        return mPhoto;
    }

    public Profile getUser() {
        return mUser;
    }
}
