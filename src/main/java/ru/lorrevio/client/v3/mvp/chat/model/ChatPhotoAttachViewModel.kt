/*
 * Shows and manages the photos a user can attach in a chat, loaded page by page from either the
 * support-chat or the user-chat network source. `loadPhotos` fetches a page, `onPhotosLoaded`
 * merges it into `photos` and updates `hasMorePhotos`, and `listState` combines both into one view
 * state. `loadingInProgress` is shared by these steps so only one request runs at a time.
 * `onArguments` must run first: it sets `isSupportChat`, which picks the source, and then starts
 * the first refresh.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import android.content.Intent
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.data.holder.IAttachAlbumHolder
import ru.lorrevio.client.v2.view.withActivity
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.chat.photo.AttachPhotoSelectionBridge
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.extension.delegate.intent.base.BooleanExtraWithDefaultDelegate
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ObjectCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.core_module.chat.ChatNetworkSource
import ru.lorrevio.client.core_module.chat.ChatSupportNetworkSource
import ru.lorrevio.client.v3.extension.delegate.intent.base.IntExtraWithDefaultDelegate
import unnamed.Logger
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback
import androidx.lifecycle.MediatorLiveData
import unnamed.StateFlowBool

/**
 * Page size passed to `getAttachAlbums`; the next page's offset is the number of photos already
 * held.
 */
private const val ALBUM_SIZE = 12

class ChatPhotoAttachViewModel(
    private val chatUserNetworkSource: ChatNetworkSource,
    private val chatSupportNetworkSource: ChatSupportNetworkSource,
    private val photoAlbumController: PhotoAlbumController,
    private val navigator: Navigator
) : BaseViewModel(), PhotoAttachView {

    /**
     * Текущий загруженный список изображений.
     */
    private val photos = StateFlowBool<List<IPhoto>>()

    /**
     * Есть ли ещё фотографии для подгрузки
     */
    private val hasMorePhotos = StateFlowBool<Boolean>()

    /**
     * The selection limit is set from each loaded album, and the selection is reset after a
     * deletion succeeds.
     */
    override val photoSelectionBridge = AttachPhotoSelectionBridge(photos)

    override val loadingState = StateFlowBool<LoadingState>()

    override val listState = MediatorLiveData<PhotoAttachView.State>().apply {

        addSource(photos) {
            // Before `hasMorePhotos` is first set, this reads `hasMore` from the previous state
            // and falls back to false when there is none.
            val hasMore = value?.hasMore ?: false
            setValue(PhotoAttachView.State(it, hasMore))
        }

        addSource(hasMorePhotos) {
            val photos = photos.value ?: emptyList<IPhoto>()
            setValue(PhotoAttachView.State(photos, it))
        }
    }

    private var recipientId: Int = 0
    override var isSupportChat: Boolean = false
        private set
    /**
     * Stays 0 until the first successful load, so the upload screen gets 0 if it opens earlier.
     */
    private var albumId: Long = 0

    /**
     * Идёт ли сейчас загрузка фотографий
     */
    private var loadingInProgress = false

    /**
     * Запрос на удаление изображений через контроллер альбомов.
     */
    fun deletePhotos(ids: List<Long>) {
        // On error only `loadingState` changes, and the list and selection keep the deleted
        // photos.
        photoAlbumController.deletePhotos(ids.map { it.toString() }, object : ApiCallback {

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                Logger.e(this, "Error while deleting photos")
                loadingState.setValue(LoadingState.ERROR)
            }

            override fun onSuccess(successMessage: String) {
                onDeletePhotosSuccess(ids)
            }
        })
    }

    /**
     * Источник изображений: чат поддержки или пользовательский чат.
     */
    private val photoSource: ChatNetworkSource
        get() = if (isSupportChat) {
            // Read on each call, so `isSupportChat` must be set by `onArguments` before `refresh`
            // loads anything.
            chatSupportNetworkSource
        } else {
            chatUserNetworkSource
        }

    /**
     * Загрузка очередной порции изображений
     */
    private fun loadPhotos(clearCache: Boolean) {
        Logger.d(this, "Load photos, clearCache=$clearCache, loading in progress=$loadingInProgress")

        // Extra requests made while one is running are dropped, not queued; each callback clears
        // the flag.
        if (loadingInProgress) {
            return
        }

        loadingInProgress = true

        // Only a full refresh shows `LOADING`; loading more pages does not.
        if (clearCache) {
            loadingState.setValue(LoadingState.LOADING)
        }

        // With 12 photos held and `clearCache` false, the next request asks for 12 photos starting
        // at offset 12.
        val offset = when {
            clearCache -> 0
            else -> photos.value?.count() ?: 0
        }

        Logger.d(this, "Start load photos, offset=$offset")
        photoSource.getAttachAlbums(ALBUM_SIZE, offset, object : ObjectCallback<IAttachAlbumHolder> {

            override fun onObjectLoaded(photos: IAttachAlbumHolder?) {
                // Set to `SUCCESS` even when the holder is null, in which case the list is left as
                // it was.
                loadingState.setValue(LoadingState.SUCCESS)
                loadingInProgress = false

                photos?.let {
                    onPhotosLoaded(it, clearCache)
                }
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                loadingState.setValue(LoadingState.ERROR)
                loadingInProgress = false
            }
        })
    }

    /**
     * Удаление изображений из текущего списка после их успешного удаления.
     */
    private fun onDeletePhotosSuccess(ids: List<Long>) {
        Logger.d(this, "Delete photos success")
        // The selection is cleared before the list shrinks, so removed photos do not stay
        // selected.
        photoSelectionBridge.reset()

        this.photos.value?.toMutableList()?.apply {
            removeAll { ids.contains(it.id) }
            photos.setValue(this)
        }
    }

    /**
     * Добавление загруженных фотографий в список; при clearCache прежний список заменяется.
     */
    private fun onPhotosLoaded(data: IAttachAlbumHolder, clearCache: Boolean) {
        Logger.d(this, "On photos loaded: count=${data.album.photos.size}, clearCache=$clearCache")

        val photos = mutableListOf<IPhoto>().apply {

            // A refresh replaces the list, and a load-more appends the new page to the current
            // one.
            if (!clearCache) {
                this@ChatPhotoAttachViewModel.photos.value?.let {
                    this.addAll(it)
                }
            }
            data.album?.photos?.let { addAll(it) }
        }

        albumId = data.album.id
        this.photos.setValue(photos)
        // Example: 24 photos held and `photosCount` 30 gives true, so `onLoadMore` will request
        // offset 24.
        hasMorePhotos.setValue(photos.size < data.album.photosCount)
        photoSelectionBridge.setLimit(data.maxPhotosInMessage)
        loadingInProgress = false

        // The upload screen opens by itself at most once per view model, the first time a load
        // returns an empty list.
        if (photos.isEmpty() && !addPhotoScreenShown) {
            openAddPhotoScreen()
            addPhotoScreenShown = true
        }
    }

    private var addPhotoScreenShown = false

    override fun onArguments(arguments: Intent?) {
        // A null intent leaves the defaults in place and starts no load.
        val intent = arguments ?: return

        with(Arguments) {
            recipientId = intent.recipientId ?: -1
            isSupportChat = intent.isSupportChat == true
        }
        refresh()
    }

    override fun onDeleteSelectedClicked() {
        deletePhotos(photoSelectionBridge.getSelectedPhotos().map { it.id })
    }

    override fun onLoadMore() {
        Logger.d(this, "Load more photos")

        // A null value, as before the first load finishes, also blocks paging.
        if (hasMorePhotos.value != true) {
            return
        }

        loadPhotos(false)
    }

    override fun onAddPhotoClicked() {
        openAddPhotoScreen()
    }

    fun openAddPhotoScreen() {
        // Passes the current `albumId`, which stays 0 until the first load succeeds.
        withActivity {
            navigator.openUploadContent(
                it as NavigationStartPoint,
                UploadContentScenario.PHOTO_FOR_ATTACH,
                getAlbumId(),
                isSupportChat
            )
        }
    }

    override fun getAlbumId(): Long = albumId

    override fun refresh() {
        Logger.d(this, "Refresh all photos data")
        loadPhotos(true)
    }

    /**
     * Аргументы экрана, хранящиеся в Intent.
     */
    object Arguments {

        var Intent.recipientId: Int? by IntExtraWithDefaultDelegate(null, null, -1)

        var Intent.isSupportChat: Boolean? by BooleanExtraWithDefaultDelegate(null, null, false)

    }
}
