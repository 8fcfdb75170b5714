/*
 * A base view model for a photo picker that loads albums and then pages of photos from sources
 * supplied by subclasses. It tracks which photos are selected and which is focused, keeps a crop
 * rectangle per photo, and hands the chosen photos to the upload interactor. initialize must run
 * first. It stores the flags, hooks crop rectangles, selection and album into the saved-state
 * registry, reads tooltip state, calls onInitialize and starts refresh. Loading keeps two lists in
 * step: uploadPhotos holds the source objects and State.photos holds their view objects. Selection
 * and focus live only in the view objects and are joined back to the sources by id. The UI
 * observes stateFlow for state and effectFlow for one-off events.
 */
package ru.lorrevio.client.v3.ui.content.shared

import android.graphics.RectF
import android.os.Bundle
import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadInteractor
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.photo_selector.PhotoVo
import ru.lorrevio.client.v3.ui.content.model.CropPhoto
import ru.lorrevio.client.v3.ui.content.model.CropPhotoNullSafety
import ru.lorrevio.client.v3.ui.content.model.PhotoCropTooltipState
import ru.lorrevio.client.v3.ui.content.model.UploadAlbum
import ru.lorrevio.client.v3.ui.content.model.UploadPhoto

/**
 * Param is not read here; it is only passed through from initialize to onInitialize.
 */
abstract class BasePhotoUploadViewModel<Param>(
    val photoUploadInteractor: PhotoUploadInteractor,
    val sessionSettingsGateway: SessionSettingsGateway,
): BaseViewModel() {

    /**
     * refresh sets Loading when it starts. It sets Error when albums fail or come back empty, and
     * when photos fail. It sets Content when photos arrive or photo loading is skipped, and
     * EmptyPhotosList when a successful page has no photos.
     */
    @Immutable
    sealed class ChoosePhotosState {
        object Loading: ChoosePhotosState()
        object Content: ChoosePhotosState()
        object EmptyPhotosList: ChoosePhotosState()
        object Error: ChoosePhotosState()
    }

    /**
     * Effects go through a MutableSharedFlow with no replay, so an effect emitted while nothing is
     * collecting is lost.
     */
    sealed class Effect {
        data object UploadStarted: Effect()
        data object LoadingError: Effect()
    }

    /**
     * One page returned by loadPhotos; canLoadMore is copied into State.canLodMorePhotos after
     * each page.
     */
    class PhotoList(val photos: List<UploadPhoto>, val canLoadMore: Boolean) {
        override fun toString(): String {
            return "PhotoList { canLoadMore: ${canLoadMore}, photos: {${photos}}}"
        }
    }

    /**
     * Equality and hash cover both fields, so two results with equal album lists and the same flag
     * compare equal.
     */
    class AlbumListState(val albums: List<UploadAlbum>, val canChooseAlbum: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlbumListState) return false

            if (albums != other.albums) return false
            if (canChooseAlbum != other.canChooseAlbum) return false

            return true
        }

        override fun hashCode(): Int {
            var result = albums.hashCode()
            result = 31 * result + canChooseAlbum.hashCode()
            return result
        }

        override fun toString(): String {
            return "AlbumListState { canChooseAlbums: ${canChooseAlbum}, albums: ${albums} }"
        }
    }

    /**
     * State.photos is the view-side twin of uploadPhotos, matched by id. extended is nullable, and
     * toggleExtended leaves a null value as null.
     */
    @Immutable
    data class State(
        val choosePhotosState: ChoosePhotosState = ChoosePhotosState.Loading,
        val albums: List<UploadAlbum> = emptyList(),
        val isCropRequired: Boolean = true,
        val canChooseAlbum: Boolean = false,
        val currentAlbum: UploadAlbum? = null,
        val photos: List<PhotoVo> = emptyList(),
        val canLodMorePhotos: Boolean = false,
        val extended: Boolean? = false,
        val cropPhoto: CropPhoto? = null,
        val tooltipState: PhotoCropTooltipState = PhotoCropTooltipState(),
    ) {
        /**
         * Returns false when the id is not in the list at all, as well as when the photo is
         * unselected.
         */
        fun isPhotoSelected(id: String): Boolean {
            return photos.firstOrNull{it.id == id}?.isSelected == true
        }

        /**
         * Recomputed by filtering on every access; selectedCount filters again each time.
         */
        val selectedPhotos: List<PhotoVo>
            get() = photos.filter { it.isSelected }

        val selectedCount: Int
            get() = selectedPhotos.size
    }

    /**
     * Only forwarded to photoUploadInteractor.uploadPhotos.
     */
    protected var supportsContent: Boolean = false
    /**
     * When false, getCropRect ignores cropRects and returns the full rectangle from 0 to 1 on both
     * axes.
     */
    protected var cropRequired: Boolean = true

    /**
     * Only loadMorePhotos assigns this job, and refresh cancels it before starting over.
     */
    protected var loadJob: Job? = null
    /**
     * Holds -2 until initialize sets it; it is passed as the target album when uploading.
     */
    protected var albumId: Long = -2L
    /**
     * Starts as true, so loadMorePhotos does nothing until the first refresh finishes or fails.
     */
    private var loadInProgress:Boolean = true

    /**
     * Replaced on each refresh and appended by loadMorePhotos. Saving state, focusing and
     * uploading all look photos up here by photoId.
     */
    val uploadPhotos: MutableList<UploadPhoto> = ArrayList()
    /**
     * Keyed by photoId and filled by setCropForPhoto and by restored state. refresh does not clear
     * it, so crops survive reloads and album switches.
     */
    val cropRects = HashMap<String, RectF>()

    protected val mutableStateFlow = MutableStateFlow(State())
    val stateFlow: StateFlow<State> = mutableStateFlow
    protected val mutableEffectFlow = MutableSharedFlow<Effect>()
    val effectFlow: Flow<Effect> = mutableEffectFlow

    /**
     * Called by initialize after saved state and tooltip state are applied and before the first
     * refresh.
     */
    abstract fun onInitialize(savedStateRegistryOwner: SavedStateRegistryOwner, param: Param)

    /**
     * Uses the savedStateRegistry API, where registering a second provider under the same key
     * throws. Each registry owner should therefore see this call only once.
     */
    fun initialize(savedStateRegistryOwner: SavedStateRegistryOwner, isSupportContent: Boolean,
                   isCropRequired: Boolean, toAlbumId: Long, param: Param
    ) {
        this.supportsContent = isSupportContent
        this.cropRequired = isCropRequired
        this.albumId = toAlbumId
        // The provider runs when state is saved. For example, with selected ids {a, c} and
        // uploadPhotos [a, b, c], it stores crops, the photos [a, c] and the current album.
        savedStateRegistryOwner.savedStateRegistry.registerSavedStateProvider(TAG) {
            val saveData = Bundle()
            SavedParams.setCropForPhotos(saveData, cropRects)
            val selectedIds = stateFlow.value.selectedPhotos.map { it.id }.toSet()
            val selectedUploadPhotos = uploadPhotos.filter { selectedIds.contains(it.photoId) }

            SavedParams.setSelectedPhotos(saveData, ArrayList(selectedUploadPhotos))
            SavedParams.setChoosenAlbum(saveData, stateFlow.value.currentAlbum)

            return@registerSavedStateProvider saveData
        }
        // Returns null on a fresh start, so nothing is restored. A restored album is kept by
        // refresh, because refresh only falls back to the first album when currentAlbum is null.
        savedStateRegistryOwner.savedStateRegistry.consumeRestoredStateForKey(TAG)?.let { restored ->
            SavedParams.getCropForPhotos(restored)?.let { cropForPhotos ->
                cropRects.putAll(cropForPhotos)
            }
            SavedParams.getSelectedPhotos(restored)?.toList()?.let {
                selectPhotos(it)
            }
            SavedParams.getChoosenAlbum(restored)?.let {
                mutableStateFlow.update { state ->  state.copy(currentAlbum = it) }
            }

        }
        // Mirrors the flag into state so the UI can read it; getCropRect itself uses the
        // cropRequired field.
        mutableStateFlow.update {
            it.copy(
                isCropRequired = isCropRequired
            )
        }
        updateTooltipState()
        onInitialize(savedStateRegistryOwner, param)
        refresh()
    }

    /**
     * Returns null when cropping is required and no rectangle has been stored for the photo.
     * onUploadClick drops such photos.
     */
    protected fun getCropRect(photoId: String): RectF? {
        return if (cropRequired) cropRects[photoId] else RectF(0F, 0F, 1F, 1F)
    }

    /**
     * A subclass returning false stops refresh after albums, and the state becomes Content with an
     * empty photo list.
     */
    protected open fun shouldLoadPhotos(): Boolean {
        return true
    }

    protected abstract suspend fun loadAlbums(): Result<AlbumListState>
    /**
     * Takes no arguments and serves both the first page and every later page, so any paging
     * position lives in the subclass. refresh calls clearSourceData before the first call.
     */
    protected abstract suspend fun loadPhotos(): Result<PhotoList>
    protected abstract fun clearSourceData()

    /**
     * Replaces the whole photo list with view objects built from the given photos. Each one is
     * marked selected when a given photo has a matching photoId. uploadPhotos is left as it is.
     */
    fun selectPhotos(selectedPhotos: List<UploadPhoto>) {
        val selectedPhotoVos = selectedPhotos
            .map { PhotoVo.fromUploadPhoto(it) }
            .map {
                if (selectedPhotos.any{ x -> x.photoId == it.id})
                    it.copy(isSelected = true)
                else it
            }
        mutableStateFlow.update {
            it.copy(
                photos = selectedPhotoVos,
            )
        }
    }

    /**
     * A null area removes the entry, so with cropping required getCropRect returns null for that
     * photo again. State.cropPhoto is not updated here.
     */
    fun setCropForPhoto(cropPhoto: CropPhoto) {
        val (photo, cropArea) = cropPhoto
        logTrace(this, "setCropForPhoto $photo, $cropArea")
        if (cropArea != null) {
            cropRects[photo.photoId] = cropArea
        } else {
            cropRects.remove(photo.photoId)
        }
    }

    fun refresh() {
        logTrace(this, "refresh")
        loadInProgress = true
        // Only the page-load job from loadMorePhotos is held in loadJob, so only that job is
        // cancelled.
        loadJob?.cancel()
        clearSourceData()
        mutableStateFlow.update {
            it.copy(
                choosePhotosState = ChoosePhotosState.Loading,
                photos = emptyList(),
                canLodMorePhotos = true,
            )
        }
        // Albums are fetched only when no album is chosen or the list is empty. Switching albums
        // via onChooseAlbum keeps the list, so only photos are reloaded.
        viewModelScope.launch {
            if (stateFlow.value.currentAlbum == null || stateFlow.value.albums.isEmpty()) {
                val albumResult = loadAlbums()
                logTrace(
                    this,
                    "refresh albumsResult = $albumResult"
                )

                // A failure, a null payload and an empty album list are all treated the same way,
                // as Error.
                if (albumResult !is Result.Success || albumResult.data == null || albumResult.data.albums.isEmpty()) {
                    mutableStateFlow.update {
                        it.copy(
                            choosePhotosState = ChoosePhotosState.Error,
                        )
                    }
                    loadInProgress = false
                    return@launch
                }
                val albumsListState = albumResult.data
                mutableStateFlow.update {
                    it.copy(
                        albums = albumsListState.albums,
                        canChooseAlbum = albumsListState.canChooseAlbum,
                        currentAlbum = stateFlow.value.currentAlbum ?: albumsListState.albums[0],
                    )
                }
            }
            if (!shouldLoadPhotos()) {
                mutableStateFlow.update {
                    it.copy(
                        choosePhotosState = ChoosePhotosState.Content,
                    )
                }
                loadInProgress = false
                return@launch
            }

            val photoResult = loadPhotos()
            logTrace(
                this,
                "refresh photosResult = $photoResult"
            )

            if (photoResult is Result.Success && photoResult.data != null) {
                val photos = photoResult.data.photos
                // refresh replaces the source list, while loadMorePhotos appends to it.
                uploadPhotos.clear()
                uploadPhotos.addAll(photos)
                mutableStateFlow.update {
                    it.copy(
                        choosePhotosState =
                        if (photos.isNotEmpty()) ChoosePhotosState.Content else
                            ChoosePhotosState.EmptyPhotosList,
                        photos = photos.map { PhotoVo.fromUploadPhoto(it) },
                        canLodMorePhotos = photoResult.data.canLoadMore
                    )
                }
                logTrace(this, "refresh photoResult size ${photos.size}")
                loadInProgress = false
            } else {
                logTrace(this, "refresh photoResult error")
                mutableStateFlow.update {
                    it.copy(choosePhotosState = ChoosePhotosState.Error,)
                }
                loadInProgress = false
            }
        }
    }

    /**
     * A click never deselects; it selects the photo if needed and then focuses it in the cropper.
     */
    fun onPhotoClick(id: String) {
        logTrace(this, "onPhotoClick: $id")
        if (!stateFlow.value.isPhotoSelected(id)) {
            updatePhotoSelection(id)
        }
        choosePhotoForCrop(id)
    }

    /**
     * Toggles the selection. The cropper moves to the photo only when it ends up selected;
     * deselecting leaves cropPhoto unchanged.
     */
    fun onPhotoSelectClick(id: String) {
        logTrace(this, "onPhotoSelectClick: $id")
        updatePhotoSelection(id)
        if (stateFlow.value.isPhotoSelected(id)) {
            choosePhotoForCrop(id)
        }
    }

    /**
     * Does nothing when the id is not in uploadPhotos.
     */
    private fun choosePhotoForCrop(photoId: String) {
        logTrace(this, "choosePhotoForCrop: $photoId")
        val cropPhoto = stateFlow.value.cropPhoto
        val photoSource = uploadPhotos.firstOrNull { it.photoId == photoId } ?: return
        val cropRect = getCropRect(photoId)

        // State changes only when something differs. Clicking the photo already in the cropper
        // with an unchanged rectangle causes no update. Otherwise the new CropPhoto is set and
        // isFocused becomes true only for the matching id.
        if (cropPhoto == null || cropPhoto.cropRect != cropRect || cropPhoto.photo != photoSource) {
            val newCropPhoto = CropPhoto(photoSource, cropRect)
            mutableStateFlow.update {
                it.copy(
                    cropPhoto = newCropPhoto,
                    photos = it.photos.map { vo ->
                        vo.copy(isFocused = vo.id == photoId)
                    }
                )
            }
        }
    }

    /**
     * A null id clears every selection, and any other id toggles just that photo.
     */
    private fun updatePhotoSelection(photoToHandleId: String?) {
        mutableStateFlow.update { state ->
            state.copy(
                photos = state.photos.map { photoVo ->
                    if (photoToHandleId == null) {
                        photoVo.copy(isSelected = false)
                    } else if (photoVo.id == photoToHandleId) {
                        photoVo.copy(isSelected = !photoVo.isSelected)
                    } else {
                        photoVo
                    }
                }
            )
        }
    }

    fun loadMorePhotos() {
        if (!stateFlow.value.canLodMorePhotos) {
            logDebug(this, "loadMorePhotos: canLoadMore = false, so why calling?")
            return
        }
        // loadInProgress is checked before launching and is also set by refresh(), so a load-more
        // call made during the first load or another page load does nothing and loadJob stays the
        // running page load that refresh() cancels.
        if (loadInProgress) return
        loadInProgress = true
        loadJob = viewModelScope.launch {
            val photoResult = loadPhotos()
            logTrace(
                this,
                "loadMorePhotos result = $photoResult"
            )
            if (photoResult is Result.Success && photoResult.data != null) {
                // Read after loadPhotos returns, so selection changes made while the page was
                // loading are kept.
                val prevPhotos = stateFlow.value.photos
                val newPhotos = photoResult.data.photos

                uploadPhotos.addAll(newPhotos)

                val newPhotoVos = newPhotos.map { PhotoVo.fromUploadPhoto(it) }
                mutableStateFlow.update {
                    it.copy(
                        photos = prevPhotos + newPhotoVos,
                        canLodMorePhotos = photoResult.data.canLoadMore
                    )
                }
            } else {
                // On failure the list and canLodMorePhotos stay as they were, so a later call can
                // try the same page again.
                mutableEffectFlow.emit(Effect.LoadingError)
            }
            loadInProgress = false
        }
    }

    /**
     * Marks the gallery tooltip as shown, while onSettingsClick marks the camera tooltip.
     */
    fun onMoreOptionsClick() {
        sessionSettingsGateway.setGalleryTooltipShown()
        updateTooltipState()
    }

    fun onSettingsClick() {
        sessionSettingsGateway.setCameraTooltipShown()
        updateTooltipState()
    }

    fun onUploadClick() {
        logTrace(this, "onUploadClick")

        val selectedPhotoIds = stateFlow.value.selectedPhotos.map { it.id }
        // With nothing selected but a photo open in the cropper, the photo in the cropper is
        // uploaded.
        val selectedPhotoSources =
            if (selectedPhotoIds.isEmpty() && stateFlow.value.cropPhoto != null) {
                listOfNotNull(stateFlow.value.cropPhoto?.photo)
            } else {
                uploadPhotos.filter { selectedPhotoIds.contains(it.photoId) }
            }
        // With cropping required, photos without a stored rectangle are dropped. If selected
        // photos a and b have only a rectangle for a, only a is uploaded.
        val previewPhotos = selectedPhotoSources.mapNotNull {
            val cropRect = getCropRect(it.photoId)
            if (cropRect != null) {
                CropPhotoNullSafety(it, cropRect)
            } else {
                null
            }
        }

        // Uploads the list as built, even when it is empty. The UploadStarted effect follows in a
        // coroutine.
        photoUploadInteractor.uploadPhotos(
            previewPhotos, albumId,
            supportsContent, cropRequired
        )
        viewModelScope.launch {
            mutableEffectFlow.emit(Effect.UploadStarted)
        }
    }

    /**
     * Choosing the album that is already current is ignored. Otherwise the panel is collapsed, the
     * cropper and selection are cleared, and photos are reloaded.
     */
    fun onChooseAlbum(album: UploadAlbum) {
        logTrace(this, "onChooseAlbum $album")
        if (stateFlow.value.currentAlbum?.albumId == album.albumId) {
            return
        }
        mutableStateFlow.update { it.copy(currentAlbum = album, extended = false, cropPhoto = null) }
        updatePhotoSelection(null)
        refresh()
    }

    fun toggleExtended() {
        mutableStateFlow.update {
            // Reads stateFlow.value rather than the update lambda's argument. A null value stays
            // null, while true and false swap.
            it.copy(extended = stateFlow.value.extended?.not())
        }
    }

    /**
     * The tooltip is remembered as shown for the session settings, then the state is re-read.
     */
    fun onGalleryTooltipShown() {
        sessionSettingsGateway.setGalleryTooltipShown()
        updateTooltipState()
    }

    fun onCameraTooltipShown() {
        sessionSettingsGateway.setCameraTooltipShown()
        updateTooltipState()
    }

    /**
     * Re-reads the tooltip state from the gateway on every call; nothing is cached here.
     */
    protected fun updateTooltipState() {
        mutableStateFlow.update {
            it.copy(tooltipState = sessionSettingsGateway.getPhotoCropTooltipState())
        }
    }

    companion object {
        /**
         * Key under which the provider is registered and restored state is consumed.
         */
        private const val TAG = "eigerbgien1"
    }
}
