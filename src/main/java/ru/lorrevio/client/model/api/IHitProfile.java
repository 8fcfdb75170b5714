/*
 * Extends the profile accessors with a location name and a hidden id.
 */
package ru.lorrevio.client.model.api;

public interface IHitProfile extends IProfile {
    String getLocationName();

    String getHiddenId();
}
