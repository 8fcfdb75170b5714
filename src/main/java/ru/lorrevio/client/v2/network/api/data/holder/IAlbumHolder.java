/*
 * API data type that supplies one album through getAlbum.
 */
package ru.lorrevio.client.v2.network.api.data.holder;

import ru.lorrevio.client.model.api.IAlbum;
import ru.lorrevio.client.v2.network.api.data.IApiData;

public interface IAlbumHolder extends IApiData {
    IAlbum getAlbum();
}
