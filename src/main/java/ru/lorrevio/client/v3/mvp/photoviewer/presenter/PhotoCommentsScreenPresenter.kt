/*
 * Handles back presses for the photo comments screen. Presses are ignored while no view is
 * attached; otherwise they go to the private closeScreen step.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

import ru.lorrevio.client.v3.mvp.photoviewer.view.IPhotoCommentsScreenView

class PhotoCommentsScreenPresenter(
    view: IPhotoCommentsScreenView
) : BaseLifecyclePresenter<IPhotoCommentsScreenView>(view), IPhotoCommentsScreenPresenter {

    companion object {
        private val TAG: String = PhotoCommentsScreenPresenter::class.java.simpleName
    }

    override fun onBackPressed() {
        if (!isViewAttached()) {
            return
        }
        closeScreen()
    }

    private fun closeScreen() {

    }

}
