/*
 * Nullable list of album photos plus a separate totalPhotos count.
 */
package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto

interface IOmniAlbumList {

    val photos: List<IOmniAlbumPhoto>?

    val totalPhotos: Int

}
