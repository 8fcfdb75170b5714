/*
 * Lighter stream user view: gender, age, id, photo URLs, location and name.
 */
package ru.lorrevio.client.model.api;

import ru.lorrevio.client.model.Gender;

public interface IStreamUserProfileMini {
    Gender getGender();
    int getAge();
    int getId();
    IPhotoUrls getPhoto();
    IUserLocation getLocation();
    String getName();
}
