/*
 * Drives a chat screen for picking photos from a paged attach album and sending them in a message.
 * handleArguments reads the bundle, which decides between the support and user chat network
 * sources, and then starts a full reload. loadPhotos fetches pages of 12 into loadedPhotos and
 * rebuilds State, keeping selection by id. Photo clicks toggle selection and disable unselected
 * tiles once the limit is reached, and effects ask the screen to open the add-photo flow or to
 * send the chosen IPhoto list. Upload notices block paging while an upload runs and reload
 * everything once it finishes.
 */
package ru.lorrevio.client.v3.ui.chat.photo

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.chat.ChatNetworkSource
import ru.lorrevio.client.core_module.chat.ChatSupportNetworkSource
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.holder.IAttachAlbumHolder
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeListener
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Boolean
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Long
import ru.lorrevio.client.v3.extension.delegate.bundle.base.ParcelableArray
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.photo_selector.PhotoVo
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario

class ChatPhotoAttachViewModel @Inject constructor(
    private val chatUserNetworkSource: ChatNetworkSource,
    private val chatSupportNetworkSource: ChatSupportNetworkSource,
    private val photoAlbumController: PhotoAlbumController,
    private val navigator: Navigator,
    private val apiNoticeListener: ApiNoticeListener,
) : BaseViewModel() {

    private var loadingInProgress = false

    /**
     * Lets only one page request run at a time; it is cleared on error, on a null result, or at
     * the end of onPhotosLoaded.
     */
    private var loadingInProgress2 = false
    /**
     * True between the upload-started and upload-finished notices; while it is true,
     * loadMorePhotos does nothing.
     */
    private var uploadInProgress = false
    /**
     * Makes the jump to the add-photo screen for an empty album happen at most once for this view
     * model.
     */
    private var initialLoadTriggered = false

    private var cropRequired: Boolean = true
    private var recipientId = -1L
    /**
     * Keeps -2L until the first page arrives, so an OpenAddPhoto effect emitted before then
     * carries -2L.
     */
    private var albumId = -2L

    private val mutableState = MutableStateFlow<State>(State())
    val state = mutableState.asStateFlow()

    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects: Flow<Effect> = mutableEffects

    @Immutable
    data class State(
        val loadingState: LoadingState = LoadingState.LOADING,
        val photos: List<PhotoVo> = emptyList(),
        val canLoadMore: Boolean = false,
        val maxPhotosInMessage: Int = 5,
    ) {
        /**
         * With the default limit of 5, four selected photos give true and five give false.
         */
        fun canSelectMore() = selectedCount < maxPhotosInMessage

        /**
         * Recomputed on every access by filtering the whole list, so selectedCount and
         * canSelectMore each scan all photos.
         */
        val selectedPhotos get() = photos.filter { it.isSelected }

        val selectedCount get() = selectedPhotos.count()

        /**
         * An id that is not in the list gives false.
         */
        fun isPhotoSelected(id: String) = photos.find { it.id == id }?.isSelected ?: false
    }

    sealed class Effect {
        data class OpenAddPhoto(
            val uploadScenario: UploadContentScenario = UploadContentScenario.PHOTO_FOR_ATTACH,
            val albumId: Long,
            val isSupportChat: Boolean,
            val isCropRequired: Boolean,
            val shouldExitToChat: Boolean
        ) : Effect()

        data class SendSelected(val albumId: Long, val selectedPhotos: List<IPhoto>) : Effect()
    }

    /**
     * Raw API photos in load order; its size is the offset of the next page, and sendSelected
     * takes its IPhoto objects from here.
     */
    private val loadedPhotos = mutableListOf<IPhoto>()

    /**
     * Read on each request, so the source follows whatever handleArguments last stored in
     * loadingInProgress from isSupportChat.
     */
    val networkSource: ChatNetworkSource
        get() = if (loadingInProgress) {
            chatSupportNetworkSource
        } else chatUserNetworkSource

    init {
        // Two child coroutines collect start and finish notices independently; both end when
        // viewModelScope is cancelled.
        viewModelScope.launch {
            launch {
                apiNoticeListener.observeNotices(
                    listOf(NoticeId.PHOTO_UPLOAD_FINISHED)
                ).collect {
                    uploadInProgress = false
                    // Reloads from offset 0 so the new upload appears; if a load is already
                    // running, the call returns without loading.
                    refreshAllPhotos()
                }
            }

            launch {
                apiNoticeListener.observeNotices(
                    listOf(NoticeId.PHOTO_UPLOAD_STARTED)
                ).collect {
                    uploadInProgress = true
                }
            }
        }
    }

    private fun loadPhotos(clearCache: Boolean) {
        logTrace(this, "Load photos, clearCache=$clearCache, loading in progress=$loadingInProgress2")
        if (loadingInProgress2) return
        loadingInProgress2 = true

        if (clearCache) {
            mutableState.update { it.copy(loadingState = LoadingState.LOADING) }
        }

        // With 24 photos loaded, the next page asks for 12 from offset 24; a refresh asks from 0
        // but keeps the old loadedPhotos until the response arrives.
        val offset = if (clearCache) 0 else loadedPhotos.size
        logTrace(this, "Start load photos, offset=$offset")
        networkSource.getAttachAlbums(
            12,
            offset,
            object : Callbacks.ObjectCallback<IAttachAlbumHolder> {
                override fun onObjectLoaded(photos: IAttachAlbumHolder?) {
                    // SUCCESS is set even for a null holder; in that case only the guard flag is
                    // reset and the photos stay as they were.
                    mutableState.update { it.copy(loadingState = LoadingState.SUCCESS) }
                    photos?.let { onPhotosLoaded(it, clearCache) }
                    if (photos == null) loadingInProgress2 = false
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    mutableState.update { it.copy(loadingState = LoadingState.ERROR) }
                    loadingInProgress2 = false
                }
            }
        )
    }

    fun loadMorePhotos() {
        logTrace(this, "Load more photos")
        if (state.value.canLoadMore == true && !uploadInProgress) {
            loadPhotos(false)
        }
    }

    fun refreshAllPhotos() {
        logTrace(this, "Refresh all photos data")
        loadPhotos(true)
    }

    private fun onPhotosLoaded(data: IAttachAlbumHolder, clearCache: Boolean) {
        val photos = data.album?.photos ?: emptyList()
        albumId = data.album.id

        logTrace(this, "On photos loaded: count=${photos.size}, clearCache=$clearCache")

        // The old list is cleared only once a response arrives, so a failed refresh leaves the
        // previous photos in place.
        if (clearCache) loadedPhotos.clear()
        loadedPhotos.addAll(photos)

        // Ids are captured before the rebuild so selections survive new pages and refreshes; ids
        // that are no longer loaded simply drop out.
        val selectedIds = state.value.selectedPhotos.map { it.id }

        mutableState.update { state ->
            state.copy(
                photos = loadedPhotos.map {
                    val selected = selectedIds.contains(it.getId().toString())
                    PhotoVo.fromPhoto(
                        iPhoto = it,
                        isEnabled = state.canSelectMore() || selected,
                        isSelected = selected
                    )
                }.distinctBy { it.id },
                canLoadMore = loadedPhotos.size < data.album.photosCount,
                maxPhotosInMessage = data.maxPhotosInMessage
            )
        }

        loadingInProgress2 = false

        // An empty first result sends the user straight to adding a photo, with shouldExitToChat
        // set to true.
        if (loadedPhotos.isEmpty() && !initialLoadTriggered) {
            openAddPhotoScreen(shouldExitToChat = true)
            initialLoadTriggered = true
        }

    }

    fun openAddPhoto() {
        openAddPhotoScreen()
    }

    /**
     * The shared flow has no replay, so an effect emitted while nothing collects is lost.
     */
    private fun openAddPhotoScreen(shouldExitToChat: Boolean = false) = viewModelScope.launch {
        mutableEffects.emit(
            Effect.OpenAddPhoto(
                albumId = albumId,
                isSupportChat = this@ChatPhotoAttachViewModel.loadingInProgress,
                isCropRequired = cropRequired,
                shouldExitToChat = shouldExitToChat
            )
        )
    }

    fun sendSelected() = viewModelScope.launch {
        val selectedAlbumId = albumId
        val selectedPhotos = mutableListOf<IPhoto>()

        // Walks loadedPhotos instead of state so that the effect carries IPhoto objects in load
        // order.
        loadedPhotos.forEach {
            if (state.value.isPhotoSelected(it.id.toString())) {
                selectedPhotos.add(it)
            }
        }

        mutableEffects.emit(Effect.SendSelected(selectedAlbumId, selectedPhotos))
    }

    fun onPhotoClick(id: String) {
        val selected = state.value.isPhotoSelected(id)

        // A selected photo can always be deselected; an unselected one is toggled only while below
        // the limit.
        if (selected || state.value.canSelectMore()) {
            updateSelection(id)
        }

        // Then enables or disables every unselected tile according to the new count.
        updateSelectionEnabled(state.value.canSelectMore())
    }

    fun onDeletePhotosSuccess(photoIds: List<String>) {
        logTrace(this, "Delete photos success")
        // Clears every selection, so that all tiles can be enabled again.
        updateSelection(null)
        updateSelectionEnabled(true)
        loadedPhotos.removeAll { photoIds.contains(it.id.toString()) }
        mutableState.update {
            val newPhotos = state.value.photos.toMutableList()
            // Deleted photos are removed from the shown list and from loadedPhotos, so a later page
            // offset no longer counts them.
            newPhotos.removeAll { it.isIn(photoIds) }
            it.copy(photos = newPhotos)
        }
    }

    private fun PhotoVo.isIn(list: List<String>) = list.contains(id)

    fun deleteSelectedPhotos() {
        val ids = state.value.selectedPhotos.map { it.id }
        deletePhotos(ids)
    }

    fun deletePhotos(photoIds: List<String>) {
        photoAlbumController.deletePhotos(
            photoIds,
            object : Callbacks.ApiCallback {
                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    logDebug(this, "Error while deleting photos")
                    // A failure sets the whole screen to ERROR and leaves the photo list and the
                    // selection untouched.
                    mutableState.update { it.copy(loadingState = LoadingState.ERROR) }
                }

                override fun onSuccess(successMessage: String?) {
                    onDeletePhotosSuccess(photoIds)
                }
            }
        )
    }


    object BundleOptions {
        object Args {
            /**
             * Read by handleArguments; these defaults match the initial values of the fields they
             * fill.
             */
            var Bundle.recipientId by BundleExtra.Long(-1L)
            var Bundle.isSupportChat by BundleExtra.Boolean(false)
            var Bundle.isCropRequired by BundleExtra.Boolean(true)
        }

        object Result {
            var Bundle.albumId by BundleExtra.Long(-2L)

            var Bundle.photoIds by BundleExtra.ParcelableArray<Parcelable>()
        }
    }

    fun handleArguments(arguments: Bundle?) {
        // A null bundle keeps the defaults and starts no load.
        arguments ?: return
        with(BundleOptions.Args) {
            this@ChatPhotoAttachViewModel.recipientId = arguments.recipientId
            this@ChatPhotoAttachViewModel.loadingInProgress = arguments.isSupportChat
            this@ChatPhotoAttachViewModel.cropRequired = arguments.isCropRequired
        }
        refreshAllPhotos()
    }

    private fun updateSelectionEnabled(isEnabled: Boolean) {
        mutableState.update {
            val newPhotos = it.photos.map { photo ->
                if (!photo.isSelected) photo.copy(isEnabled = isEnabled) else photo
            }
            it.copy(photos = newPhotos)
        }
    }

    private fun updateSelection(id: String?) {
        mutableState.update {
            val photos = it.photos.map { photo ->
                when (id) {
                    null -> photo.copy(isSelected = false)
                    photo.id -> photo.copy(isSelected = !photo.isSelected)
                    else -> photo
                }
            }

            it.copy(photos = photos)
        }
    }

}
