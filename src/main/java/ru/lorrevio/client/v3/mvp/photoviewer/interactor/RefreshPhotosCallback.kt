package ru.lorrevio.client.v3.mvp.photoviewer.interactor

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IOmniAlbumList
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerViewModel

class RefreshPhotosCallback : Callbacks.OmniAlbumCallback {

    /**
     * Must be assigned before any callback method runs, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactor: SelfPhotoviewerInteractor

    override fun onOmniAlbumLoaded(result: IOmniAlbumList?) {
        result?.photos?.let { photos ->
            with(interactor) { photos.convertPhotos() }.let {
                interactor.photos.value = it
                // Keeps the same index selected in the refreshed list. An index past the new
                // list's end selects the last photo; an empty list selects nothing.
                it.getOrNull(minOf(interactor.position, it.lastIndex))?.let { photo ->
                    interactor.selectPhoto(photo.id)
                }
            }
        }

    }

    override fun onOmniAlbumEmpty() {
    }

    override fun onError(errorInfo: ProcessErrorInfo?) {
        interactor.state.value = PhotoviewerViewModel.PhotoviewerState.STATE_ERROR
    }
}
