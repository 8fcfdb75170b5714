/*
 * Groups an optional list of IPhotolinePack entries and optional IPhotolinePhotos data; either may
 * be null.
 */
package ru.lorrevio.client.v2.network.api.data

interface IPhotolineOptions {
    val packs: List<IPhotolinePack>?
    val photos: IPhotolinePhotos?
}
