/*
 * API payload listing albums together with a profile, on top of the common fields from IApiData.
 */
package ru.lorrevio.client.v2.network.api.data;

import java.util.List;

import ru.lorrevio.client.model.api.IAlbum;
import ru.lorrevio.client.model.api.IProfile;

public interface IAlbums extends IApiData {
    public List<IAlbum> getAlbums();
    public IProfile getProfile();
}
