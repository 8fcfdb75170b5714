/*
 * Serializable stream user profile: base profile, location, distance, ignore flag and theme id.
 */
package ru.lorrevio.client.model.api;

import java.io.Serializable;

public interface IStreamUserProfileFull extends Serializable {

    IProfile getProfile();

    IUserLocation getLocation();

    int getDistance();

    boolean getIgnored();

    int getUserThemeId();

}
