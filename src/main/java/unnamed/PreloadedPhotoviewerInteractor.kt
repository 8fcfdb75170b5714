/*
 * Builds the viewer's photo list from the photos it was given and publishes it together with the
 * idle state, first on onCreate and again on each reload. Every edit action is a no-op, and
 * loading and actionsEnabled stay at the false they start with, because no method here changes
 * them.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.model.api.v5.ProfileMini
import ru.lorrevio.client.v3.domain.interactors.AdvertisingInteractor
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.photoviewer.interactor.PhotoviewerInteractor
import ru.lorrevio.client.v3.mvp.photoviewer.model.ModerationStatus
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerPhoto
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerViewModel
import ru.lorrevio.client.v3.mvp.photoviewer.model.VoteInformation

/**
 * Interactor over photos handed to the viewer by the opening screen: nothing is loaded, the list
 * is fixed and cannot be edited. In blocked-user mode no ads are loaded.
 */
class PreloadedPhotoviewerInteractor(
    private val preloadedPhotos: List<IPhoto>,
    advertisingInteractor: AdvertisingInteractor,
    isUserBlockedMode: Boolean
) : PhotoviewerInteractor(advertisingInteractor, isUserBlockedMode) {

    override val state = MutableLiveData<PhotoviewerViewModel.PhotoviewerState>()
    override val photos = MutableLiveData<List<PhotoviewerPhoto>?>()
    override val currentPhoto = MutableLiveData<PhotoviewerPhoto?>()
    override val loading = MutableLiveData<Boolean>().apply { value = false }
    override val isIncognito = MediatorLiveData<Boolean?>()
    override val actionsEnabled = MutableLiveData<Boolean>().apply { value = false }
    override val profile = MutableLiveData<ProfileMini>()
    override val noDataEvent = NoDataEventLiveData()
    /**
     * Fixed to false, so the preloaded photos are never marked as the user's own.
     */
    override val selfOwned = false
    override val positionInfo = MutableLiveData<Pair<Int, Int>>()
    override val voteInformation = MutableLiveData<VoteInformation>()
    override val refreshTrigger = MediatorLiveData<Boolean>()

    /**
     * Nothing is fetched: creating the interactor publishes the preloaded list at once.
     */
    override fun onCreate() = reload()

    override fun isDefaultPhotoMode(): Boolean = true

    override fun reload() {
        // Each call maps preloadedPhotos again into a fresh list, so repeated reloads give equal
        // contents. An empty input publishes an empty list, not null.
        photos.value = preloadedPhotos.map {
            PhotoviewerPhoto(
                id = it.id,
                url = it.largePhotoUrl,
                isDefault = it.isDefault,
                moderationStatus = when (it.status) {
                    // Only STATUS_APPROVED and STATUS_BLOCKED are matched. For example, a blocked
                    // photo shows as REJECTED, and any other status value shows as PENDING.
                    IPhoto.STATUS_APPROVED -> ModerationStatus.APPROVED
                    IPhoto.STATUS_BLOCKED -> ModerationStatus.REJECTED
                    else -> ModerationStatus.PENDING
                }
            )
        }
        // Set after photos, so by the time the idle state is published, photos.value already holds
        // the list.
        state.value = PhotoviewerViewModel.PhotoviewerState.STATE_IDLE
    }

    /**
     * The fixed list cannot change, so deleting, setting the main photo, removing and restoring
     * are deliberately empty.
     */
    override fun deletePhoto() = Unit

    override fun setMainPhoto() = Unit

    override fun removeCurrentPhoto() = Unit

    override fun restorePhoto() = Unit
}
