/*
 * A deprecated presenter bound to an IPhotoviewerScreen. It keeps no view model of its own and
 * reads it through the view whenever it is needed. Its setup runs from onAttach only on the first
 * attach, so later attaches of the same presenter repeat nothing.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.presenter

import javax.inject.Inject
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.photoviewer.model.IPhotoviewerViewModel
import ru.lorrevio.client.v3.mvp.photoviewer.view.IPhotoviewerScreen

@Deprecated("Use compose")
class PhotoviewerScreenPresenter @Inject constructor(
    view: IPhotoviewerScreen
) : BaseLifecyclePresenter<IPhotoviewerScreen>(view), IPhotoviewerScreenPresenter {

    companion object {
        private val TAG = PhotoviewerScreenPresenter::class.java.getSimpleName()
    }

    /**
     * The getter reads view.viewModel on every access instead of caching it in a field.
     */
    private val viewModel: IPhotoviewerViewModel
        get() = view.viewModel

    private fun observeViewModel() {
    }

    override fun onAttach() {
        if (isFirstAttach) {
            observeViewModel()
        }
    }

}
