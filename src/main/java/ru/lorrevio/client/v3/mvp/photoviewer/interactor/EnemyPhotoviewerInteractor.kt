/*
 * reload fetches the photos and feeds the viewer's LiveData. loading goes true for the request and
 * back to false in each of the three replies. A non-empty list goes to photos and sets STATE_IDLE,
 * an empty or missing list fires noDataEvent, and an error sets STATE_ERROR. onCreate starts the
 * same load, and the editing calls do nothing, in line with selfOwned being false.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.interactor

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ru.lorrevio.client.model.api.v5.ProfileMini
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IOmniAlbumList
import ru.lorrevio.client.v3.domain.controller.ComplaintController
import ru.lorrevio.client.v3.domain.controller.EncountersController
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.domain.interactors.AdvertisingInteractor
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerPhoto
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerViewModel
import ru.lorrevio.client.v3.mvp.photoviewer.model.VoteInformation

/**
 * Interactor of another user's photos, loaded from that user's omni service albums through
 * PhotoAlbumController. The photos are not the viewer's own, so they cannot be deleted or made
 * the main one.
 */
class EnemyPhotoviewerInteractor(
    private val anketaId: Long,
    private val photoAlbumController: PhotoAlbumController,
    private val complaintController: ComplaintController,
    private val profileController: ProfileController,
    private val encountersController: EncountersController,
    private val noticeController: NoticeController,
    advertisingInteractor: AdvertisingInteractor
) : PhotoviewerInteractor(advertisingInteractor) {

    override val state = MutableLiveData<PhotoviewerViewModel.PhotoviewerState>()
    override val photos = MutableLiveData<List<PhotoviewerPhoto>?>()
    override val currentPhoto = MutableLiveData<PhotoviewerPhoto?>()
    /**
     * Starts false, so the viewer shows no loader before onCreate.
     */
    override val loading = MutableLiveData<Boolean>().apply { value = false }
    /**
     * These MediatorLiveData objects get no sources added in this class.
     */
    override val isIncognito = MediatorLiveData<Boolean?>()
    /**
     * Starts true, and nothing in this class changes it.
     */
    override val actionsEnabled = MutableLiveData<Boolean>().apply { value = true }
    override val profile = MutableLiveData<ProfileMini>()
    override val noDataEvent = NoDataEventLiveData()
    override val selfOwned = false
    override val positionInfo = MutableLiveData<Pair<Int, Int>>()
    override val voteInformation = MutableLiveData<VoteInformation>()
    override val refreshTrigger = MediatorLiveData<Boolean>()

    override fun onCreate() = reload()

    /**
     * Someone else's photo can be neither the viewer's default nor under the viewer's moderation.
     */
    override fun isDefaultPhotoMode(): Boolean = false

    override fun reload() {
        loading.value = true
        // A single request with offset 0 and limit 10000 fetches the whole list without paging.
        photoAlbumController.getOmniAlbums(anketaId, 0, 10000, object : Callbacks.OmniAlbumCallback {
            override fun onOmniAlbumLoaded(result: IOmniAlbumList?) {
                loading.value = false
                // A missing result or missing photos both end as an empty list. convertPhotos
                // yields the PhotoviewerPhoto list that photos holds.
                val list = result?.photos?.convertPhotos().orEmpty()
                // An empty list is handled like onOmniAlbumEmpty: photos and state keep their
                // previous values.
                if (list.isEmpty()) {
                    noDataEvent.emitEvent()
                    return
                }
                // photos is set before state. LiveData dispatches setValue synchronously to active
                // observers, so a state observer already finds the new list.
                photos.value = list
                state.value = PhotoviewerViewModel.PhotoviewerState.STATE_IDLE
            }

            override fun onOmniAlbumEmpty() {
                loading.value = false
                noDataEvent.emitEvent()
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                loading.value = false
                // On error only the state changes; photos shown earlier stay in place.
                state.value = PhotoviewerViewModel.PhotoviewerState.STATE_ERROR
            }
        })
    }

    /**
     * Own-photo actions do nothing for another user's photos.
     */
    override fun deletePhoto() = Unit

    override fun setMainPhoto() = Unit

    override fun removeCurrentPhoto() = Unit

    override fun restorePhoto() = Unit
}
