/*
 * Gives a location name along with a count of users.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IPhotolineOnlineUsers {

    String getLocationName();

    int getUsersCount();
}
