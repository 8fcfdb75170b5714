package ru.lorrevio.client.v3.mvp.photoviewer.model

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.LiveData

import javax.inject.Inject
import kotlin.Pair

import ru.lorrevio.client.model.api.ComplaintType
import ru.lorrevio.client.model.api.IComplaintCause
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.model.api.v5.ProfileMini
import ru.lorrevio.client.v2.network.api.data.IComplaintCausesList
import ru.lorrevio.client.v2.network.api.data.IIncognitoStatus
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.ComplaintController
import ru.lorrevio.client.v3.domain.controller.EncountersController
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.domain.interactors.AdvertisingInteractor
import ru.lorrevio.client.v3.mvp.photoviewer.interactor.EnemyPhotoviewerInteractor
import ru.lorrevio.client.v3.mvp.photoviewer.interactor.PhotoviewerInteractor
import ru.lorrevio.client.v3.mvp.photoviewer.interactor.SelfPhotoviewerInteractor

import unnamed.BundleParcelableArray
import unnamed.BundleBoolean
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData as EventSource
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo as ErrorInfo
import unnamed.StateFlowBool as ObservableData
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import unnamed.BundleInt
import unnamed.PhotoviewerEvent
import unnamed.Logger
import unnamed.PhotoItem
import unnamed.BundleLong
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData as ActionLiveEvent
import unnamed.PreloadedPhotoviewerInteractor
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback as RequestCallback
import unnamed.RequestDataCallback
import unnamed.StateFlowBool as StateLiveData
import unnamed.LoadingError

class PhotoviewerViewModel @Inject constructor(
    private val photoAlbumController: PhotoAlbumController,
    private val complaintController: ComplaintController,
    private val encountersController: EncountersController,
    private val accountGateway: AccountGateway,
    private val noticeController: NoticeController,
    private val profileController: ProfileController,
    private val advertisingInteractor: AdvertisingInteractor
) : BaseViewModel(), PhotoviewerModel {

    override fun getPhotoUrl(): String? {
        return getPhotoInfo().value?.url
    }

    object BundleArguments {
        /**
         * Missing keys read back as -1, -1L or false rather than null, so callers test for those
         * sentinels.
         */
        var Bundle.anketaId: Int by BundleInt(null, null, -1)
        var Bundle.photoId: Long by BundleLong(null, null, -1L)
        var Bundle.preloadedPhotos: Array<Parcelable?>? by BundleParcelableArray(null, null)
        var Bundle.fromProfile: Boolean by BundleBoolean(null, null, false)
        var Bundle.isUserBlockedMode: Boolean by BundleBoolean(null, null, false)
    }

    enum class PhotoviewerState {
        STATE_LOADING,
        STATE_IDLE,             //Состояне ожидания
        STATE_ERROR,
        STATE_SHOW_PHOTO_ITEM,
        STATE_SHOW_PROMO_ITEM,
        STATE_HIDE_CONTROLS;
    }

    companion object Factory {
        fun putArguments(
            bundle: Bundle?,
            anketaId: Int,
            photoId: Long,
            preloadedPhotos: List<IPhoto>?,
            fromProfile: Boolean,
            isUserBlockedMode: Boolean
        ) {
            // A null bundle silently stores nothing. The null preloaded list is stored as a null
            // array, which loadArguments reads back as no preloaded photos.
            with(BundleArguments) {
                bundle?.anketaId = anketaId
                bundle?.preloadedPhotos = preloadedPhotos?.toTypedArray<Parcelable?>()
                bundle?.fromProfile = fromProfile
                bundle?.photoId = photoId
                bundle?.isUserBlockedMode = isUserBlockedMode
            }
        }
    }

    private lateinit var interactor: PhotoviewerInteractor

    /**
     * The -1 values are placeholders until loadArguments runs; an id of -1 never matches a real
     * user.
     */
    private var anketaId: Int = -1
    private var isSelfAccount: Boolean = true
    private var photoId: Long = -1L
    private var preloadedPhotos: List<IPhoto>? = null
    private var fromProfile: Boolean = false
    private var selectedPosition: Int? = null
    private var isUserBlockedMode: Boolean = false

    private val complaintCauses = StateLiveData<Pair<Boolean, List<IComplaintCause>?>>()

    /**
     * Shared by all notice paths as a busy marker: set before a notice or request, cleared on
     * error or when the purchase screen returns.
     */
    private val loadingFlag = EventSource<Boolean>()
    private val noticeCallback = object : RequestDataCallback<INotice>() {
        override fun onDataReceived(data: INotice) {
            Logger.log(this, "Error notice shown")
        }

        override fun onError(processErrorInfo: ErrorInfo?) {
            // Only the error path clears the flag here. A received notice leaves it set, so
            // primary actions stay blocked after a notice is shown.
            loadingFlag.postValue(false)
        }
    }

    override fun observeEvents(): ObservableData<PhotoviewerEvent> {
        return interactor.observeEvents()
    }

    override fun observeLoading(): StateLiveData<Boolean> {
        return interactor.observeLoading()
    }

    override fun observeSelfFlag(): ObservableData<Boolean> {
        return interactor.observeSelfFlag()
    }

    override fun isSelf(): Boolean {
        return anketaId == accountGateway.userId
    }

    override fun observeControlsVisible(): StateLiveData<Boolean> {
        return interactor.observeControlsVisible()
    }

    override fun onActionRequested() {
        interactor.onActionRequested()
    }

    override fun getComplaintCauses(): StateLiveData<Pair<Boolean, List<IComplaintCause>?>> = complaintCauses

    override fun getPhotoInfo(): StateLiveData<PhotoItem?> {
        return interactor.getPhotoInfo()
    }

    override fun getModerationStatus(): StateLiveData<ModerationStatus?> {
        return interactor.getModerationStatus()
    }

    override fun observePhotoPosition(): StateLiveData<Pair<Int, Int>?> {
        return interactor.observePhotoPosition()
    }

    override fun resetInteractor() = interactor.resetInteractor()

    fun getInteractorPhotoId() = interactor.getPhotoId()

    override fun onShown() {
        interactor.onShown()
    }


    override fun onPageSelected(position: Int) {
        setPosition(position)
    }

    override fun observePhotoList(): StateLiveData<List<PhotoItem>> {
        return interactor.observePhotoList()
    }

    override fun getProfile(): StateLiveData<ProfileMini?> {
        return interactor.getProfile()
    }

    override fun observeViewState(): StateLiveData<PhotoviewerState> {
        return interactor.observeViewState()
    }

    override fun observeError(): StateLiveData<LoadingError?> {
        return interactor.observeError()
    }

    override fun sendComplaint(causeId: Int) {
        // The complaint targets the interactor's current photo id, not the id from the arguments,
        // so it follows paging.
        complaintController.makeComplaint(
            anketaId,
            ComplaintType.PHOTO,
            getInteractorPhotoId(),
            causeId,
            object : RequestCallback() {
                override fun onError(processErrorInfo: ErrorInfo?) {
                    //do nothing
                }

                override fun onSuccess(successMessage: String?) {
                    showMessage("Success making complaint")
                }
            })
    }


    fun createInteractor() {
        // This is computed once per interactor, so isSelfAccount reflects anketaId at creation
        // time. isSelf() instead re-reads it on every call.
        isSelfAccount = anketaId == accountGateway.userId
        // Preloaded photos take priority over account ownership. A non-empty preloaded list always
        // gets PreloadedPhotoviewerInteractor, even for the user's own profile, while an empty
        // list falls through as if none were passed.
        interactor =
            if (preloadedPhotos?.isNotEmpty() == true) {
                PreloadedPhotoviewerInteractor(
                    preloadedPhotos,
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

    }

    override fun isDefault(): StateLiveData<Boolean> {
        return interactor.isDefault()
    }

    override fun observeIncognito(): ObservableData<Boolean> {
        return interactor.observeIncognito()
    }

    override fun getLoadingFlag(): EventSource<Boolean> {
        return loadingFlag
    }


    override fun onPrimaryAction() {
        // A true loading flag means a notice or incognito request is already in flight, so
        // repeated taps are ignored until a callback or onActivityResult clears it.
        if (loadingFlag.value == true) return
        // The checks run in priority order: own pending photo, then rejected, then under
        // moderation, then incognito. Only when none applies does the tap toggle the controls.
        if (isSelfAccount && getPhotoInfo().value?.isOnPending == true) {
            showPendingNotice()
            return
        }

        if (getPhotoInfo().value?.moderationStatus == ModerationStatus.REJECTED) {
            showRejectedNotice()
            return
        }
        if (getPhotoInfo().value?.moderationStatus == ModerationStatus.PENDING) {
            showModerationNotice()
            return
        }
        if (observeIncognito().value == true) {
            checkIncognitoAccess()
            return
        }
        // A tap alternates between showing and hiding controls. In loading, error or promo states
        // it just releases the loading flag.
        when (observeViewState().value) {
            PhotoviewerState.STATE_IDLE,
            PhotoviewerState.STATE_SHOW_PHOTO_ITEM -> observeViewState().setValue(PhotoviewerState.STATE_HIDE_CONTROLS)
            PhotoviewerState.STATE_HIDE_CONTROLS -> observeViewState().setValue(PhotoviewerState.STATE_SHOW_PHOTO_ITEM)
            else -> {
                loadingFlag.postValue(false)
            }
        }
    }

    override fun isPending(): StateLiveData<Boolean> {
        return interactor.isPending()
    }

    private fun showRejectedNotice() {
        loadingFlag.postValue(true)
        noticeController.loadNotice(
            NoticeId.PHOTO_REJECTED.id,
            true,
            noticeCallback
        )
    }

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

    override fun isVerified(): StateLiveData<Boolean> {
        return interactor.isVerified()
    }

    /**
     * The flag is raised before branching. The remote branch can still leave it set, because its
     * error path and null status return without clearing it.
     */
    private fun checkIncognitoAccess() {
        loadingFlag.postValue(true)
        if (isSelfAccount) {
            showIncognitoEnabledNotice()
        } else {
            profileController.getIncognitoStatus(
                anketaId,
                object : RequestDataCallback<IIncognitoStatus>() {
                    override fun onDataReceived(status: IIncognitoStatus?) {
                        // A null status ends silently and leaves the loading flag raised.
                        status ?: return
                        if (status.isDeclined()) {
                            showAccessRejectedNotice()
                        } else if (status.isSent() || status.isPending()) {
                            showAlreadySentNotice()
                        } else {
                            sendAccessRequest()
                        }
                    }

                    override fun onError(processErrorInfo: ErrorInfo?) {
                        //do nothing
                    }
                })
        }

    }

    override fun onStopRequested() {
        interactor.onStopRequested()
    }

    override fun setPosition(position: Int?) {
        selectedPosition = position
    }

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

    override fun loadArguments(bundle: Bundle?) {
        with(BundleArguments) {
            // A bundle without the key yields -1 from BundleInt's default, not null, so the
            // fallback to the current user applies only when the bundle itself is null.
            anketaId = bundle?.anketaId ?: accountGateway.userId
            // The cast throws ClassCastException if a preloaded element does not implement IPhoto.
            // putArguments only ever stores IPhoto items.
            preloadedPhotos = bundle?.preloadedPhotos?.map { it as IPhoto }
            fromProfile = bundle?.fromProfile ?: false
            photoId = bundle?.photoId ?: -1
            isUserBlockedMode = bundle?.isUserBlockedMode ?: false
        }
        // The order matters here. Arguments must be read before createInteractor picks an
        // interactor type, and the interactor must exist before startLoading, since the lateinit
        // interactor throws if it is touched before assignment.
        createInteractor()
        startLoading()
    }


    override fun getAnketaId(): Int {
        return anketaId
    }

    override fun startLoading() {
        observeViewState().setValue(PhotoviewerState.STATE_LOADING)
        Logger.log(this, "Start loading data isSelfAccount=$isSelfAccount")
        interactor.startLoading()
    }


    override fun observeAction(): ActionLiveEvent {
        return interactor.observeAction()
    }


    override fun onRefresh() {
        interactor.onRefresh()
    }


    override fun setPhotoId(photoId: Long) {
        interactor.setPhotoId(photoId)
    }

    override fun getPhotoId(): Long {
        // The currently displayed photo's id wins. The id passed in arguments is only a fallback,
        // -1 when absent, used before photo info has loaded.
        return getPhotoInfo().value?.photoId ?: photoId
    }

    override fun getPosition(): Int? {
        return selectedPosition
    }

    override fun onPhotoChanged() {
        interactor.onPhotoChanged()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // request code of the incognito access purchase screen
        if (requestCode == 10047) {
            loadingFlag.postValue(false)
        }
    }

    private fun sendAccessRequest() {
        noticeController.loadIncognitoAccessRequest(anketaId.toLong(), true, noticeCallback)
    }

    override fun onRetry() {
        // On retry, loading restarts from the last known photo id rather than from the start of
        // the album.
        interactor.setPhotoId(getPhotoId())
    }

    override fun getComplaintCausesLiveData(): LiveData<Pair<Boolean, List<IComplaintCause>?>> = getComplaintCauses()

    override fun isFromProfile(): Boolean {
        return fromProfile
    }

    override fun loadComplaintCauses() {
        complaintController.getComplaintCauses(
            anketaId, ComplaintType.PHOTO, getInteractorPhotoId(),
            object : RequestDataCallback<IComplaintCausesList>() {
                override fun onDataReceived(data: IComplaintCausesList?) {
                    // The first pair element records whether the interactor considers the viewed
                    // profile the user's own. It is false when that flag has not yet emitted.
                    getComplaintCauses().setValue(
                        Pair(
                            interactor.observeSelfFlag().value == true,
                            data?.getCauses()
                        )
                    )
                }

                override fun onError(processErrorInfo: ErrorInfo?) {
                    // do nothing
                }
            }
        )
    }

}
