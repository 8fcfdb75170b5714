/*
 * Holds the short form of a stream user's profile (id, age, name, gender, photo URLs and
 * location), filled by Gson and exposed through IStreamUserProfileMini, with the concrete types
 * returned as their interfaces.
 */
package ru.lorrevio.client.model.api.v6.stream;

import ru.lorrevio.client.model.Gender;
import ru.lorrevio.client.model.api.IPhotoUrls;
import ru.lorrevio.client.model.api.IStreamUserProfileMini;
import ru.lorrevio.client.model.api.IUserLocation;
import ru.lorrevio.client.model.api.v6.PhotoUrls;
import ru.lorrevio.client.model.api.v6.UserLocation;

import com.google.gson.annotations.SerializedName;

public class StreamUserProfileMini implements IStreamUserProfileMini {
    /**
     * The id comes from the JSON key "aid", not "id".
     */
    @SerializedName("aid")
    private int mId;

    @SerializedName("age")
    private int mAge;

    @SerializedName("photo")
    private PhotoUrls mPhotoUrls;

    @SerializedName("name")
    private String mName;

    @SerializedName("location")
    private UserLocation mLocation;

    /**
     * Gson maps the JSON value straight onto the Gender enum.
     */
    @SerializedName("gender")
    private Gender mGender;

    @Override
    public int getAge() {
        return mAge;
    }

    @Override
    public Gender getGender() {
        return mGender;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public IUserLocation getLocation() {
        return mLocation;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public IPhotoUrls getPhoto() {
        return mPhotoUrls;
    }
}
