/*
 * Lifecycle presenter of the photo comments screen, which also handles back presses.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

interface IPhotoCommentsScreenPresenter : ILifecyclePresenter {

    fun onBackPressed()
}
