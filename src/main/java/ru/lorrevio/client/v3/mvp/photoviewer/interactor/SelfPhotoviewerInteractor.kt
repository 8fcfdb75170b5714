/*
 * Keeps the observable state of a photo viewer for the signed-in user's own photos, fetched for
 * accountGateway.userId through photoAlbumController. Loading is chained: reload asks
 * refreshLoader to run, omniAlbumLoader fetches the album photos, and applyOmniAlbum converts them
 * into photos and marks the state idle. The photos mediator holds refreshLoader's output as a
 * source, so observers of photos drive the load. The edit methods rewrite the photos list locally
 * after an API call or on their own. removeCurrentPhoto and restorePhoto share lastRemoved, so a
 * restore has effect only after a successful remove.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.interactor

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ru.lorrevio.client.model.api.v5.ProfileMini
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.IOmniAlbumList
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.toNonNullArrayOrNull
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController
import ru.lorrevio.client.v3.domain.interactors.AdvertisingInteractor
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.loader.DataLoaders
import ru.lorrevio.client.v3.mvp.common.model.loader.Loader
import ru.lorrevio.client.v3.mvp.photoviewer.model.ModerationStatus
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerPhoto
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerViewModel
import ru.lorrevio.client.v3.mvp.photoviewer.model.VoteInformation

/**
 * Interactor of the current user's own photos, loaded from the omni service albums
 * through PhotoAlbumController.
 */
class SelfPhotoviewerInteractor(
    private val photoAlbumController: PhotoAlbumController,
    private val noticeController: NoticeController,
    advertisingInteractor: AdvertisingInteractor,
    private val accountGateway: AccountGateway
) : PhotoviewerInteractor(advertisingInteractor) {

    /**
     * Has no initial value; it becomes STATE_IDLE when loaded photos are applied and STATE_ERROR
     * when the album request fails.
     */
    override val state = MutableLiveData<PhotoviewerViewModel.PhotoviewerState>()

    /**
     * List of photos
     */
    override val photos = MediatorLiveData<List<PhotoviewerPhoto>?>()

    /**
     * Starts false, so observers get a defined value before any load.
     */
    override val loading = MediatorLiveData<Boolean>().apply { value = false }

    /**
     * Refreshed from accountGateway.isFirstLaunch each time loaded photos are applied.
     */
    override val isIncognito = MediatorLiveData<Boolean?>()

    override val currentPhoto = MutableLiveData<PhotoviewerPhoto?>()

    /**
     * Starts true, so actions are enabled from the first frame.
     */
    override val actionsEnabled = MutableLiveData<Boolean>().apply { value = true }

    override val profile = MutableLiveData<ProfileMini>()

    override val noDataEvent = NoDataEventLiveData()

    /**
     * Fixed to true, because the photos come from the albums of accountGateway.userId.
     */
    override val selfOwned = true

    override val positionInfo = MutableLiveData<Pair<Int, Int>>()

    override val voteInformation = MutableLiveData<VoteInformation>()

    override val refreshTrigger = MediatorLiveData<Boolean>()

    private val noticeCallback = object : Callbacks.ObjectCallback<INotice> {
        override fun onObjectLoaded(notice: INotice) {
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            logTrace(this, "Error notice shown")
        }
    }

    /**
     * Holds the index and the photo that removeCurrentPhoto took out, for restorePhoto to put
     * back; it is null until the first successful remove.
     */
    private var lastRemoved: Pair<Int, PhotoviewerPhoto>? = null

    override fun reload() {
        refreshLoader.load()
    }

    /**
     * The first load starts when the interactor is created.
     */
    override fun onCreate() = reload()

    override fun isDefaultPhotoMode(): Boolean = true

    override fun deletePhoto() {
        // Only approved or verified photos are counted. With 3 such photos the regular
        // confirmation is chosen; with 1 or 0, the last-photo one. A null list returns before any
        // request.
        val photoList = photos.value?.filter {
            it.moderationStatus == ModerationStatus.APPROVED || it.isVerified
        } ?: return
        val noticeID = if (photoList.size > 1) {
            NoticeId.PHOTO_DELETE_CONFIRMATION.id
        } else {
            NoticeId.LAST_PHOTO_DELETE_CONFIRMATION.id
        }
        // A null id skips the request altogether.
        noticeID?.let {
            // Sends the current photo id as a string together with the user id. This method
            // changes no list or state itself.
            noticeController.loadPhotoNotice(it, accountGateway.userId, currentPhotoId.toString(), true, object : Callbacks.ObjectCallback<INotice> {
                override fun onObjectLoaded(notice: INotice) {
                    logTrace(this, "Load failed notice data.")
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    logTrace(this, "Failed to load notice data.")
                }
            })
        }
    }

    override fun setMainPhoto() {
        photoAlbumController.makePhotoAsMainInAlbum(currentPhotoId, object : Callbacks.ApiCallback {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {

            }

            override fun onSuccess(successMessage: String?) {

                // Works on a copy of the list, but the flags change on the shared photo objects
                // themselves.
                val photoList = photos.value ?: emptyList()
                val mutablePhotoList = photoList.toMutableList()
                // The list is posted again only when some photo was the default. If none was,
                // currentPhoto is not marked either.
                mutablePhotoList.find { it.isDefault }?.let {
                    it.isDefault = false
                    currentPhoto.value?.isDefault = true
                    photos.value = mutablePhotoList
                }
            }
        })
    }

    override fun removeCurrentPhoto() {
        val photoList = photos.value ?: emptyList()
        val mutablePhotoList = photoList.toMutableList()
        // Matches photos by id. Example: with [A, B, C] and B current, the new list is [A, C].
        val updatedList = mutablePhotoList.filter { it.id != currentPhotoId }

        // An empty result, whether from removing the only photo or from a null list, raises
        // noDataEvent and leaves both photos and lastRemoved unchanged.
        if (updatedList.isNotEmpty()) {
            photos.value = updatedList
            // Records position together with the photo that the original list held at that index.
            lastRemoved = position to photoList[position]
        } else {
            noDataEvent.emitEvent()
        }
    }

    override fun restorePhoto() {
        lastRemoved?.let { (position, photo) ->
            val mutablePhotoList = photos.value?.toMutableList() ?: mutableListOf()
            // The stored index must not exceed the list's current size. For example, (1, B) put
            // back into [A, C] gives [A, B, C].
            mutablePhotoList.add(position, photo)
            photos.value = mutablePhotoList
        }
    }

    /**
     * Loader for omni service albums data
     */
    private val omniAlbumLoader = DataLoaders.createLoader(Loader<List<IOmniAlbumPhoto>> { callback ->
        loadOmniAlbum(callback)
    })

    /**
     * The loader for refreshing photos.
     */
    private val refreshLoader = DataLoaders.createAsyncLoader(
        omniAlbumLoader
    ) { applyOmniAlbum() }

    init {
        // Placed after refreshLoader is declared, since init blocks run in order with property
        // initializers and the loader would otherwise still be null here. The loader runs only while
        // its mediator is observed: the photos are, by the screen, so they carry it.
        photos.addSource(refreshLoader.liveData, ::onLoadingChanged)
    }

    /**
     * Part of refresh loader. Apply loaded omni albums.
     */
    private fun applyOmniAlbum(): Boolean {
        // Photos and state change only when this result is non-null. The method returns true
        // either way.
        val refreshPhotosInfos = toNonNullArrayOrNull(omniAlbumLoader.liveData.value)

        refreshPhotosInfos?.let {
            // Converts the loader's value again rather than the array checked above.
            photos.value = omniAlbumLoader.liveData.value?.convertPhotos()
            isIncognito.value = accountGateway.isFirstLaunch
            state.value = PhotoviewerViewModel.PhotoviewerState.STATE_IDLE
        }
        return true
    }

    /**
     * Part of refresh loader. Load omni albums.
     */
    private fun loadOmniAlbum(callback: Loader.Callback<List<IOmniAlbumPhoto>>) {
        // A null result passes nothing to the callback. Null or empty photos pass an empty list,
        // so the callback still receives a value.
        photoAlbumController.getOmniAlbums(accountGateway.userId, 0, 10000, object : Callbacks.OmniAlbumCallback {
            override fun onOmniAlbumLoaded(result: IOmniAlbumList?) {
                logTrace(this, "On omni album loaded ${result == null}")
                result?.let {
                    if (!it.photos.isNullOrEmpty()) {
                        logTrace(this, "Omni albums are not empty")
                        callback.onLoaded(it.photos)
                    } else {
                        logTrace(this, "Omni album are empty")
                        callback.onLoaded(ArrayList<IOmniAlbumPhoto>(0))
                    }
                }
            }

            override fun onOmniAlbumEmpty() {

            }

            // Failure sets STATE_ERROR and passes nothing to the loader callback.
            override fun onError(errorInfo: ProcessErrorInfo?) {
                state.value = PhotoviewerViewModel.PhotoviewerState.STATE_ERROR
            }
        })
    }

    /**
     * Passed to photos.addSource in init for refreshLoader's liveData, so it takes that source's
     * nullable Boolean values.
     */
    private fun onLoadingChanged(loading: Boolean?) {

    }
}
