/*
 * Pairs a product identifier string with the numeric id of a photo.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IFeaturedPhotosPurchase {

    String getProductId();

    long getPhotoId();
}
