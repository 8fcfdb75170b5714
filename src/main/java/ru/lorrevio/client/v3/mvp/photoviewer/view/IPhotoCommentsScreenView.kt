/*
 * Lets the photo comments screen's lifecycle view reach the comments model that backs it.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.view

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoCommentsContract

/**
 * The activity hosting the photo comments.
 */
interface IPhotoCommentsScreenView : IMvpLifecycleView {

    val viewModel: PhotoCommentsContract
}
