/*
 * Drives the password-restore screens by keeping the screen type and screen state that the UI
 * observes. Each request method first sets LOADING, then calls PasswordController with an
 * anonymous callback that maps every outcome to a ScreenState. The email and phone passed to the
 * first request are stored so that the resend methods can reuse them. Messenger vendors are
 * fetched with AuthorizationController.getOauthVendors in viewModelScope. From them,
 * loadAvailableMessengers builds the Viber and WhatsApp list, and openVendorRestore sends a client
 * notice for the chosen vendor. resetState returns the state to IDLE.
 */
package ru.lorrevio.client.v3.mvp.restore.model

import androidx.lifecycle.LiveData
import ru.lorrevio.client.core_module.verification.MessengerVerificationVendor
import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.PasswordController
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.controller.AuthorizationController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.ResultCallback
import unnamed.EmailRestoreCallback
import unnamed.Logger
import unnamed.StateFlowBool
import unnamed.OauthVendorsCallback
import unnamed.PhoneCodeCallback
import unnamed.PhoneRestoreCallback

class RestorePasswordViewModel(private val passwordController: PasswordController,
                               private val authorizationController: AuthorizationController,
                               private val noticeController: NoticeController) : BaseViewModel() {

    /**
     * Exposed as LiveData so observers only read; the private holders below are the only writers
     * of state and type.
     */
    val screenState: LiveData<ScreenState> get() = _screenState
    val screenType: LiveData<ScreenType> get() = _screenType
    /**
     * Filled only by loadAvailableMessengers with the messenger vendors the server offers.
     */
    val vendors = StateFlowBool<List<MessengerVerificationVendor>>()
    /**
     * Starts at IDLE, while _screenType has no initial value until the first email or phone
     * request sets it.
     */
    private val _screenState = StateFlowBool<ScreenState>(ScreenState.IDLE)
    private val _screenType = StateFlowBool<ScreenType>()

    /**
     * Empty until requestEmailRestore runs; resendEmailRestore sends whatever value is stored
     * here.
     */
    var email = ""
        private set
    /**
     * Set by requestPhoneCode and read back by resendPhoneCode, so a resend before any send uses
     * the empty string.
     */
    var phone = ""
        private set

    enum class ScreenState {
        /**
         * ENTER_CODE is reached only after a phone code is sent, and CROSS_ERROR only from the
         * cross-error callbacks of the first email or phone request.
         */
        IDLE, LOADING, SUCCESS, FAIL, ENTER_CODE, FORMAT_ERROR, CROSS_ERROR
    }

    enum class ScreenType {
        EMAIL, PHONE
    }

    /**
     * Ignores both success and error, so the result of a vendor notice never changes the screen
     * state.
     */
    private class EmptyNoticeCallback : ResultCallback<INotice> {
        override fun onSuccess(notice: INotice) {}
        override fun onError(apiError: ProcessErrorInfo?) {}
    }

    /**
     * Отправка ноутис для вендоров
     */
    private fun sendOauthNotice(noticeId: String, vendor: OauthVendor) {
        // Sends the vendor's name and url with the fixed "restore" value and true, alongside the
        // notice id.
        noticeController.sendClientNotice(
            noticeId,
            vendor.name,
            vendor.url,
            "restore",
            true,
            EmptyNoticeCallback()
        )
    }

    fun requestEmailRestore(email: String) {
        // The type is set before LOADING so that an observer reacting to LOADING already sees
        // EMAIL.
        _screenType.dispatch(ScreenType.EMAIL)
        _screenState.dispatch(ScreenState.LOADING)
        this.email = email
        passwordController.restoreByEmail(
            email, object : EmailRestoreCallback {
                override fun onRestoreSuccess() {
                    _screenState.dispatch(ScreenState.SUCCESS)
                }

                override fun onEmailFormatError() {
                    _screenState.dispatch(ScreenState.FORMAT_ERROR)
                }

                override fun onCrossError() {
                    _screenState.dispatch(ScreenState.CROSS_ERROR)
                }

                override fun onError(apiError: ProcessErrorInfo?) {
                    _screenState.dispatch(ScreenState.FAIL)
                }
            }
        )
    }

    fun resendEmailRestore() {
        _screenState.dispatch(ScreenState.LOADING)
        // Unlike requestEmailRestore, a cross error here maps to FAIL rather than CROSS_ERROR.
        passwordController.repeatEmailRestore(
            email, object : EmailRestoreCallback {
                override fun onRestoreSuccess() {
                    _screenState.dispatch(ScreenState.SUCCESS)
                }

                override fun onEmailFormatError() {
                    _screenState.dispatch(ScreenState.FORMAT_ERROR)
                }

                override fun onCrossError() {
                    _screenState.dispatch(ScreenState.FAIL)
                }

                override fun onError(apiError: ProcessErrorInfo?) {
                    _screenState.dispatch(ScreenState.FAIL)
                }
            }
        )
    }

    /**
     * Открытие месенджера
     */
    fun openVendorRestore(vendor: MessengerVerificationVendor) {
        // Vendors are fetched again on every call; on error the failure is only logged and the
        // screen state stays as it was.
        loadOauthVendors(object : OauthVendorsCallback {
            override fun onVendorsLoaded(oauthVendors: List<OauthVendor>) {
                openMessenger(oauthVendors, vendor)
            }

            override fun onError(apiError: ProcessErrorInfo?) {
                Logger.e(this, "Loading oauth vendor error!")
            }
        })
    }

    /**
     * Запрос кода для восстановления пороля
     */
    private fun requestPhoneCode(phone: String, needNewCode: Boolean) {
        // Sets PHONE and LOADING before the call, as the email flow does; a sent code moves the
        // state to ENTER_CODE.
        _screenType.dispatch(ScreenType.PHONE)
        _screenState.dispatch(ScreenState.LOADING)
        this.phone = phone
        passwordController.requestPhoneRestoreCode(phone, needNewCode, object : PhoneRestoreCallback {
            override fun onPhoneCrossError() {
                _screenState.dispatch(ScreenState.CROSS_ERROR)
            }

            override fun onCodeSent() {
                _screenState.dispatch(ScreenState.ENTER_CODE)
            }

            override fun onError(apiError: ProcessErrorInfo?) {
                _screenState.dispatch(ScreenState.FAIL)
            }
        })
    }

    fun sendPhoneCode(phone: String) {
        // needNewCode is false for the first request and true in resendPhoneCode, which reuses the
        // stored phone.
        requestPhoneCode(phone, false)
    }

    fun resendPhoneCode() {
        requestPhoneCode(phone, true)
    }

    /**
     * Подтверждение кода
     */
    fun confirmPhoneCode(code: String, phone: String) {
        _screenState.dispatch(ScreenState.LOADING)
        // Uses the phone argument, not the stored phone field, and does not update that field.
        passwordController.confirmPhoneRestoreCode(code, phone, object : PhoneCodeCallback {
            override fun onCodeConfirmed() {
                _screenState.dispatch(ScreenState.SUCCESS)
            }

            override fun onCodeFormatError() {
                _screenState.dispatch(ScreenState.FORMAT_ERROR)
            }

            // An API error moves the state to FAIL.
            override fun onError(apiError: ProcessErrorInfo?) {
                _screenState.dispatch(ScreenState.FAIL)
            }
        })
    }

    /**
     * Hands the server's oauth vendors to the callback; a failed load goes to its onError.
     */
    private fun loadOauthVendors(callback: OauthVendorsCallback) {
        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared. Null
        // data is passed on as an empty list, and a Failure reaches onError with a null error.
        viewModelScope.launch {
            when (val result = authorizationController.getOauthVendors()) {
                is Result.Success -> callback.onVendorsLoaded(result.data.orEmpty())
                is Result.Failure -> callback.onError(null)
            }
        }
    }

    fun resetState() {
        _screenState.dispatch(ScreenState.IDLE)
    }


    /**
     * Загрузка доступных мессенджеров
     */
    fun loadAvailableMessengers() {
        loadOauthVendors(object : OauthVendorsCallback {
            override fun onVendorsLoaded(oauthVendors: List<OauthVendor>) {
                val messengers = ArrayList<MessengerVerificationVendor>()
                // The order of this array fixes the order of the output. For example, server
                // vendors [whatsapp, telegram, viber] yield [VIBER, WHATSAPP], and telegram is
                // dropped.
                val messengerVendors = arrayOf(AuthVendor.VIBER.stringRepresentation, AuthVendor.WHATSAPP.stringRepresentation)

                messengerVendors.forEach { vendor ->

                    val foundVendor = oauthVendors.firstOrNull { oauthVendor ->
                        oauthVendor.name == vendor
                    }

                    // A vendor that the server did not return is skipped, so an empty server list
                    // gives an empty result.
                    if (foundVendor != null) {
                        when (vendor) {
                            AuthVendor.WHATSAPP.stringRepresentation -> messengers.add(MessengerVerificationVendor.WHATSAPP)
                            AuthVendor.VIBER.stringRepresentation -> messengers.add(MessengerVerificationVendor.VIBER)
                        }
                    }
                }

                // Dispatched even when empty, so observers can hide the messenger options.
                vendors.dispatch(messengers)
            }

            override fun onError(apiError: ProcessErrorInfo?) {
                Logger.e(this, "Loading oauth vendor error!")
            }
        })
    }

    /**
     * Открытие месенджера
     */
    private fun openMessenger(oauthVendors: List<OauthVendor>, messengerVendor: MessengerVerificationVendor) {
        // Maps the enum to the lowercase name that is matched against OauthVendor.name below.
        val vendor = when (messengerVendor) {
            MessengerVerificationVendor.TELEGRAM -> "telegram"
            MessengerVerificationVendor.VIBER -> "viber"
            MessengerVerificationVendor.WHATSAPP -> "whatsapp"
        }

        val oauthVendor: OauthVendor = oauthVendors.firstOrNull {
            it.name == vendor
        } ?: return

        // A null notice id also ends the call silently.
        val noticeId = NoticeId.EXTERNAL_MESSENGER_OPEN.id ?: return
        sendOauthNotice(noticeId, oauthVendor)
    }
}
