/*
 * Album list presenter: lifecycle calls plus opening upload, a photo, and back.
 */
package ru.lorrevio.client.v3.mvp.album.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

interface IAlbumViewPresenter : ILifecyclePresenter {

    fun openUpload()

    fun openPhoto(photoId: Long)

    fun onBackPressed()
}
