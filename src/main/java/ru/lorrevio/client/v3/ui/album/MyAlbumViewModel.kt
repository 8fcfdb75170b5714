/*
 * Loads the account owner's album page by page through PhotoAlbumController callbacks and turns
 * the accumulated photos into UiState.Default. A reset load, first run from init, restarts at
 * offset 0, while LoadMore appends from the current count. A generation counter drops answers from
 * superseded loads, each page rebuilds the whole AlbumList, and one-off actions go to the events
 * flow.
 */
package ru.lorrevio.client.v3.ui.album

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.album.OmniPhotoModerationStatus
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.IOmniAlbumList
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto
import ru.lorrevio.client.v2.view.support.utility.omniAlbumPhotoUrl
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.account.compose.PhotoOverlayType
import ru.lorrevio.client.v3.ui.account.compose.PhotoWithStatus
import ru.lorrevio.client.v3.ui.album.MyAlbumFragment.AlbumList
import ru.lorrevio.client.v3.ui.album.MyAlbumFragment.UiEvent
import ru.lorrevio.client.v3.ui.album.MyAlbumFragment.UiState
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO

/**
 * The user's own album: pages of the omni album of the account, the main photo shown apart from
 * the rest. A photo still on moderation brings up the PHOTO_ON_PENDING notice once per load.
 */
class MyAlbumViewModel @Inject constructor(
    private val noticeRepository: UniNoticeRepository,
    private val photoAlbumController: PhotoAlbumController,
    private val accountGateway: IAccountGateway,
) : BaseViewModel() {

    sealed class Event {
        data object Error : Event()

        data class OpenPhoto(val userId: Long, val photo: PhotoWithStatus) : Event()

        data object OpenPhotoUploader : Event()
    }

    private val _uiState = MutableStateFlow<UiState>(UiState.Initialization)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Starts as null, and each action overwrites the previous one.
     */
    val events = MutableStateFlow<Event?>(null)

    /**
     * Holds every photo received since the last reset, in server order; its size is the offset of
     * the next page.
     */
    private val loaded = ArrayList<IOmniAlbumPhoto>()
    private var totalPhotos = 0
    private var loading = false
    /**
     * Raised by every load. A callback whose captured generation no longer matches belongs to an
     * older request and is ignored.
     */
    private var loadGeneration = 0

    init {
        load(reset = true)
    }

    fun onEvent(event: UiEvent) {
        when (event) {
            UiEvent.LoadMore -> load(reset = false)
            UiEvent.AddPhotoClick -> events.value = Event.OpenPhotoUploader
            is UiEvent.PhotoClick -> events.value = Event.OpenPhoto(accountGateway.userId, event.photo)
            UiEvent.PhotosChanged -> load(reset = true)
        }
    }

    private fun load(reset: Boolean) {
        // A LoadMore while a request is running is dropped, but a reset always starts and
        // supersedes the running request.
        if (loading && !reset) {
            return
        }
        loading = true
        // For example, after two pages of 30 the next LoadMore asks for offset 60 with limit
        // PAGE_SIZE.
        val offset = if (reset) 0 else loaded.size
        val generation = ++loadGeneration
        photoAlbumController.getOmniAlbums(accountGateway.userId, offset, PAGE_SIZE, object : Callbacks.OmniAlbumCallback {
            override fun onOmniAlbumEmpty() {
                if (generation != loadGeneration) return
                onPage(reset, emptyList(), 0)
            }

            override fun onOmniAlbumLoaded(omniAlbum: IOmniAlbumList) {
                if (generation != loadGeneration) return
                onPage(reset, omniAlbum.photos.orEmpty(), omniAlbum.totalPhotos)
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                // Only the latest request's error clears loading and posts Event.Error. Photos
                // already loaded are kept.
                if (generation != loadGeneration) return
                loading = false
                events.value = Event.Error
            }
        })
    }

    private fun onPage(reset: Boolean, photos: List<IOmniAlbumPhoto>, total: Int) {
        loading = false
        if (reset) {
            loaded.clear()
        }
        loaded.addAll(photos)
        totalPhotos = total
        // The first photo flagged main is shown on its own and is left out of myPhotos by
        // identity. canLoadMore needs both a non-empty page and fewer photos loaded than the
        // total: 60 loaded of 75 allows more, while an empty page stops paging.
        val main = loaded.firstOrNull { it.main }
        _uiState.value = UiState.Default(
            AlbumList(
                mainPhoto = main?.toPhotoWithStatus(),
                myPhotos = loaded.filter { it !== main }.map { it.toPhotoWithStatus() },
                otherPhotos = emptyList(),
                canLoadMore = photos.isNotEmpty() && loaded.size < totalPhotos,
            )
        )
        // Only a reset load checks for pending photos, so paging further does not raise the notice
        // again.
        if (reset && loaded.any { it.moderationStatus == OmniPhotoModerationStatus.PENDING }) {
            viewModelScope.launch(block = showPendingNoticeTask(noticeRepository))
        }
    }

    private fun IOmniAlbumPhoto.toPhotoWithStatus() = PhotoWithStatus(
        photoWithCenter = PhotoWithCenterVO(photoId, omniAlbumPhotoUrl(), null, null),
        main = main,
        voteable = voteable,
        overlayType = when {
            // Rejected takes precedence over pending, and either moderation state takes precedence
            // over verified.
            moderationStatus == OmniPhotoModerationStatus.REJECTED -> PhotoOverlayType.REJECTED
            moderationStatus == OmniPhotoModerationStatus.PENDING -> PhotoOverlayType.PENDING
            verified -> PhotoOverlayType.VERIFIED
            else -> PhotoOverlayType.NONE
        }
    )

    private companion object {
        const val PAGE_SIZE = 30
    }
}
