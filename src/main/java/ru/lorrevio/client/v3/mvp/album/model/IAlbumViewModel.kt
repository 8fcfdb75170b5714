package ru.lorrevio.client.v3.mvp.album.model

import android.os.Bundle
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto
import unnamed.StateFlowBool

/**
 * The album screen's model: the loaded photos, their total and the screen state, paged loading and
 * the photo notices (rejected, on moderation, pending).
 */
interface IAlbumViewModel {

    fun getTotalPhotosData(): StateFlowBool<Int>

    fun getPhotosData(): StateFlowBool<ArrayList<IOmniAlbumPhoto>>

    fun getAnketaId(): Int

    fun getStateData(): StateFlowBool<AlbumViewModel.AlbumState>

    fun getTotalPhotos(): Int

    fun init(arguments: Bundle?)

    fun loadMore()

    fun refresh()

    fun refreshAdded(size: Int)

    fun hasNewPhotos(): Boolean

    fun subscribeRejectedNotice()

    fun subscribeModerationNotice()

    fun subscribePendingNotice()
}
