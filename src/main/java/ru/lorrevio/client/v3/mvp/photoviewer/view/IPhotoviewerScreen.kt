package ru.lorrevio.client.v3.mvp.photoviewer.view

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.photoviewer.model.IPhotoviewerViewModel

@Deprecated("Use compose")
interface IPhotoviewerScreen : IMvpLifecycleView {

    /**
     * Source of all photo viewer state for the screen presenter.
     */
    val viewModel: IPhotoviewerViewModel
}
