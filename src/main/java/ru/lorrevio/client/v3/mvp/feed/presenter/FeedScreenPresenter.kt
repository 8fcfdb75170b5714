/*
 * Connects the feed screen to the photo upload flow. When the view model raises a photo upload
 * event, the presenter refreshes the upload interactor. When the interactor asks for an upload,
 * the presenter opens the upload-content screen for a popularity-only photo. On resume, it
 * refreshes the interactor only while the interactor is not active.
 */
package ru.lorrevio.client.v3.mvp.feed.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.FeedScreenContract
import unnamed.FeedView
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadInteractor

class FeedScreenPresenter(view: FeedView,
                          private val photoUploadInteractor: PhotoUploadInteractor,
                          private val navigator: Navigator) : BaseLifecyclePresenter<FeedView>(view), FeedScreenContract {

    /**
     * Both observers are bound to the view's lifecycle owner. Each call adds another pair of
     * observers, so onAttach should run this once per view.
     */
    fun observeViewModel() {

        view.getViewModel().photoUploadEvent.observe(view.getLifecycleOwner()) {
            photoUploadInteractor.refresh()
        }

        photoUploadInteractor.uploadRequestEvent.observe(view.getLifecycleOwner()) {
            navigator.openUploadContent(view, UploadContentScenario.PHOTO_FOR_POPULARITY_ONLY)
        }

    }

    override fun onAttach() {
        // Skips wiring when the presenter is not attached.
        if (!isAttached) return
        observeViewModel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Avoids starting a refresh while the interactor is already active.
        if (!photoUploadInteractor.isActive) {
            photoUploadInteractor.refresh()
        }
    }

}
