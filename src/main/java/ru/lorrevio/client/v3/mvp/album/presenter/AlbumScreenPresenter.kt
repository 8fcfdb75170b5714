/*
 * Presenter for the album screen. `loadAlbum` is triggered only on the first attach, so later
 * re-attaches of the same presenter do not start it again.
 */
package ru.lorrevio.client.v3.mvp.album.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.album.view.IAlbumScreen

class AlbumScreenPresenter(
    view: IAlbumScreen
) : BaseLifecyclePresenter<IAlbumScreen>(view), IAlbumScreenPresenter {

    companion object {
        private val TAG = AlbumScreenPresenter::class.java.simpleName
    }

    override fun onAttach() {
        if (isFirstAttach) {
            loadAlbum()
        }
    }

    private fun loadAlbum() {
    }
}
