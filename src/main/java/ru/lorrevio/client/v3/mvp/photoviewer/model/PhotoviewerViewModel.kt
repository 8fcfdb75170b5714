/*
 * Backs a photo viewer screen: init reads the screen arguments from a Bundle, builds one of three
 * interactors, and re-exposes that interactor's LiveData, so the screen observes the interactor
 * through this class. A non-empty preloaded list selects PreloadedPhotoviewerInteractor. Otherwise
 * the viewed id is compared with the logged-in user's id to choose the self or the other-user
 * interactor. Taps, deletes, votes and navigation are forwarded to the interactor or to
 * controllers, while notice requests raise a loading flag that blocks further primary taps until a
 * callback, a fallback branch or an activity result lowers it. One-off commands such as close go
 * out through a buffered channel read as a Flow, and init must run before loadData or any
 * interactor-backed property.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.model

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.LiveData

import javax.inject.Inject
import kotlin.Pair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.model.api.v5.ProfileMini
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.domain.social.advertising.IAdsSource
import ru.lorrevio.client.v2.network.api.data.IIncognitoStatus
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.IVote
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.VoteRequest
import ru.lorrevio.client.v3.domain.controller.ComplaintController
import ru.lorrevio.client.v3.domain.controller.EncountersController
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.domain.interactors.AdvertisingInteractor
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor
import ru.lorrevio.client.v3.mvp.photoviewer.interactor.EnemyPhotoviewerInteractor
import ru.lorrevio.client.v3.mvp.photoviewer.interactor.PhotoviewerInteractor
import ru.lorrevio.client.v3.mvp.photoviewer.interactor.SelfPhotoviewerInteractor
import ru.lorrevio.client.v3.ui.chat.ContactInteractor

import ru.lorrevio.client.v3.extension.delegate.bundle.base.ParcelableArrayPropertyDelegate
import unnamed.BundleBoolean
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import unnamed.Logger
import ru.lorrevio.client.v3.extension.delegate.bundle.base.LongBundleDelegate
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.PreloadedPhotoviewerInteractor

/**
 * Most injected controllers are handed to whichever interactor createInteractor builds;
 * noticeController, profileController, encountersController and accountGateway are also called
 * directly here.
 */
class PhotoviewerViewModel @Inject constructor(
    private val photoAlbumController: PhotoAlbumController,
    private val complaintController: ComplaintController,
    private val encountersController: EncountersController,
    private val accountGateway: AccountGateway,
    private val noticeController: NoticeController,
    private val uniNoticeRepository: UniNoticeRepository,
    private val profileController: ProfileController,
    private val advertisingInteractor: AdvertisingInteractor,
    private val canBlockInteractor: CanBlockInteractor,
    private val contactInteractor: ContactInteractor
) : BaseViewModel(), IPhotoviewerViewModel {

    /**
     * Reading this before init throws, because currentPhoto reaches the lateinit interactor;
     * afterwards it is null while no photo is current.
     */
    override val photoUrl: String?
        get() = currentPhoto.value?.url

    /**
     * Extension properties on Bundle shared by putArguments and init, so the keys written and the
     * keys read stay in one place; both bring them into scope with with(BundleArguments).
     */
    object BundleArguments {
        /**
         * Missing keys read back as -1L or false rather than null, so callers test for those
         * sentinels.
         */
        var Bundle.anketaId: Long by LongBundleDelegate(null, null, -1L)
        var Bundle.photoId: Long by LongBundleDelegate(null, null, -1L)
        /**
         * Held as a Parcelable array, so init must cast each element back to IPhoto; an element
         * that is not an IPhoto throws ClassCastException there.
         */
        var Bundle.preloadedPhotos: Array<Parcelable>? by ParcelableArrayPropertyDelegate(null, null)
        var Bundle.fromProfile: Boolean by BundleBoolean(null, null, false)
        var Bundle.isUserBlockedMode: Boolean by BundleBoolean(null, null, false)
    }

    /**
     * onPrimaryAction toggles between STATE_SHOW_PHOTO_ITEM or STATE_IDLE and STATE_HIDE_CONTROLS,
     * and loadData and retry set STATE_LOADING; the remaining values are never set in this class.
     */
    enum class PhotoviewerState {
        STATE_LOADING,
        STATE_IDLE,             //Состояне ожидания
        STATE_ERROR,
        STATE_SHOW_PHOTO_ITEM,
        STATE_SHOW_PROMO_ITEM,
        STATE_HIDE_CONTROLS;
    }

    /**
     * One-off commands for the screen.
     */
    sealed class Effect {
        /**
         * Sent by onClose; because the channel buffers, a Close sent while nobody collects effects
         * waits and is delivered once collection starts, to a single collector.
         */
        object Close : Effect()
    }

    companion object Factory {
        /**
         * Counterpart of init: every value written here is read back there through the same
         * BundleArguments property, so a new argument needs both sides.
         */
        fun putArguments(
            bundle: Bundle?,
            anketaId: Long,
            photoId: Long,
            preloadedPhotos: List<IPhoto>?,
            fromProfile: Boolean,
            isUserBlockedMode: Boolean
        ) {
            // A null bundle silently stores nothing. The null preloaded list stores nothing,
            // which init reads back as no preloaded photos.
            with(BundleArguments) {
                bundle?.anketaId = anketaId
                @Suppress("UNCHECKED_CAST")
                bundle?.preloadedPhotos = (preloadedPhotos as List<Parcelable>?)?.toTypedArray()
                bundle?.fromProfile = fromProfile
                bundle?.photoId = photoId
                bundle?.isUserBlockedMode = isUserBlockedMode
            }
        }
    }

    /**
     * Assigned only in createInteractor; every interactor-backed property and action below throws
     * if reached first, which isInitialized lets callers check.
     */
    private lateinit var interactor: PhotoviewerInteractor

    /**
     * The -1 values are placeholders until init runs; an id of -1 never matches a real
     * user.
     */
    override var anketaId: Long = -1
        private set
    /**
     * Stays true until createInteractor compares anketaId with the account's userId; voting and
     * the notice branches read this cached value rather than calling isSelf.
     */
    private var isSelfAccount: Boolean = true
    private var photoId: Long = -1L
    private var preloadedPhotos: List<IPhoto>? = null
    private var fromProfile: Boolean = false
    /**
     * Records whatever position selectPhoto receives, even one with no photo; onNextPhoto,
     * openPhoto and removal change the photo without touching it.
     */
    override var selectedPosition: Int? = null
        private set
    private var isUserBlockedMode: Boolean = false

    /**
     * BUFFERED capacity lets trySend in onClose succeed without suspending while there is room;
     * the send result is not checked.
     */
    private val effectChannel = Channel<Effect>(Channel.BUFFERED)

    override val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    override val profileId: Long
        get() = anketaId

    override val isInitialized: Boolean
        get() = ::interactor.isInitialized

    /**
     * Each getter reads the interactor on every access instead of caching, so it follows whichever
     * interactor createInteractor assigned last; observers attached earlier keep the previous
     * LiveData.
     */
    override val state: LiveData<PhotoviewerState> get() = interactor.state
    override val noDataEvent: NoDataEventLiveData get() = interactor.noDataEvent
    override val adsSource: LiveData<IAdsSource> get() = interactor.ads
    override val profile: LiveData<ProfileMini> get() = interactor.profile
    override val photos: LiveData<List<PhotoviewerPhoto>?> get() = interactor.photos
    override val currentPhoto: LiveData<PhotoviewerPhoto?> get() = interactor.currentPhoto
    override val isDefault: LiveData<Boolean> get() = interactor.isDefault
    override val isIncognito: LiveData<Boolean?> get() = interactor.isIncognito
    override val isPending: LiveData<Boolean> get() = interactor.isPending
    override val isVerified: LiveData<Boolean> get() = interactor.isVerified
    override val moderationStatus: LiveData<ModerationStatus?> get() = interactor.moderationStatus
    override val voteInformation: LiveData<VoteInformation> get() = interactor.voteInformation
    override val positionCounter: LiveData<Pair<Int, Int>> get() = interactor.positionInfo
    override val isLoading: LiveData<Boolean> get() = interactor.loading
    /**
     * Owned here rather than by the interactor, and copied from interactor.selfOwned each time
     * createInteractor runs.
     */
    override val isDeleteAvailable = MutableLiveData<Boolean>(false)
    override val isLoadingMore = MutableLiveData<Boolean>(false)

    /**
     * Blocks onPrimaryAction while true. postValue applies the value later on the main thread, so
     * value can still read the old state right after a post; it is lowered only by
     * noticeCallback's onError, the fallback branch of onPrimaryAction and onActivityResult.
     */
    private val loadingFlag = EventLiveData<Boolean>()
    /**
     * Shared by every notice request: a successful load only logs, so the flag stays raised after
     * a notice appears, while an error lowers it.
     */
    private val noticeCallback = object : Callbacks.ObjectCallback<INotice> {
        override fun onObjectLoaded(data: INotice) {
            Logger.log(this, "Error notice shown")
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            loadingFlag.postValue(false)
        }
    }

    /**
     * Compares against the account's current userId on each call, unlike isSelfAccount, which is
     * fixed when createInteractor runs.
     */
    fun isSelf(): Boolean {
        return anketaId == accountGateway.userId
    }

    /**
     * Traced choice: a preloaded list of 3 photos gives the preloaded interactor whoever owns
     * them; a null or empty list with anketaId equal to userId gives the self interactor; any
     * other id gives the other-user interactor, the only one that receives anketaId.
     */
    fun createInteractor() {
        isSelfAccount = anketaId == accountGateway.userId
        val preloaded = preloadedPhotos
        interactor =
            if (preloaded?.isNotEmpty() == true) {
                PreloadedPhotoviewerInteractor(
                    preloaded,
                    advertisingInteractor,
                    isUserBlockedMode
                )
            } else {
                if (isSelfAccount) {
                    SelfPhotoviewerInteractor(
                        photoAlbumController,
                        noticeController,
                        advertisingInteractor,
                        accountGateway
                    )
                } else {
                    EnemyPhotoviewerInteractor(
                        anketaId,
                        photoAlbumController,
                        complaintController,
                        profileController,
                        encountersController,
                        noticeController,
                        advertisingInteractor
                    )
                }
            }
        // Uses setValue, so createInteractor must be called on the main thread.
        isDeleteAvailable.value = interactor.selfOwned
    }

    fun getLoadingFlag(): EventLiveData<Boolean> {
        return loadingFlag
    }

    /**
     * Checks run in a fixed order and the first match wins: own pending photo, rejected,
     * moderation pending, incognito profile, then the controls toggle. For example, a rejected
     * photo on an incognito profile shows only the rejected notice.
     */
    fun onPrimaryAction() {
        if (loadingFlag.value == true) return
        if (isSelfAccount && currentPhoto.value?.pending == true) {
            showPendingNotice()
            return
        }

        if (currentPhoto.value?.moderationStatus == ModerationStatus.REJECTED) {
            showRejectedNotice()
            return
        }
        if (currentPhoto.value?.moderationStatus == ModerationStatus.PENDING) {
            showModerationNotice()
            return
        }
        if (isIncognito.value == true) {
            checkIncognitoAccess()
            return
        }
        // In STATE_LOADING, STATE_ERROR, STATE_SHOW_PROMO_ITEM or with no state yet, the tap only
        // lowers the loading flag.
        when (interactor.state.value) {
            PhotoviewerState.STATE_IDLE,
            PhotoviewerState.STATE_SHOW_PHOTO_ITEM -> interactor.state.setValue(PhotoviewerState.STATE_HIDE_CONTROLS)
            PhotoviewerState.STATE_HIDE_CONTROLS -> interactor.state.setValue(PhotoviewerState.STATE_SHOW_PHOTO_ITEM)
            else -> {
                loadingFlag.postValue(false)
            }
        }
    }

    private fun showRejectedNotice() {
        loadingFlag.postValue(true)
        noticeController.loadNotice(
            NoticeId.PHOTO_REJECTED.id,
            true,
            noticeCallback
        )
    }

    /**
     * Reached only for the viewer's own photos, since onPrimaryAction checks isSelfAccount before
     * calling it.
     */
    private fun showPendingNotice() {
        loadingFlag.postValue(true)
        noticeController.loadNotice(
            NoticeId.PHOTO_ON_PENDING.id,
            true,
            noticeCallback
        )
    }

    private fun showModerationNotice() {
        loadingFlag.postValue(true)
        noticeController.loadNotice(
            NoticeId.PHOTO_ON_MODERATION.id,
            true,
            noticeCallback
        )
    }

    /**
     * The viewer's own incognito profile gets a notice directly; for someone else's, the current
     * access status decides: declined shows the rejection notice, sent or pending shows the
     * already-sent notice, anything else sends a new request.
     */
    private fun checkIncognitoAccess() {
        loadingFlag.postValue(true)
        if (isSelfAccount) {
            showIncognitoEnabledNotice()
        } else {
            profileController.getIncognitoStatus(
                anketaId,
                object : Callbacks.ObjectCallback<IIncognitoStatus> {
                    override fun onObjectLoaded(status: IIncognitoStatus?) {
                        // A null status, like onError below, returns without lowering the loading
                        // flag raised above.
                        status ?: return
                        if (status.isDeclined()) {
                            showAccessRejectedNotice()
                        } else if (status.isSent() || status.isPending()) {
                            showAlreadySentNotice()
                        } else {
                            sendAccessRequest()
                        }
                    }

                    override fun onError(processErrorInfo: ProcessErrorInfo?) {
                        //do nothing
                    }
                })
        }

    }

    /**
     * Unlike the other notice helpers it is public, and it does not raise the loading flag itself;
     * checkIncognitoAccess raises it before calling.
     */
    fun showIncognitoEnabledNotice() {
        noticeController.loadNotice(
            NoticeId.INCOGNITO_IS_CURRENTLY_ENABLED.id,
            true,
            noticeCallback
        )
    }

    private fun showAccessRejectedNotice() {
        noticeController.loadNotice(
            NoticeId.INCOGNITO_ACCESS_REQUEST_REJECTED.id,
            true,
            noticeCallback
        )
    }

    private fun showAlreadySentNotice() {
        noticeController.loadNotice(
            NoticeId.INCOGNITO_ACCESS_REQUEST_ALREADY_SENT.id,
            true,
            noticeCallback
        )
    }

    override fun init(arguments: Bundle?) {
        with(BundleArguments) {
            // A bundle without the key yields -1 from LongBundleDelegate's default, not null, so the
            // fallback to the current user applies only when the bundle itself is null.
            anketaId = arguments?.anketaId ?: accountGateway.userId
            // An empty array gives an empty list, which createInteractor treats the same as no
            // preloaded photos.
            preloadedPhotos = arguments?.preloadedPhotos?.map { it as IPhoto }
            fromProfile = arguments?.fromProfile ?: false
            // A bundle without the key also yields the delegate's -1, so photoId is -1 in both
            // missing cases.
            photoId = arguments?.photoId ?: -1
            isUserBlockedMode = arguments?.isUserBlockedMode ?: false
        }
        // Arguments must be read before createInteractor picks an interactor type, and the
        // interactor must exist before loadData, since the lateinit interactor throws if it is
        // touched before assignment.
        createInteractor()
    }

    /**
     * STATE_LOADING is set before any work starts. initialize runs as a coroutine in
     * viewModelScope, cancelled when the view model is cleared, while onCreate is called right
     * after the launch, so onCreate can run before initialize completes.
     */
    override fun loadData() {
        interactor.state.value = PhotoviewerState.STATE_LOADING
        Logger.log(this, "Start loading data isSelfAccount=$isSelfAccount")
        viewModelScope.launch { interactor.initialize() }
        interactor.onCreate()
    }

    override fun retry() {
        // On retry, loading restarts and the last known photo is selected again once it is back.
        interactor.state.value = PhotoviewerState.STATE_LOADING
        interactor.reload()
    }

    /**
     * onRefresh and reloadProfile only reload, without the switch to STATE_LOADING that retry
     * makes first.
     */
    override fun onRefresh() {
        interactor.reload()
    }

    override fun reloadProfile() {
        interactor.reload()
    }

    override fun onResume() {
        interactor.onResume()
    }

    override fun onClose() {
        effectChannel.trySend(Effect.Close)
    }

    override fun onSetDefaultClick() = onMakeDefault()

    override fun onMakeDefault() {
        interactor.setMainPhoto()
    }

    override fun onDeleteClick() {
        interactor.deletePhoto()
    }

    /**
     * Drops the current photo (after the deletion was confirmed) and shows the one that took its
     * place, or the new last one when the removed photo was last.
     */
    override fun removeAndShowNextFromList() {
        // The position is read before removal. Example: 4 photos at position 3 leave 3,
        // coerceAtMost(2) picks index 2; position 1 picks the photo that moved into index 1. An
        // emptied list gives index -1, getOrNull returns null and nothing is selected.
        val position = interactor.position
        interactor.removeCurrentPhoto()
        val list = photos.value.orEmpty()
        list.getOrNull(position.coerceAtMost(list.size - 1))?.let { interactor.selectPhoto(it.id) }
    }

    override fun onNextPhoto() {
        val list = photos.value.orEmpty()
        if (list.isEmpty()) return
        // Wraps around: with 5 photos at position 4, (4 + 1) % 5 = 0 selects the first photo.
        interactor.selectPhoto(list[(interactor.position + 1) % list.size].id)
    }

    override fun selectPhoto(position: Int) {
        selectedPosition = position
        photos.value?.getOrNull(position)?.let { interactor.selectPhoto(it.id) }
    }

    override fun openPhoto(photoId: Long) {
        // Kept so getPhotoId can fall back to it while currentPhoto has no value.
        this.photoId = photoId
        interactor.selectPhoto(photoId)
    }

    /**
     * The currently displayed photo's id wins. The id passed in arguments is only a fallback,
     * -1 when absent, used before the photos have loaded.
     */
    fun getPhotoId(): Long {
        return currentPhoto.value?.id ?: photoId
    }

    fun isFromProfile(): Boolean {
        return fromProfile
    }

    /**
     * Only someone else's photo that the server marks as votable and that was not voted yet.
     */
    override fun canVote(): Boolean {
        val vote = voteInformation.value ?: return false
        return !isSelfAccount && vote.votable && !vote.votedByMe
    }

    override fun onVoteClick() {
        if (!canVote()) return
        // The photo is captured before the request, so a later vote result updates that photo's
        // vote data and publishes it even if another photo is showing by then.
        val photo = currentPhoto.value ?: return
        encountersController.likePhoto(photo.id, VoteRequest.SOURCE_PROFILE, object : Callbacks.VoteCallback {
            // Only a received vote changes anything; empty, limit, count and failure results are
            // ignored.
            override fun onVoteEmpty() = Unit

            override fun onVoteReceived(vote: IVote?) {
                // The counts are updated in place and re-published so the screen redraws.
                photo.voteInformation?.let {
                    it.votedByMe = true
                    it.likes += 1
                    interactor.voteInformation.value = it
                }
            }

            override fun onVoteLimitReached() = Unit

            override fun onVoteCountChanged(voteCount: Int) = Unit

            override fun onVoteCountLoaded(voteCount: Int) = Unit

            override fun onVoteFailed() = Unit
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // request code of the incognito access purchase screen
        if (requestCode == 10047) {
            // Lowers the flag raised by the incognito check; resultCode and data are not examined.
            loadingFlag.postValue(false)
        }
    }

    private fun sendAccessRequest() {
        // Uses the shared callback, so only a failed request lowers the loading flag.
        noticeController.loadIncognitoAccessRequest(anketaId, true, noticeCallback)
    }
}
