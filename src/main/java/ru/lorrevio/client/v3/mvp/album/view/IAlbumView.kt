package ru.lorrevio.client.v3.mvp.album.view

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ru.lorrevio.client.v3.mvp.album.model.IAlbumViewModel
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The album list screen as its view presenter sees it.
 */
interface IAlbumView : IMvpLifecycleView {

    val viewModel: IAlbumViewModel

    /**
     * Null when the view is not attached; the presenter then skips the upload receiver.
     */
    fun getBroadcastManager(): LocalBroadcastManager?
}
