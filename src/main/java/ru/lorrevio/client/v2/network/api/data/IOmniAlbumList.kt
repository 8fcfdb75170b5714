package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto

/**
 * Total photos may exceed the size of the returned page.
 */
interface IOmniAlbumList {

    fun getPhotos(): List<IOmniAlbumPhoto>?

    fun getTotalPhotos() : Int

}
