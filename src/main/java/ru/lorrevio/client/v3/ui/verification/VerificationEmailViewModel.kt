/*
 * Turns the email screen's taps into one-shot events for its fragment. confirmVerified raises
 * resendSuccessEvent at once, with no backend call. resendVerificationEmail asks
 * VerificationController to resend the link and maps its success callback to resendSuccessEvent
 * and its error callback to alreadyVerifiedEvent.
 */
package ru.lorrevio.client.v3.ui.verification

import javax.inject.Inject

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logError
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

class VerificationEmailViewModel @Inject constructor(
    private val verificationController: VerificationController,
) : BaseViewModel() {

    val resendSuccessEvent = NoDataEventLiveData()
    val alreadyVerifiedEvent = NoDataEventLiveData()

    fun confirmVerified() {
        resendSuccessEvent.emitEvent()
    }

    /**
     * Повторить отправку письма с подтверждением.
     */
    fun resendVerificationEmail() {
        verificationController.resendLink(object : Callbacks.ApiSuccessCallback {
            override fun onSuccess() {
                logError("Email resend success")
                resendSuccessEvent.emitEvent()
            }

            // Every error, including a null ProcessErrorInfo, takes this path, because the info is
            // never read.
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logError("Email was already verified")
                alreadyVerifiedEvent.emitEvent()
            }
        })
    }


}
