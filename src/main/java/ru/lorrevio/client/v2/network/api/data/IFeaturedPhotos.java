/*
 * Contract for a featured photo list reply, with a separate isEmpty() check next to the photo
 * list.
 */
package ru.lorrevio.client.v2.network.api.data;

import java.util.List;

import ru.lorrevio.client.v2.network.api.retrofit.response.v6.FeaturedPhotos;

public interface IFeaturedPhotos {
    List<FeaturedPhotos.Photo> getPhotos();
    boolean isEmpty();
}
