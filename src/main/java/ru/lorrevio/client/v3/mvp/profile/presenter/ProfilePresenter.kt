/*
 * Turns profile screen events into calls on the models the view supplies (the loading model, the
 * actions model and the profile interactor) and into navigator screens, some of them wrapped in
 * runWhenAttached. The push popup and photo upload requests are held back until onViewShown sets
 * isResumed. Before that, they only raise a pending flag that onViewShown replays. Lifecycle
 * callbacks drive loading: ON_START starts and refreshes the profile model, ON_RESUME asks for a
 * photo upload, and onAttach binds the push popup and opens the upload screen on each upload
 * event.
 */
package ru.lorrevio.client.v3.mvp.profile.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.PushPopupInteractor
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.mvp.profile.model.ProfileContract
import ru.lorrevio.client.v3.mvp.profile.model.ProfileLoadingContract
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import androidx.lifecycle.Observer
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadInteractor
import unnamed.ProfileActionsModel
import unnamed.ProfilePresenterContract
import unnamed.ProfileView

/**
 * Presenter for the Profile screen
 */
class ProfilePresenter(
    view: ProfileView,
    private val photoUploadInteractor: PhotoUploadInteractor,
    private val pushPopupInteractor: PushPopupInteractor,
    private val navigator: Navigator
) : BaseLifecyclePresenter<ProfileView>(view), ProfilePresenterContract {

    private var isPushPopupPending: Boolean = false
    private var isPhotoUploadPending: Boolean = false
    private var isResumed: Boolean = false

    override fun onShow() {
        getActionsModel().onProfileShown(anketaId)
    }

    override fun onViewShown() {
        isResumed = true
        if (isPushPopupPending) {
            showPendingPushPopup()
        }
        // A pending upload is replayed here only once the lifecycle is RESUMED. If ON_RESUME has
        // not arrived yet, the flag stays set, and onResume then calls requestPhotoUpload, which
        // goes through because isResumed is already true.
        if (isPhotoUploadPending && lifecycle.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            requestPhotoUpload()
        }
    }

    override fun onAttach() {
        // Binding happens only when isViewReady; otherwise onAttach does nothing. The observer is
        // tied to the presenter's lifecycle, so it gets upload events while that lifecycle is at
        // least started and is removed when it is destroyed, and each event it gets opens the
        // photo-for-popularity upload screen.
        if (isViewReady) {
            pushPopupInteractor.bind(view, getStartPoint(), null)
            photoUploadInteractor.uploadEvents.observe(lifecycle, Observer {
                navigator.openUploadContent(
                    view,
                    UploadContentScenario.PHOTO_FOR_POPULARITY_ONLY
                )
            })
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The actions model hears of the start before the loading model starts and refreshes.
        getActionsModel().onProfileStart(anketaId)
        anketaModel.start()
        anketaModel.refreshOnStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        requestPhotoUpload()
    }

    override fun onCloseClicked() {
        getProfileInteractor().close()
    }

    override fun onLikeClicked() {
        anketaModel.like()
    }

    override fun onFavoriteClicked() {
        getProfileInteractor().toggleFavorite(anketaId, contactId)
    }

    override fun onInterestSelected(interest: IInterest) {
        getProfileInteractor().selectInterest(interest)
    }

    override fun onReportCauseSelected(causeId: Int) {
        getActionsModel().reportProfile(anketaId, causeId, contactId)
    }

    override fun onAddToBlacklist() {
        getProfileInteractor().addToBlacklist(anketaId, contactId)
    }

    override fun onBuyGiftsClicked(caller: SalesCaller) {
        view.runWhenAttached {
            navigator.openGiftsShowcase(view, anketaId, coubstat, null, false, false, false, null, caller)
        }
    }

    override fun onBuyVipClick() {
        view.runWhenAttached {
            // Unlike onBuyGiftsClicked, this passes true as the fifth argument and a fixed
            // SalesCaller instead of a given caller.
            navigator.openGiftsShowcase(
                view, anketaId, coubstat, null, true,
                false, false, null, SalesCaller.ANKETA_GIFTBUTTON_GIFT
            )
        }
    }

    override fun onChatClicked(fromWink: Boolean) {
        view.runWhenAttached {
            openChatScreen(fromWink)
        }
    }

    override fun onPhotoClicked(photoId: Long) {
        view.runWhenAttached {
            openPhotoViewer(photoId)
        }
    }

    override fun onPromoClicked(promo: PromoType) {
        // Promo types not listed here are ignored.
        when (promo) {
            PromoType.TEAMO_NOT_PASSED -> getProfileInteractor().openTeamo()
            PromoType.TEAMO_COMPATIBILITY -> {
                navigator.openTeamoCompatibility(view, anketaId)
            }
            PromoType.ASTROSTAR -> {
                navigator.openAstrostar(view, anketaId)
            }
            PromoType.VIBER -> {
                navigator.openUrlView(view, "https://chats.example/sample_bot")
            }
            else -> { /* do nothing */
            }
        }
    }

    override fun onAddToFriends() {
        getProfileInteractor().addToFriends(anketaId)
    }

    override fun onRefresh() {
        anketaModel.refresh()
    }

    override fun onRetry() {
        anketaModel.reload()
    }

    override fun showPendingPushPopup() {
        // The popup is shown with source PROFILE, and the flag cleared, only after onViewShown has
        // run; earlier calls just mark it pending for onViewShown.
        if (isResumed) {
            pushPopupInteractor.showPopup(PushPopupInteractor.SourceType.PROFILE)
            isPushPopupPending = false
        } else {
            isPushPopupPending = true
        }
    }

    override fun openProfile(profileId: Int, placeCode: PlaceCode) {
        navigator.openProfile(view, profileId, placeCode)
    }

    override fun hideGiftComment(giftId: Int) {
        // The reload runs in the callback passed to the interactor, so it waits for that call.
        getProfileInteractor().hideGiftComment(giftId) {
            anketaModel.reload()
        }
    }

    override fun restorePendingPhoto() {
        getProfileInteractor().run {
            getPendingPhotoId()?.let {
                openPhotoViewer(it)
            }
            // This is cleared whether or not an id was stored, so a stored photo opens at most
            // once.
            setPendingPhotoId(null)
        }
    }

    fun openChatScreen(fromWink: Boolean) =
        navigator.openChat(view, anketaId, false, fromWink)

    fun openPhotoViewer(photoId: Long) =
        navigator.openPhotoViewer(view, anketaId, photoId)

    fun requestPhotoUpload() {
        // The request is postponed until the view has been shown
        if (isResumed) {
            // The interactor is not asked again if an upload was already requested, yet the
            // pending flag is still cleared.
            if (!photoUploadInteractor.isUploadRequested()) {
                photoUploadInteractor.requestUpload()
            }
            isPhotoUploadPending = false
        } else {
            isPhotoUploadPending = true
        }
    }

    private val anketaId: Int
        get() = anketaModel.anketaId

    private val contactId: Int?
        get() = anketaModel.getProfileLiveData().value?.contactId

    private val coubstat: CoubstatFromEvent
        get() = anketaModel.getCoubstatFromEvent()

    private val anketaModel: ProfileLoadingContract
        get() = view.getProfileModel()

    private fun getActionsModel(): ProfileActionsModel = view.getActionsModel()

    private fun getProfileInteractor(): ProfileContract = view.getProfileInteractor()
}
