/*
 * Backs the profile screen: it reports entry to the screen when created, keeps a redirection photo
 * id read from the screen arguments, and forwards user actions (favorites, wink, interest search,
 * notices, gift comment) to the controllers. Results come back through callbacks and reach the
 * view as one-off events on the EventLiveData fields. Favorite changes go to the server first, and
 * the local contact repository is updated only after that succeeds. The only mutable state is
 * redirectionPhotoId, which readArguments and setRedirectionPhotoId write and
 * getRedirectionPhotoId returns.
 */
package ru.lorrevio.client.v3.mvp.profile.model

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.GiftController
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.domain.controller.SearchController
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.BundleBoolean
import unnamed.BundleLong
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.repository_module.contacts.ContactRepository
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.Logger
import unnamed.ResultCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback
import ru.lorrevio.client.core_module.search.SearchRepository
import unnamed.WinkRequestCallback

/**
 * All collaborators come in through the constructor, and none of them is created here. Callers see
 * the actions through ProfileContract.
 */
class ProfileViewModel(private val profileController: ProfileController,
                       private val searchController: SearchController,
                       private val globalScreenInteractor: GlobalScreenEventInteractor,
                       private val searchRepository: SearchRepository,
                       private val giftController: GiftController,
                       private val noticeController: NoticeController,
                       private val accountGateway: AccountGateway,
                       private val contactRepository: ContactRepository) :
    BaseViewModel(), ProfileContract {
    /**
     * Replaces any value taken from the arguments, so whichever of this and readArguments runs
     * last decides the value.
     */
    override fun setRedirectionPhotoId(photoId: Long?) {
        redirectionPhotoId = photoId
    }

    /**
     * The view receives one of these values, picked by applyVisibility from its two flags.
     */
    enum class VisibilityState {
        SHOW,
        SHOW_ANIMATED,
        HIDE,
        HIDE_ANIMATED
    }

    /**
     * событие изменения состояния избранного: true - анкета добавлена, false - удалена
     */
    val favoriteState = EventLiveData<Boolean>()

    /**
     * результат попытки поставить WINK на анкету
     */
    val winkState = EventLiveData<Boolean>()

    /**
     * Событие изменения видимости
     */
    val visibilityState = EventLiveData<VisibilityState>()

    /**
     * Null means no photo to redirect to, and it stays null until readArguments or
     * setRedirectionPhotoId sets it.
     */
    private var redirectionPhotoId: Long? = null

    /**
     * Runs once for each instance, so a new view model for the screen counts as a new entry to the
     * profile screen.
     */
    init {
        globalScreenInteractor.onScreenEntry(GlobalScreenEventInteractor.ScreenType.PROFILE)
    }

    /**
     * Maps two flags to one event, for example isVisible = false with needAnimate = true
     * dispatches HIDE_ANIMATED, and true with false dispatches SHOW.
     */
    fun applyVisibility(isVisible: Boolean, needAnimate: Boolean) {
        if (isVisible) {
            if (needAnimate) visibilityState.dispatch(
                ProfileViewModel.VisibilityState.SHOW_ANIMATED
            ) else visibilityState.dispatch(
                ProfileViewModel.VisibilityState.SHOW
            )
        } else {
            if (needAnimate) visibilityState.dispatch(
                ProfileViewModel.VisibilityState.HIDE_ANIMATED
            ) else visibilityState.dispatch(
                ProfileViewModel.VisibilityState.HIDE
            )
        }
    }

    override fun getRedirectionPhotoId(): Long? {
        return redirectionPhotoId
    }

    override fun addToFavorites(anketaId: Int, contactId: Int?) {
        Logger.debug(TAG, "Add $anketaId to favorites")
        // The server call comes first, and the event and the local update follow only from its
        // success callback.
        profileController.addToFavorites(anketaId, object : ApiCallback {
            override fun onSuccess(message: String?) {
                Logger.warn(TAG, "Added to favorites successfully")
                favoriteState.dispatch(true)
                // Runs in viewModelScope, so this local update is cancelled if the view model is
                // cleared first.
                viewModelScope.launch {
                    // A null contactId skips the local repository, but favoriteState has already
                    // been dispatched.
                    contactId?.let { contactRepository.addToFavorites(it) }
                }
            }

            // No event is dispatched on failure, so observers keep the favorite state they already
            // show.
            override fun onError(errorInfo: ProcessErrorInfo?) {
                Logger.warn(TAG, "Failed to add to favorites")
            }
        })
    }

    override fun showPhotoVerificationInfo() {
        // Asks for the notice to be shown, and this class ignores the loaded notice.
        noticeController.loadNotice(NoticeId.PHOTO_VERIFICATION_INFO.id, needToShow = true, object : ResultCallback<INotice> {
            override fun onError(errorInfo: ProcessErrorInfo?) {
                Logger.error(this, "Error notice shown")
            }

            override fun onSuccess(notice: INotice) {}
        })

    }

    override fun onInterestSelected(interest: IInterest) {
        // An interest with a null id does nothing: no search and no reset.
        interest.id?.let {
            searchController.searchByInterest(it, object : ApiSuccessCallback {
                override fun onSuccess() {}

                override fun onError(errorInfo: ProcessErrorInfo?) {}
            })
            // Runs right after the request is issued, without waiting for its callback.
            searchRepository.reset()
        }
    }

    override fun showTeamoTest() {
        noticeController.loadNotice(NoticeId.TEAMO_TEST.id, needToShow = true, object : ResultCallback<INotice> {
            override fun onError(errorInfo: ProcessErrorInfo?) {}
            override fun onSuccess(notice: INotice) {}
        })
    }

    /**
     * The view refreshes through updateCallback only on success. On error only a log line is
     * written.
     */
    override fun hideGiftComment(giftId: Int, updateCallback: () -> Unit) {
        Logger.debug(TAG, "Hide gift comment.")
        giftController.sendGift(giftId, object : ApiCallback {
            override fun onSuccess(message: String?) {
                Logger.debug(TAG, "Gift author is hidden successfully.")
                updateCallback()
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                Logger.error(TAG, "Failed to hide gift author.")
            }
        })
    }

    override fun removeFromFavorites(anketaId: Int, contactId: Int?) {
        Logger.debug(TAG, "Remove $anketaId from favorites")
        // Same as addToFavorites but dispatches false and removes the contact locally on success.
        profileController.removeFromFavorites(anketaId, object : ApiCallback {
            override fun onSuccess(message: String?) {
                Logger.warn(TAG, "Removed from favorites successfully")
                favoriteState.dispatch(false)
                viewModelScope.launch {
                    contactId?.let { contactRepository.removeFromFavorites(it) }
                }
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                Logger.warn(TAG, "Failed to remove from favorites")
            }
        })
    }

    fun readArguments(arguments: Bundle?) {
        // with(Arguments) brings the Bundle extension into scope. A null bundle or a missing key
        // sets the field to null and drops any earlier value.
        redirectionPhotoId = with(Arguments) { arguments?.redirectionPhotoId }
    }

    override fun wink(anketaId: Int) {
        Logger.warn(TAG, "Wink to profile $anketaId")
        // Posted dispatches true, while refused or error dispatches false. A photo verification
        // demand dispatches nothing and shows a notice.
        profileController.wink(anketaId, object : WinkRequestCallback {

            override fun onWinkPosted() {
                Logger.info(TAG, "On wink posted.")
                winkState.dispatch(true)
            }

            override fun onWinkRefused(reason: String?) {
                Logger.warn(TAG, "Can't wink because of $reason")
                winkState.dispatch(false)
            }

            override fun onPhotoVerificationRequired() {
                // If this notice id is null, no notice is shown.
                NoticeId.STOP_CHAT_PHOTO_VERIFICATION_REQUIRED.id?.let {
                    // Passes the current user's id and the target anketaId, with isScreenEntered
                    // set to false.
                    noticeController.showNoticeForProfile(it, accountGateway.userId, anketaId, isScreenEntered = false, object : ResultCallback<INotice> {
                        override fun onError(errorInfo: ProcessErrorInfo?) {
                            Logger.error(this, "Error notice shown")
                        }

                        override fun onSuccess(notice: INotice) {}
                    })
                }
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                Logger.error(TAG, "Can't wink to profile with id $anketaId")
                winkState.dispatch(false)
            }

        })
    }

    /**
     * Аргументы экрана профиля, хранимые в Bundle
     */
    object Arguments {

        /**
         * Delegated extension property, so any Bundle reads or writes this key as a nullable Long.
         */
        var Bundle.redirectionPhotoId: Long? by BundleLong()

        /**
         * Declared with a default of true for the delegate.
         */
        var Bundle.standAlone: Boolean by BundleBoolean(default = true)
    }

    companion object {

        /**
         * Resolves to "ProfileViewModel" and serves as the log tag in most of the log calls here.
         */
        val TAG: String = ProfileViewModel::class.java.simpleName
    }

}
