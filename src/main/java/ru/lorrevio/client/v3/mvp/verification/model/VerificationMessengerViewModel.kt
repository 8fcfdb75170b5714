/*
 * Runs messenger-bot verification for one vendor. It gets a confirmation URL from
 * VerificationController, and after the user returns from the bot it reads the verification info
 * again to see whether that vendor is now confirmed. For Viber a notice is loaded first through
 * NoticeController, and the URL is requested only after the notice screen returns the Viber
 * action. Results reach the UI through errorState (success as well as failure),
 * confirmationUrlEvent and noticeState. init has to run before the other methods, since they read
 * the lateinit vendor.
 */
package ru.lorrevio.client.v3.mvp.verification.model

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.verification.MessengerVerificationVendor
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationInfo
import ru.lorrevio.client.v2.network.api.data.verification.VerificationStatus
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.ui.notice.NoticeContainerActivity
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.ResultCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ConfirmationUrl
import unnamed.StateFlowBool
import unnamed.ResultState
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.AllowedMethodsCallback

class VerificationMessengerViewModel(
    private val verificationController: VerificationController,
    private val noticeController: NoticeController
) : BaseViewModel() {

    companion object {
        private const val SAVED_STATE_CONFIRMATION_URL = "SAVED_STATE_CONFIRMATION_URL"
    }

    /**
     * FAILED_GET_CONFIRM_URL covers failures before the bot is opened (the URL request or the
     * notice load); FAILED_BOT covers the notice result and the bot step.
     */
    enum class ErrorType {
        FAILED_GET_CONFIRM_URL,
        FAILED_BOT,
    }

    private lateinit var vendor: MessengerVerificationVendor

    /**
     * Kept across recreation through saveState and init; a restored URL stops init from starting
     * the flow again.
     */
    private var confirmationUrl: String? = null

    val errorState = StateFlowBool<ResultState<ErrorType>>()
    val confirmationUrlEvent = StateFlowBool<String>()

    val noticeState = StateFlowBool<INotice>()

    /**
     * Only the first call takes effect. If savedState holds a URL, the flow counts as already
     * started and nothing is requested; otherwise startVerification runs.
     */
    fun init(_vendor: MessengerVerificationVendor, savedState: Bundle?) {
        if (this::vendor.isInitialized) {
            return
        }
        this.vendor = _vendor
        savedState?.let {
            confirmationUrl = savedState.getString(SAVED_STATE_CONFIRMATION_URL)
        }
        if (confirmationUrl == null) {
            startVerification()
        }
    }

    private fun startVerification() {
        // Viber goes through a notice screen first; every other vendor requests the URL directly.
        when (vendor) {
            MessengerVerificationVendor.VIBER -> {
                val noticeId = NoticeId.PROFILE_VERIFICATION_VIA_VIBER.id
                loadNotice(noticeId)
            }
            else -> {
                requestConfirmUrl()
            }
        }
    }

    /**
     * Starts the flow again without clearing a stored confirmationUrl.
     */
    fun restart() {
        startVerification()
    }

    fun saveState(state: Bundle?) {
        state?.let {
            it.putString(SAVED_STATE_CONFIRMATION_URL, confirmationUrl)
        }
    }

    /**
     * Only request codes 10047 and 10038 are handled; any other code returns without a state
     * change. For 10047, any result other than RESULT_OK together with the open-Viber action is
     * reported as FAILED_BOT.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Возврат с экрана уведомления о верификации через Viber
        if (requestCode == 10047) {
            val args = NoticeContainerActivity.parseActivityResult(data)
            args?.actionId?.let {
                if (resultCode == Activity.RESULT_OK && it == ActionId.OPEN_VIBER_FOR_PROFILE_VERIFICATION) {
                    requestConfirmUrl()
                } else {
                    errorState.dispatch(ResultState(
                        LoadingState.ERROR,
                        ErrorType.FAILED_BOT
                    ))
                }
                return
            }
            // Reached when the notice result carries no action id.
            errorState.dispatch(ResultState(
                LoadingState.ERROR,
                ErrorType.FAILED_BOT
            ))
            return
        }
        // Возврат из бота мессенджера
        if (requestCode != 10038) {
            return
        }

        // The bot's result data is not read; confirmation is decided only by fetching the
        // verification info again.
        checkVerificationStatus()
    }

    private fun checkVerificationStatus() {
        verificationController.getVerificationInfo(object : AllowedMethodsCallback {
            override fun onError(error: ProcessErrorInfo?) {
                errorState.dispatch(ResultState(
                    LoadingState.ERROR,
                    ErrorType.FAILED_BOT
                ))
            }

            override fun onAllowedMethodsLoaded(verificationInfo: IVerificationInfo?) {
                // This when has no else branch, so it must list every vendor; a new vendor needs a
                // branch here. A null info or a null vendor entry is not equal to CONFIRMED and
                // counts as not confirmed.
                val isConfirmed = when (vendor) {
                    MessengerVerificationVendor.TELEGRAM -> verificationInfo?.telegramVerification?.status == VerificationStatus.CONFIRMED
                    MessengerVerificationVendor.VIBER -> verificationInfo?.viberVerification?.status == VerificationStatus.CONFIRMED
                    MessengerVerificationVendor.WHATSAPP -> verificationInfo?.whatsAppVerification?.status == VerificationStatus.CONFIRMED
                }
                // Success is also delivered through errorState, as a ResultState with SUCCESS and
                // no error type.
                errorState.dispatch(if (isConfirmed) {
                    ResultState(
                        LoadingState.SUCCESS
                    )
                } else {
                    ResultState(
                        LoadingState.ERROR,
                        ErrorType.FAILED_BOT
                    )
                })
            }
        })
    }

    private fun requestConfirmUrl() {
        // The controller maps the vendor to the provider name it sends.
        verificationController.requestMessengerConfirmationUrl(vendor, object : ConfirmationUrl {
            override fun onError(error: ProcessErrorInfo?) {
                errorState.dispatch(ResultState(
                    LoadingState.ERROR,
                    ErrorType.FAILED_GET_CONFIRM_URL
                ))
            }

            override fun onConfirmationUrlReceived(confirmUrl: String?) {
                if (confirmUrl == null) {
                    errorState.dispatch(ResultState(
                        LoadingState.ERROR,
                        ErrorType.FAILED_GET_CONFIRM_URL
                    ))
                    return
                }
                // Stored before publishing, so saveState can keep the URL if the screen is
                // recreated after the event.
                confirmationUrl = confirmUrl
                confirmationUrlEvent.publish(confirmUrl)
            }
        })
    }

    private fun loadNotice(noticeId: String?) {
        noticeController.loadNotice(noticeId, false, object : ResultCallback<INotice> {
            // An error while loading the notice is reported as a failure to get the confirm URL.
            override fun onError(error: ProcessErrorInfo?) {
                errorState.dispatch(ResultState(
                    LoadingState.ERROR,
                    ErrorType.FAILED_GET_CONFIRM_URL
                ))
            }

            override fun onSuccess(notice: INotice) {
                noticeState.dispatch(notice)
            }

        })
    }

}
