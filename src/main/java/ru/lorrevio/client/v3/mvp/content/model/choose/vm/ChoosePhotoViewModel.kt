/*
 * Runs a photo-picking screen. Subclasses fetch the albums and pages of photos, and this base
 * class holds the list, the set of selected photos and a crop rectangle per photo, then hands the
 * cropped selection to the upload interactor. initialize must be called first: it registers the
 * saved-state provider, restores crops, selection and album, calls initContent, then refresh.
 * refresh and loadMorePhotos share the loading flag and loadJob, so a page request is dropped
 * while a refresh is running and a refresh cancels a pending page load. The UI observes the
 * LiveData properties, and the one-shot signals go through EventLiveData.
 */
package ru.lorrevio.client.v3.mvp.content.model.choose.vm

import android.graphics.RectF
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.lorrevio.client.v3.ui.content.choosephoto.ChooseStateStatus

import unnamed.Album
import unnamed.AlbumsState
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.CropSelection
import unnamed.CropState
import unnamed.CroppedPhoto
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.Logger
import unnamed.PhotoListState
import unnamed.PhotoSelection
import unnamed.PhotoStateSaver
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadInteractor
import ru.lorrevio.client.v3.domain.utils.Result
import unnamed.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import unnamed.StateFlowBool
import ru.lorrevio.client.v3.ui.content.model.UploadPhoto

abstract class ChoosePhotoViewModel<Param>(
        protected val photoUploadInteractor: PhotoUploadInteractor
) : BaseViewModel() {

    /**
     * Returning false makes refresh stop at IDLE once an album is chosen, without requesting any
     * photos.
     */
    open fun isCropEnabled() = true

    /**
     * initialize overwrites this starting value with toAlbumId, and onUploadClick sends it to the
     * interactor.
     */
    protected var albumId = -2L
    private var supportContent = false
    /**
     * Keyed by photo id. A selected photo with no entry here is left out of the upload.
     */
    val cropRects = HashMap<String, RectF>()

    val albums: LiveData<AlbumsState>
        get() = albumsLiveData
    private val albumsLiveData = StateFlowBool(AlbumsState(emptyList(), false))

    val selectedAlbum: LiveData<Album>
        get() = selectedAlbumLiveData
    private val selectedAlbumLiveData = StateFlowBool<Album>()

    val photoList: LiveData<PhotoListState>
        get() = photoListLiveData
    private val photoListLiveData = StateFlowBool(PhotoListState(emptyList(), false))

    val photoSelection: LiveData<CropState>
        get() = photoSelectionLiveData
    private val photoSelectionLiveData = StateFlowBool(CropState(false, null))

    val photoCount: StateFlowBool<Int>
        get() = photoCountLiveData
    private val photoCountLiveData = StateFlowBool(0)

    val state: LiveData<ChooseStateStatus>
        get() = stateLiveData
    /**
     * Starts as LOADING, and every refresh sets it back to LOADING before settling on ERROR, EMPTY
     * or IDLE.
     */
    private val stateLiveData = StateFlowBool<ChooseStateStatus>(ChooseStateStatus.LOADING)

    val uploadClickEvent = EventLiveData<Unit>()
    val loadMoreFailedEvent = EventLiveData<Boolean>()

    val selectedPhotos = PhotoSelection()
    /**
     * Starts true, so a loadMorePhotos call made before the first refresh completes does nothing.
     */
    private var loading = true
    /**
     * Only page loads started by loadMorePhotos are stored here. refresh cancels this job, but its
     * own coroutine is not tracked.
     */
    private var loadJob: Job? = null

    fun findCropRect(photo: UploadPhoto): RectF? {
        return cropRects[photo.id]
    }

    /**
     * Makes the photo the crop target while keeping the current crop-mode flag. If the same photo
     * with the same rectangle is already published, it returns without emitting again.
     */
    private fun updateCropSelection(uploadPhoto: UploadPhoto) {
        Logger.debug(this, "choosePhotoForCrop: $uploadPhoto")
        val cropMode = photoSelection.value?.isCropMode ?: false
        val cropSelection = photoSelectionLiveData.value?.selection
        val cropRect = findCropRect(uploadPhoto)
        if (cropSelection != null && cropSelection.cropRect == cropRect && cropSelection.photo == uploadPhoto) {
            return
        }
        photoSelectionLiveData.value = CropState(
                cropMode,
                CropSelection(uploadPhoto, findCropRect(uploadPhoto))
        )
    }

    fun initialize(
            savedStateRegistryOwner: SavedStateRegistryOwner,
            isSupportContent: Boolean,
            toAlbumId: Long,
            param: Param
    ) {
        supportContent = isSupportContent
        albumId = toAlbumId

        // The provider below writes the crops, the selection and the current album under
        // PhotoStateSaver.key() each time the registry asks for state.
        val savedStateRegistry = savedStateRegistryOwner.savedStateRegistry
        savedStateRegistry.registerSavedStateProvider(PhotoStateSaver.key(), object : SavedStateRegistry.SavedStateProvider {
            override fun saveState(): Bundle = Bundle().apply {
                PhotoStateSaver.saveCrops(this, cropRects)
                PhotoStateSaver.savePhotoSelection(this, selectedPhotos)
                PhotoStateSaver.saveAlbum(this, selectedAlbum.value)
            }
        })
        savedStateRegistry.consumeRestoredStateForKey(PhotoStateSaver.key())?.let {
            val restoredCrops = PhotoStateSaver.restoreCrops(it)
            if (restoredCrops != null) {
                cropRects.putAll(restoredCrops)
            }
            val restorePhotoSelection = PhotoStateSaver.restorePhotoSelection(it)
            if (restorePhotoSelection != null) {
                selectedPhotos.restore(restorePhotoSelection)
                // Recounts the selection, because the restored one can differ from the count of 0
                // that was set at start.
                updateSelectedCount()
            }
            val restoredAlbum = PhotoStateSaver.restoreAlbum(it)
            if (restoredAlbum != null) {
                // Set synchronously, so refresh() below already sees the restored album.
                selectedAlbumLiveData.value = restoredAlbum
            }
        }
        // Runs before refresh, so the subclass has handled param before resetContent and the loads
        // are called.
        initContent(savedStateRegistryOwner, param)
        refresh()
    }

    private fun updateSelectedCount() {
        photoCountLiveData.postValue(selectedPhotos.photos().size)
    }

    fun loadMorePhotos() {
        val photoListState = photoListLiveData.value
        // A null state is let through. Only an explicit canLoadMore of false blocks the call.
        if (photoListState != null && !photoListState.canLoadMore) {
            Logger.error(this, "loadMorePhotos: canLoadMore = false, so why calling?")
            return
        }
        // The loading check sits inside the coroutine, and loadJob is replaced on every call even
        // when the body returns at once.
        loadJob = viewModelScope.launch {
            if (loading) {
                return@launch
            }
            loading = true
            val result = loadPhotos()
            Logger.debug(this, "loadMorePhotos result = $result")
            val page = (result as? Result.Success)?.value
            if (page != null) {
                val currentPhotos = photoListLiveData.value?.photos ?: emptyList()
                // Appends the page to the current list. For example, 20 shown plus a page of 20
                // gives 40, with that page's canLoadMore.
                photoListLiveData.value = PhotoListState(currentPhotos + page.photos, page.canLoadMore)
            } else {
                // On failure the list is left as it is and only the event fires.
                loadMoreFailedEvent.post(false)
            }
            loading = false
        }
    }

    fun onChooseAlbum(album: Album) {
        Logger.debug(this, "onChooseAlbum $album")
        // Choosing the album that is already selected is a no-op, so the selection survives.
        if (selectedAlbumLiveData.value?.id == album.id) {
            return
        }
        selectedAlbumLiveData.value = album
        // Clears the crop target and the selection. cropRects is kept, but only selected photos
        // are read at upload.
        photoSelectionLiveData.value = CropState(false, null)

        selectedPhotos.clear()
        updateSelectedCount()

        refresh()
    }

    /**
     * Tapping a photo selects it if it is not already selected, and never deselects it. Either way
     * the photo becomes the crop target.
     */
    fun onPhotoClick(uploadPhoto: UploadPhoto) {
        Logger.debug(this, "onPhotoClick: $uploadPhoto")
        if (!selectedPhotos.contains(uploadPhoto)) {
            selectedPhotos.toggle(uploadPhoto)
            updateSelectedCount()
        }
        updateCropSelection(uploadPhoto)
    }

    /**
     * Toggles the selection. Only a photo that ends up selected becomes the crop target.
     * Deselecting a photo leaves the current target unchanged.
     */
    fun onPhotoSelectClick(uploadPhoto: UploadPhoto) {
        Logger.debug(this, "onPhotoSelectClick: $uploadPhoto")
        selectedPhotos.toggle(uploadPhoto)
        updateSelectedCount()
        if (selectedPhotos.contains(uploadPhoto)) {
            updateCropSelection(uploadPhoto)
        }
    }

    fun onUploadClick() {
        Logger.debug(this, "onUploadClick")
        // If 3 photos are selected and 2 of them have rectangles, 2 CroppedPhoto items are
        // uploaded. The event fires even when the list is empty.
        val photos = selectedPhotos.photos().map { photo ->
            findCropRect(photo)?.let {
                CroppedPhoto(photo, it)
            }
        }.filterNotNull()
        photoUploadInteractor.upload(photos, albumId, supportContent)
        uploadClickEvent.emit(Unit)
    }

    /**
     * A null rectangle removes the entry. photoSelection is not republished, so the shown crop
     * target keeps its old rectangle.
     */
    fun setCropForPhoto(photo: UploadPhoto, cropRect: RectF?) {
        Logger.debug(this, "setCropForPhoto $photo, $cropRect")
        if (cropRect != null) {
            cropRects[photo.id] = cropRect
        } else {
            cropRects.remove(photo.id)
        }
    }

    fun toggleCropMode() {
        // Does nothing until photoSelection has a value. The current target is kept.
        val state = photoSelectionLiveData.value ?: return
        photoSelectionLiveData.value = CropState(!state.isCropMode, state.selection)
    }

    fun refresh() {
        Logger.debug(this, "refresh")

        // Set before anything else, so a loadMorePhotos coroutine that starts during the refresh
        // returns at once.
        loading = true

        loadJob?.cancel()

        resetContent()
        // Resets canLoadMore to true, so a previous final page does not block paging in the new
        // content.
        photoListLiveData.postValue(PhotoListState(emptyList(), canLoadMore = true))

        viewModelScope.launch {
            stateLiveData.value = ChooseStateStatus.LOADING

            // Albums are fetched only when none is selected. Otherwise the restored or chosen
            // album is kept, and the first album becomes the default.
            if (selectedAlbumLiveData.value == null) {
                val albumsResult = loadAlbums()
                Logger.debug(this, "refresh albumsResult = $albumsResult")
                val albumsState = (albumsResult as? Result.Success)?.value

                // A failed result and an empty album list both end in ERROR, and loading is
                // released.
                if (albumsState == null || albumsState.albums.isEmpty()) {
                    stateLiveData.value = ChooseStateStatus.ERROR
                    loading = false
                    return@launch
                }
                albumsLiveData.value = albumsState
                selectedAlbumLiveData.value = albumsState.albums[0]
            }

            if (!isCropEnabled()) {
                stateLiveData.value = ChooseStateStatus.IDLE
                loading = false
                return@launch
            }

            val photosResult = loadPhotos()
            Logger.debug(this, "refresh photosResult = $photosResult")
            val photos = (photosResult as? Result.Success)?.value
            if (photos != null) {
                // Replaces the list instead of appending, because this is the first page after
                // resetContent.
                photoListLiveData.value = PhotoListState(photos.photos, photos.canLoadMore)
                if (photos.photos.isEmpty()) {
                    Logger.debug(this, "refresh photoResult empty")
                    stateLiveData.value = ChooseStateStatus.EMPTY
                } else {
                    Logger.debug(this, "refresh photoResult idle")
                    stateLiveData.value = ChooseStateStatus.IDLE
                }
            } else {
                Logger.debug(this, "refresh photoResult error")
                stateLiveData.value = ChooseStateStatus.ERROR
            }
            // Every path that finishes the coroutine clears loading, which opens the way for
            // loadMorePhotos.
            loading = false
        }
    }

    abstract fun initContent(savedStateRegistryOwner: SavedStateRegistryOwner, param: Param)

    /**
     * Called at the start of every refresh, before the list is cleared and before the first page
     * is requested.
     */
    abstract fun resetContent()

    abstract suspend fun loadAlbums(): Result<AlbumsState>

    /**
     * Used both for the first page in refresh and for later pages in loadMorePhotos. No page
     * argument is passed, so the subclass tracks its own position.
     */
    abstract suspend fun loadPhotos(): Result<PhotoList>

    /**
     * One page of results, plus whether another page can be requested.
     */
    class PhotoList(
            val photos: List<UploadPhoto>,
            val canLoadMore: Boolean
    ) {
        override fun toString() = """
            PhotoList { canLoadMore: $canLoadMore, photos: {$photos}}
        """.trimIndent()
    }
}
