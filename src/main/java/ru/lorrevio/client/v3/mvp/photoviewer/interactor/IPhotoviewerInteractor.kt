/*
 * Describes the observable state and the actions of a photo viewer. Implementations hold the photo
 * list and the current photo, and expose per-photo flags, votes, position, ads and loading state
 * as LiveData for the view to observe. Lifecycle hooks and actions such as selecting, deleting,
 * restoring or making a photo main let the view drive the implementation. A shared extension turns
 * network album photos into viewer photos.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ru.lorrevio.client.model.api.v5.ProfileMini
import ru.lorrevio.client.v2.domain.album.OmniPhotoModerationStatus
import ru.lorrevio.client.v2.domain.social.advertising.IAdsSource
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto
import ru.lorrevio.client.v2.view.support.utility.omniAlbumPhotoUrl
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.photoviewer.model.ModerationStatus
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerPhoto
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerViewModel
import ru.lorrevio.client.v3.mvp.photoviewer.model.VoteInformation

/**
 * Most members are mutable LiveData, so their values must be set on the main thread.
 */
interface IPhotoviewerInteractor {
    val photos: MutableLiveData<List<PhotoviewerPhoto>?>
    val currentPhoto: MutableLiveData<PhotoviewerPhoto?>

    val moderationStatus: MutableLiveData<ModerationStatus?>
    val ads: LiveData<IAdsSource>
    val isDefault: MutableLiveData<Boolean>
    val isPending: MutableLiveData<Boolean>

    val loading: MutableLiveData<Boolean>
    val isVerified: MutableLiveData<Boolean>
    val isIncognito: MediatorLiveData<Boolean?>

    val voteInformation: MutableLiveData<VoteInformation>
    val liked: MutableLiveData<Boolean>

    /**
     * Holds a one-based index and the list size; for the third of five photos, refreshPhotoState
     * stores (3, 5).
     */
    val positionInfo: MutableLiveData<Pair<Int, Int>>

    val state: MutableLiveData<PhotoviewerViewModel.PhotoviewerState>

    val profile: MutableLiveData<ProfileMini>

    /**
     * Observers react to every assignment, because refreshPhotoState re-assigns this to its own
     * value to force a redraw.
     */
    val refreshTrigger: MediatorLiveData<Boolean>
    val noDataEvent: NoDataEventLiveData
    val actionsEnabled: MutableLiveData<Boolean>
    val selfOwned: Boolean
    suspend fun initialize()

    fun onCreate()
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun selectPhoto(photoId: Long)
    fun reload()
    fun deletePhoto()
    fun setMainPhoto()
    fun removeCurrentPhoto()
    fun restorePhoto()

    /**
     * Declared as a member extension, so it can only be called where an implementation is the
     * receiver. It keeps the input order and size, one viewer photo per album photo.
     */
    fun List<IOmniAlbumPhoto>.convertPhotos(): List<PhotoviewerPhoto> {
        return map {
            PhotoviewerPhoto(
                id = it.photoId,
                url = it.omniAlbumPhotoUrl(),
                isVerified = it.verified,
                isVertical = it.portrait,
                isDefault = it.main,
                moderationStatus = when (it.moderationStatus) {
                    // The when has no else branch, so a new network status must be mapped here
                    // before the code compiles.
                    OmniPhotoModerationStatus.APPROVED -> ModerationStatus.APPROVED
                    OmniPhotoModerationStatus.PENDING -> ModerationStatus.PENDING
                    OmniPhotoModerationStatus.REJECTED -> ModerationStatus.REJECTED
                },
                pending = it.pending,
                voteInformation = VoteInformation(
                    likes = it.likes,
                    votedByMe = it.voted,
                    votable = it.voteable,
                    liked = it.liked
                )
            )
        }
    }

    /**
     * Gates whether refreshPhotoState writes the liked, isDefault and moderationStatus fields.
     */
    fun isDefaultPhotoMode(): Boolean
}
