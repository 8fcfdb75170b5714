/*
 * Runs the GDPR consent requests: reading the consent status, giving consent, rejecting an
 * agreement and withdrawing consent. Each public method builds a response object, hands it to the
 * matching MambaNetworkCallsManager call, and passes that call plus the caller's callback to
 * bindAndExecute. The response objects never capture the callback parameter; they fetch it through
 * findCallback(this) when a result or error arrives. Rejection and withdrawal share one response
 * factory that differs only by its log label.
 */
package ru.lorrevio.client.v3.domain.controller

import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.GdprStatusCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IGdprStatus
import ru.lorrevio.client.v2.utils.logTrace

@Singleton
class GdprController @Inject constructor(
    private val networkCallsManager: MambaNetworkCallsManager,
) : BaseController() {
    /**
     * Builds the response shared by rejectAgreement and withdrawConsent; label only prefixes log
     * lines, e.g. "WithdrawConsent success." or "RejectAgreement password invalid error.".
     */
    private fun createRejectCallback(label: String) : ControllerApiResponse<Void> {
        return object : ControllerApiResponse<Void>() {

            /**
             * Looked up on first access and then cached for this object's lifetime; a null lookup
             * result is cached too, so later accesses also see null.
             */
            private val lazyCallback : Callbacks.GdprRejectCallback? by lazy {
                findCallback(this) as? Callbacks.GdprRejectCallback
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                // A resolvable error ends here and no callback is notified.
                if (isErrorResolvable) {
                    return
                }
                val callback = typedCallback() ?: return
                val message = "$label "
                // 81: the entered password is invalid
                if (errorType == 81) {
                    // Error 81 goes to onGdprRejected instead of onError, so the caller gets a
                    // separate signal for a wrong password.
                    callback.logTrace("${message}password invalid error.")
                    callback.onGdprRejected()

                } else {
                    callback.logTrace("${message}error.")
                    callback.onError(processErrorInfo)
                }
            }

            override fun handleResponse(responseData: Void?) {
                // Logged through the response object itself, so the line is written even when no
                // callback is found.
                logTrace("$label success.")
                typedCallback()?.onSuccess()
            }

            private fun typedCallback(): Callbacks.GdprRejectCallback? {
                return lazyCallback
            }
        }
    }

    fun getStatus(callback: GdprStatusCallback) {
        val response : ControllerApiResponse<IGdprStatus> = object : ControllerApiResponse<IGdprStatus>() {
            private val lazyCallback : GdprStatusCallback? by lazy {
                findCallback(this) as? GdprStatusCallback
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (isErrorResolvable) {
                    return
                }
                typedCallback()?.onError(processErrorInfo)
            }

            override fun handleResponse(responseData: IGdprStatus?) {

                typedCallback()?.run {
                    // A missing body and a zero timestamp both count as no consent given.
                    if (null == responseData || responseData.consentGivenAt() == 0L) {
                        onGdprStatusEmpty()
                    } else {
                        // Date takes milliseconds, so the seconds value is scaled by 1000:
                        // consentGivenAt 1_000 becomes Date(1_000_000).
                        onGdprStatusLoaded(Date(responseData.consentGivenAt() * 1000))
                    }
                }
            }

            private fun typedCallback(): GdprStatusCallback? {
                return lazyCallback
            }
        }

        bindAndExecute(networkCallsManager.getGdprStatus(response), callback)
    }

    fun giveConsent(agreementLexeme :String, callback: Callbacks.ApiSuccessCallback) {
        // Success is reported whether the body arrives as a value or as null, since this request
        // carries no data back.
        val response = object : NullableApiResponse<Void, Callbacks.ApiSuccessCallback>() {
            override fun onResponse(responseData: Void, callback: Callbacks.ApiSuccessCallback) {
                callback.onSuccess()
            }

            override fun handleNullResponse(callback: Callbacks.ApiSuccessCallback) {
                callback.onSuccess()
            }

            override fun onErrorResponse(
                processErrorInfo: ProcessErrorInfo,
                callback: Callbacks.ApiSuccessCallback
            ) {
                callback.onError(processErrorInfo)
            }

            // Looked up on each call rather than cached; the cast targets a nullable type, so a
            // missing callback comes back as null.
            override fun getCallback(): Callbacks.ApiSuccessCallback? {
                return findCallback(this) as Callbacks.ApiSuccessCallback?
            }
        }
        bindAndExecute(networkCallsManager.giveGdprConsent(agreementLexeme, response), callback)
    }

    fun rejectAgreement(
        agreementLexeme: String,
        password: String?,
        callback: Callbacks.GdprRejectCallback
    ) {
        // A new response per call, so its cached callback lookup belongs to this request only.
        val response = createRejectCallback("RejectAgreement")
        bindAndExecute(
            networkCallsManager.rejectGdprAgreement(agreementLexeme, password, response),
            callback
        )
    }

    fun withdrawConsent(
        withdrawLexeme: String,
        password: String?,
        callback: Callbacks.GdprRejectCallback
    ) {
        val response = createRejectCallback("WithdrawConsent")
        bindAndExecute(
            networkCallsManager.withdrawGdprConsent(withdrawLexeme, password, response),
            callback
        )
    }
}
