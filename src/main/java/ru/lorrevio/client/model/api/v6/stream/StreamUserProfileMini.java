package ru.lorrevio.client.model.api.v6.stream;

import ru.lorrevio.client.model.Gender;
import ru.lorrevio.client.model.api.IPhotoUrls;
import ru.lorrevio.client.model.api.IStreamUserProfileMini;
import ru.lorrevio.client.model.api.IUserLocation;
import ru.lorrevio.client.model.api.v6.PhotoUrls;
import ru.lorrevio.client.model.api.v6.UserLocation;

import unnamed.wc8;

/**
 * A short user profile for stream lists. Every field comes from the API response; the id is read
 * from the "aid" key.
 */
public class StreamUserProfileMini implements IStreamUserProfileMini {
    @wc8("aid")
    private int mId;

    @wc8("age")
    private int mAge;

    @wc8("photo")
    private PhotoUrls mPhotoUrls;

    @wc8("name")
    private String mName;

    @wc8("location")
    private UserLocation mLocation;

    @wc8("gender")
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
