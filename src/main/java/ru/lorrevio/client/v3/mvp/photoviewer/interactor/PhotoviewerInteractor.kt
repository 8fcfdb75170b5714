/*
 * Abstract base for photo viewer interactors. It backs the ads, verified, default, pending, liked
 * and moderation fields with its own LiveData, and subclasses supply the photo list and the other
 * state. Selecting a photo by id finds it in photos, records its position, sets it as current,
 * then refreshPhotoState copies that photo's fields into the observable state. initialize loads
 * ads once unless they are force-blocked. Most lifecycle hooks do nothing here.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.lorrevio.client.v2.domain.social.advertising.IAdsSource
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v3.domain.interactors.AdvertisingInteractor
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.mvp.photoviewer.model.ModerationStatus

abstract class PhotoviewerInteractor(
    val advertising: AdvertisingInteractor,
    val adsForceBlocked: Boolean = false
) : IPhotoviewerInteractor {

    override val liked = MutableLiveData<Boolean>()
    val adsSource = MutableLiveData<IAdsSource>()
    /**
     * This read-only view is only written by initialize.
     */
    override val ads: LiveData<IAdsSource> get() = adsSource

    /**
     * Zero-based index into photos. It stays unchanged when selectPhoto gets an unknown id.
     */
    var position: Int = 0

    val verified = MutableLiveData<Boolean>()
    val photoDefault = MutableLiveData<Boolean>()
    val pending = MutableLiveData<Boolean>()

    override val moderationStatus = MutableLiveData<ModerationStatus?>()

    override val isDefault: MutableLiveData<Boolean> get() = photoDefault
    override val isPending: MutableLiveData<Boolean> get() = pending

    override val isVerified: MutableLiveData<Boolean>
        get() = verified

    /**
     * Gives -1 when no photo is selected.
     */
    val currentPhotoId: Long
        get() = currentPhoto.value?.id ?: -1

    override fun onPause() = Unit

    override fun onDestroy() {
    }

    override fun selectPhoto(photoId: Long) {
        // A null list or an unknown id returns early, so the current photo and the state keep
        // their old values.
        val photoModel = photos.value?.firstOrNull { it.id == photoId } ?: return
        position = photos.value?.indexOf(photoModel) ?: 0
        currentPhoto.value = photoModel
        refreshPhotoState()
    }

    override fun onResume() = Unit

    override suspend fun initialize() {
        if (adsForceBlocked) {
            return
        }
        // When the result has no data, adsSource stays unset. Setting it requires the main thread.
        advertising.checkAvailabilityAndLoadAds(PlacementType.PHOTO_VIEWER)
            .getDataOrNull()
            ?.let { adsSource.value = it.adsSource }
    }

    override fun onStart() = Unit

    override fun onStop() = Unit

    /**
     * Does nothing without a current photo.
     */
    fun refreshPhotoState() {
        val photoModel = currentPhoto.value ?: return
        // Re-emit the current value so observers update for the new photo
        isIncognito.value = isIncognito.value
        loading.value = true
        positionInfo.value =
            Pair((photos.value?.indexOf(photoModel) ?: 0) + 1, photos.value?.size ?: 0)
        val objectVoteInformation = photoModel.voteInformation
        // A photo without vote information leaves the previous photo's votes showing.
        if (objectVoteInformation != null) {
            voteInformation.value = objectVoteInformation
        }
        isVerified.value = photoModel.isVerified
        if (isDefaultPhotoMode()) {
            // liked is filled from canBeDefault, not from the photo's vote state.
            liked.value = photoModel.canBeDefault
            isDefault.value = photoModel.isDefault
            // A null status keeps the earlier value.
            photoModel.moderationStatus?.also {
                moderationStatus.value = it
            }
        }
        isPending.value = photoModel.pending
        // Assigning the same value still notifies the observers of LiveData.
        refreshTrigger.value = refreshTrigger.value
        loading.value = loading.value
    }
}
