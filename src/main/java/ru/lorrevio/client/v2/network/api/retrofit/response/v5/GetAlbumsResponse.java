/*
 * Parses a profile together with its albums and hands the albums back as IAlbum values.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.model.api.IAlbum;
import ru.lorrevio.client.model.api.v5.Album;
import ru.lorrevio.client.model.api.v5.Profile;
import ru.lorrevio.client.v2.network.api.data.IAlbums;

public class GetAlbumsResponse extends RetrofitResponseApi5 implements IAlbums {

    @SerializedName("anketa") private Profile mProfile;
    /**
     * Starts empty, so getAlbums returns an empty list when the "albums" key is absent.
     */
    @SerializedName("albums") private List<Album> mAlbums = new ArrayList<>();

    @Override
    public Profile getProfile() {
        return mProfile;
    }

    @Override
    public List<IAlbum> getAlbums() {
        // Copies into a new list because a List<Album> is not a List<IAlbum> in Java. Each call
        // returns a fresh list, so changes to it don't reach this response.
        final List<IAlbum> albums = new ArrayList<>();
        for (Album album : mAlbums) {
            albums.add(album);
        }
        return albums;
    }


}
