/*
 * Holds the state of a verification navigation screen and turns the user's choices into
 * screen-open requests, password prompts, loading flags and one-shot events, which the UI observes
 * as StateFlowBool and NoDataEventLiveData values. handleIntent should run first, because it sets
 * the blocking flag that onCancel and onContinue read. Vendor choices go through
 * checkNeedPasswordCheckAndOpenScreen. It asks VerificationController in a viewModelScope
 * coroutine whether a password is needed, then either requests a password dialog or calls
 * openVendorScreen. After onPasswordEntered, the password is kept in passwordContext and the
 * vendor screen opens without a second check.
 */
package ru.lorrevio.client.v3.mvp.verification.model

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.verification.PasswordVerificationVendor
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.domain.verificatoin.PhotoGesture
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.ui.verification.PhotoVerification
import ru.lorrevio.client.v3.domain.utils.Result

import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.Logger
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.StateFlowBool
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.core_module.verification.VerificationMethod
import ru.lorrevio.client.core_module.verification.PhotoVerificationMethod
import ru.lorrevio.client.core_module.verification.VkConnectVerificationMethod
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.LogOutCallback
import ru.lorrevio.client.core_module.promocode.PromoCodeRepository
import ru.lorrevio.client.core_module.registration.RegistrationRepository
import ru.lorrevio.client.v3.mvp.common.model.setIfChanged

class VerificationNavigationViewModel(
    private val logoutInteractor: LogoutInteractor,
    private val verificationController: VerificationController,
    private val noticeController: NoticeController,
    private val registrationRepository: RegistrationRepository,
    private val promoCodeRepository: PromoCodeRepository
) : BaseViewModel() {

    /**
     * Read from the intent in handleIntent and used only there, to seed photoOnly on a fresh
     * start.
     */
    private var onlyPhotoVerification = false
    /**
     * Readable from outside but set only by handleIntent. When true, cancel emits exitEvent
     * instead of hiding the loader, and continue shows the loader instead of the continue control.
     */
    var blocking = false
        private set

    /**
     * Starts at SUCCESS, so observers see no pending work until a password check begins.
     */
    val loadingState: StateFlowBool<LoadingState> = StateFlowBool<LoadingState>().apply { initWith(LoadingState.SUCCESS) }
    val loadingVisible = StateFlowBool<Boolean>()
    val openScreen = StateFlowBool<OpenScreenInfo>()
    val vkConnectUrl = StateFlowBool<String>()
    val passwordDialogVisible = StateFlowBool<Boolean>()
    val passwordVendor = StateFlowBool<PasswordVerificationVendor>()
    val photoGesture = StateFlowBool<PhotoGesture>()

    val dismissEvent = NoDataEventLiveData()
    val photoOnly = StateFlowBool<Boolean>()
    val exitEvent: NoDataEventLiveData = NoDataEventLiveData()
    val loginErrorEvent: NoDataEventLiveData = NoDataEventLiveData()
    val emailVerificationEvent: NoDataEventLiveData = NoDataEventLiveData()
    val photoUnavailableEvent: NoDataEventLiveData = NoDataEventLiveData()
    val continueVisible = StateFlowBool<Boolean>()

    /**
     * Holds the password from the last onPasswordEntered call so that later screens can read it;
     * this class never clears it, it is only overwritten.
     */
    var passwordContext: String? = null
        private set

    fun handleIntent(intent: Intent, savedInstanceState: Bundle?) {
        onlyPhotoVerification = intent.getBooleanExtra("EXTRA_ONLY_PHOTO_VERIFICATION", false)
        blocking = intent.getBooleanExtra("EXTRA_IS_BLOCKING", false)
        // The flags are re-read from the intent on every call, but photoOnly is dispatched only
        // when there is no saved state, so a recreated screen does not get it again.
        if (savedInstanceState == null) {
            photoOnly.dispatch(onlyPhotoVerification)
        }
    }

    fun onDismiss() {
        dismissEvent.emitEvent()
    }

    fun hideContinue() {
        continueVisible.dispatch(false)
    }

    fun onCancel() {
        // A blocking screen cannot simply be dismissed, so cancelling asks the UI to exit instead.
        if (blocking) {
            exitEvent.emitEvent()
        } else {
            loadingVisible.dispatch(false)
        }
    }

    /**
     * Both a completed logout and onError emit loginErrorEvent. onLogOutFailed emits nothing, so
     * that outcome gives the UI no signal.
     */
    fun logoutAndNavigate(startPoint: NavigationStartPoint) {
        logoutInteractor.logOutAndUnregisterPush(startPoint, object : LogOutCallback {
            override fun onLogOutCompleted(message: String?) {
                loginErrorEvent.emitEvent()
            }

            override fun onError(error: ProcessErrorInfo?) {
                loginErrorEvent.emitEvent()
            }

            override fun onLogOutFailed(status: String) {
            }
        })
    }

    fun hidePasswordDialog() {
        passwordDialogVisible.dispatch(false)
    }

    /**
     * Only the WhatsApp and Telegram profile-verification actions open a screen, both with
     * clearToRoot true; any other ActionId is ignored.
     */
    fun handleActionId(actionId: ActionId) {
        when (actionId) {
            ActionId.OPEN_WHATSAPP_FOR_PROFILE_VERIFICATION -> {
                openScreen.dispatch(OpenScreenInfo(ScreenType.WHATSAPP_VERIFICATION, true))
            }

            ActionId.OPEN_TELEGRAM_FOR_PROFILE_VERIFICATION -> {
                openScreen.dispatch(OpenScreenInfo(ScreenType.TELEGRAM_VERIFICATION, true))
            }

            else -> {
            }
        }
    }


    /**
     * Stores the password before opening the screen and goes straight to openVendorScreen,
     * skipping the password-required check.
     */
    fun onPasswordEntered(passwordVendor: PasswordVerificationVendor, password: String) {
        passwordContext = password
        openVendorScreen(passwordVendor)
    }

    fun showPasswordDialog() {
        passwordDialogVisible.dispatch(true)
    }

    fun openPhoneCodeScreen() {
        openScreen.dispatch(OpenScreenInfo(ScreenType.PHONE_CODE, false))
    }

    fun hideLoading() {
        loadingVisible.dispatch(false)
    }

    fun onPhotoVerificationUnavailable() {
        Logger.debug(this, "On PhotoVerification Unavailable")
        photoUnavailableEvent.emitEvent()
    }

    /**
     * Besides the UI flag, clears stored registration data in a coroutine, which may finish after
     * this returns, and clears promo codes synchronously.
     */
    fun onContinue() {
        if (blocking) {
            loadingVisible.dispatch(true)
        } else {
            continueVisible.dispatch(true)
        }

        viewModelScope.launch { registrationRepository.clearRegistrationData() }
        promoCodeRepository.clear()
    }

    fun dismissPasswordDialog() {
        passwordDialogVisible.dispatch(false)
    }

    fun onPhotoGestureSelected(photoGesture: PhotoGesture) {
        this.photoGesture.dispatch(photoGesture)
    }

    fun showLoading() {
        loadingVisible.dispatch(true)
    }

    /**
     * Dispatches on the numeric method.type, and field picks between two behaviours for types 3,
     * 10 and 6. For example, type 3 with field 1 dispatches the VK profile URL, while type 3 with
     * field 0 runs the VK_CONNECT password check. Types 3 and 10 behave the same way, and a type
     * matched by no branch does nothing.
     */
    fun onVerificationMethodSelected(method: VerificationMethod, field: Int) {
        when (method.type) {
            0 -> checkNeedPasswordCheckAndOpenScreen(PasswordVerificationVendor.PHONE)
            1 -> checkNeedPasswordCheckAndOpenScreen(PasswordVerificationVendor.FACEBOOK)
            2 -> openPhotoScreen(method)
            3, 10 -> {
                if (field == 1) {
                    (method as? VkConnectVerificationMethod)?.profile?.url?.let {
                        vkConnectUrl.dispatch(it)
                    }
                } else {
                    checkNeedPasswordCheckAndOpenScreen(PasswordVerificationVendor.VK_CONNECT)
                }
            }

            5 -> checkNeedPasswordCheckAndOpenScreen(PasswordVerificationVendor.VIBER)
            7 -> checkNeedPasswordCheckAndOpenScreen(PasswordVerificationVendor.WHATSAPP)
            9 -> checkNeedPasswordCheckAndOpenScreen(PasswordVerificationVendor.YANDEX)
            4 -> checkNeedPasswordCheckAndOpenScreen(PasswordVerificationVendor.TELEGRAM)
            6 -> {
                if (field == 1) {
                    emailVerificationEvent.emitEvent()
                } else {
                    openScreen.dispatch(OpenScreenInfo(ScreenType.EMAIL_VERIFICATION, false))
                }
            }
        }
    }

    /**
     * The when covers every vendor with no else branch, so adding a vendor forces a mapping here.
     */
    private fun openVendorScreen(vendor: PasswordVerificationVendor) {
        val sType: ScreenType = when (vendor) {
            PasswordVerificationVendor.FACEBOOK -> ScreenType.FACEBOOK_VERIFICATION
            PasswordVerificationVendor.TELEGRAM -> ScreenType.TELEGRAM_VERIFICATION
            PasswordVerificationVendor.VIBER -> ScreenType.VIBER_VERIFICATION
            PasswordVerificationVendor.WHATSAPP -> ScreenType.WHATSAPP_VERIFICATION
            PasswordVerificationVendor.YANDEX -> ScreenType.YANDEX_VERIFICATION
            PasswordVerificationVendor.PHONE -> ScreenType.PHONE_INPUT
            PasswordVerificationVendor.VK_CONNECT -> ScreenType.VK_CONNECT_VERIFICATION
        }

        // For WhatsApp and Telegram no screen is dispatched here: a notice load starts, and its
        // callback only logs. In this class, these two screen types are dispatched only from
        // handleActionId.
        if (sType == ScreenType.WHATSAPP_VERIFICATION
            || sType == ScreenType.TELEGRAM_VERIFICATION
        ) {
            checkProfileVerificationNotice(
                if (sType == ScreenType.WHATSAPP_VERIFICATION) {
                    NoticeId.PROFILE_VERIFICATION_VIA_WHATSAPP
                } else {
                    NoticeId.PROFILE_VERIFICATION_VIA_TELEGRAM
                }
            )
        } else {
            openScreen.dispatch(OpenScreenInfo(sType, true))
        }
    }


    // Asks the server whether a password is required before opening the vendor screen
    private fun checkNeedPasswordCheckAndOpenScreen(vendor: PasswordVerificationVendor) {
        // PHONE asks with the "phoneChanging" context; every other vendor uses
        // "socialNetworkBinding".
        val context = when (vendor) {
            PasswordVerificationVendor.PHONE -> "phoneChanging"
            else -> "socialNetworkBinding"
        }

        viewModelScope.launch {
            // LOADING is set before the suspending call, so observers see it for as long as the
            // request runs.
            loadingState.setIfChanged(LoadingState.LOADING)
            val response = verificationController.checkPasswordRequired(context)

            // Every result other than Result.Success is treated as ERROR.
            val state = if (response is Result.Success) LoadingState.SUCCESS else LoadingState.ERROR
            when (state) {
                LoadingState.SUCCESS -> {
                    loadingState.setIfChanged(LoadingState.SUCCESS)
                    // Success with data true asks the UI for a password for this vendor through
                    // passwordVendor. Success with data false or null opens the vendor screen
                    // directly.
                    if ((response as? Result.Success)?.data == true) {
                        passwordVendor.dispatch(vendor)
                    } else {
                        openVendorScreen(vendor)
                    }
                }
                LoadingState.ERROR -> {
                    // On ERROR loadingState is set to ERROR, and the user gets the login error
                    // event.
                    loadingState.setIfChanged(LoadingState.ERROR)
                    // A failed check emits loginErrorEvent, the same event that logoutAndNavigate
                    // uses.
                    loginErrorEvent.emitEvent()
                }
                else -> Unit
            }
        }
    }

    private fun checkProfileVerificationNotice(id: NoticeId) {
        // The second argument is passed as true, and NoticeLoadCallback only logs the outcome.
        noticeController.loadNotice(id.id, true, NoticeLoadCallback(id))
    }

    private fun openPhotoScreen(method: VerificationMethod) {
        // A method that is not a PhotoVerificationMethod still opens PHOTO_VERIFICATION, in the
        // else branch below.
        if (method is PhotoVerificationMethod) {
            // The photo state's action picks the screen: verification or upload. Any other action
            // opens nothing.
            val screen = when (method.photoState.action) {
                PhotoVerification.Action.PhotoVerification -> ScreenType.PHOTO_VERIFICATION
                PhotoVerification.Action.PhotoUploader -> ScreenType.PHOTO_UPLOAD
                else -> null
            }

            screen?.let {
                openScreen.dispatch(OpenScreenInfo(it, false))
            }
        } else {
            openScreen.dispatch(OpenScreenInfo(ScreenType.PHOTO_VERIFICATION, false))
        }
    }

    /**
     * clearToRoot is true for screens opened through openVendorScreen and handleActionId, and
     * false for the phone code, photo and email screens.
     */
    data class OpenScreenInfo(val screenType: ScreenType, val clearToRoot: Boolean)

    enum class ScreenType {
        PHONE_INPUT,
        PHONE_CODE,
        PHOTO_VERIFICATION,
        FACEBOOK_VERIFICATION,
        VK_VERIFICATION,
        VK_CONNECT_VERIFICATION,
        TELEGRAM_VERIFICATION,
        VIBER_VERIFICATION,
        WHATSAPP_VERIFICATION,
        EMAIL_VERIFICATION,
        YANDEX_VERIFICATION,
        PHOTO_UPLOAD
    }

}
