package ru.lorrevio.client.v3.mvp.album.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.AlbumPresenterContract
import unnamed.AlbumView

/**
 * Presenter for the album screen; loading is triggered once, on the first init.
 */
class AlbumScreenPresenter(
    view: AlbumView
) : BaseLifecyclePresenter<AlbumView>(view), AlbumPresenterContract {

    companion object {
        private val TAG = AlbumScreenPresenter::class.java.simpleName
    }

    override fun onInit() {
        if (isFirstInit()) {
            // Guarded so that re-inits, for example after a configuration change, do not reload.
            loadAlbum()
        }
    }

    private fun loadAlbum() {
    }
}
