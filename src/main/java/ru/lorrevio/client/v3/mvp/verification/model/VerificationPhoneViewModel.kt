/*
 * Drives a phone verification screen: it loads phone prefixes on creation, submits the number or
 * asks for another method, resends and checks codes, and publishes the results as observable
 * values and one-shot events. Each controller call runs in viewModelScope. It sets state to
 * PARTIALLY_UPDATE, passes the returned flow to handleFlow, then sets state back to IDLE. A
 * Started flow stores the session, clears the code and restarts a main-thread countdown. That
 * countdown keeps resendEnabled equal to whether seconds remain.
 */
package ru.lorrevio.client.v3.mvp.verification.model

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.model.api.v6.IPhoneVerificationSuccessEvent
import ru.lorrevio.client.v2.network.api.data.IPhoneVerification
import ru.lorrevio.client.v2.network.api.data.verification.IRealPhonePrefixes
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.ResultCallback
import unnamed.Logger
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.StateFlowBool

class VerificationPhoneViewModel(
        private val verificationController: VerificationController
) : BaseViewModel() {

    val secondsRemaining = StateFlowBool<Int>()
    val resendEnabled = StateFlowBool(false)
    val state = StateFlowBool<State>()
    val prefixes = StateFlowBool<IRealPhonePrefixes>()
    val verificationSentEvent = NoDataEventLiveData()

    val completedEvent = NoDataEventLiveData()
    val errorEvent = StateFlowBool<PhoneVerificationFlow.ErrorType>()

    val verification = StateFlowBool<IPhoneVerification>()
    val phone = StateFlowBool<Phone>()
    val code = StateFlowBool<String>()

    /**
     * Runs on the main looper, so countdown ticks update the values on the main thread. onCleared
     * removes pending ticks.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Decrements the countdown once a second while time remains
    private val tickRunnable = object : Runnable {
        override fun run() {
            // A missing value counts as 0. For example, startCountdown(3) posts the first tick at
            // once, giving 2, then 1 a second later and 0 a second after that, where the chain
            // stops.
            val newValue = (secondsRemaining.value ?: 0) - 1
            secondsRemaining update newValue

            if (updateResendEnabled(newValue))
                handler.postDelayed(this, 1000)
        }
    }

    init {
        loadPrefixes()
    }

    /**
     * Clearing the code here does not trigger verification, because an empty code is shorter than
     * four characters.
     */
    private fun onVerificationReceived(verification: IPhoneVerification) {
        verificationSentEvent.call()
        onCodeChanged(code = "")
        this.verification update verification

        startCountdown(verification.timer)
    }

    fun loadPrefixes() {
        state update State.LOADING
        verificationController.fetchRealPhonePrefixes(object : ResultCallback<IRealPhonePrefixes> {
            override fun onSuccess(result: IRealPhonePrefixes?) {
                when {
                    // A null or empty result counts as a failure. The second branch therefore only
                    // handles a non-empty result.
                    result == null || result.isEmpty() ->
                        state update State.ERROR
                    result != null -> {
                        this@VerificationPhoneViewModel.prefixes update result
                        state update State.IDLE
                    }
                }
            }

            override fun onError(error: ProcessErrorInfo?) {
                state update State.ERROR
            }
        })
    }

    fun reloadPrefixes() {
        loadPrefixes()
    }

    /**
     * Publishes the same flag it returns, so the tick decides whether to reschedule from the value
     * it just showed.
     */
    private fun updateResendEnabled(secondsRemaining: Int): Boolean =
            (secondsRemaining > 0).also { resendEnabled update it }

    fun onPhoneVerificationSuccess(event: IPhoneVerificationSuccessEvent) {
        // An event with contentType 1 completes the flow only when the current session's method is
        // MOBILE_ID. Events with any other contentType always complete it.
        if (event.contentType == 1) {
            if (verification.value?.method != IPhoneVerification.Method.MOBILE_ID) {
                return
            }
        }
        handleFlow(PhoneVerificationFlow.Idle)
    }

    private fun handleFlow(flow: PhoneVerificationFlow) {
        when (flow) {
            is PhoneVerificationFlow.Started -> onVerificationReceived(flow.session)
            is PhoneVerificationFlow.Error -> errorEvent update flow.type
            PhoneVerificationFlow.Idle -> completedEvent.call()
        }
    }

    fun resendVerificationCode() {
        viewModelScope.launch {
            state update State.PARTIALLY_UPDATE
            handleFlow(verificationController.resendCode())
            state update State.IDLE
        }
    }

    fun startCountdown(seconds: Int) {
        // Dropping a pending tick first keeps two runnables from decrementing the counter in
        // parallel.
        handler.removeCallbacks(tickRunnable)
        secondsRemaining update seconds
        handler.post(tickRunnable)
    }

    fun onCodeChanged(code: String) {
        this.code update code

        // Submits automatically once four or more characters are entered.
        if (code.length >= 4)
            verifyCode(code)
    }

    fun verifyCode(code: String) {
        // Only submits from IDLE, so nothing is sent while loading, while in the error state or
        // while another request is in flight.
        if (state.value != State.IDLE)
            return
        viewModelScope.launch {
            state update State.PARTIALLY_UPDATE
            handleFlow(verificationController.verifyCode(code))
            state update State.IDLE
        }
    }

    fun verifyPhone(phone: Phone, accountPassword: String?,
                    useAlternativeMethod: Boolean = false) {
        this.phone update phone
        viewModelScope.launch {
            state update State.PARTIALLY_UPDATE
            val flow =
                    if (!useAlternativeMethod)
                        // Sends the combined number, for example "+79001234567" for prefix "7" and
                        // number "9001234567".
                        verificationController.verifyPhone(phone.fullNumber, accountPassword)
                    else
                        verificationController.changeVerificationMethod()

            handleFlow(flow)
            state update State.IDLE
        }
    }

    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacks(tickRunnable)
    }

    fun handleVerificationAction(password: String?) {
        // Without a stored session nothing happens, and the code is not cleared either.
        val verification = verification.value ?: return
        when (verification.action) {
            // Repeats the request with the stored phone but through changeVerificationMethod, not
            // verifyPhone.
            IPhoneVerification.Action.CHANGE_METHOD -> phone.value?.let { verifyPhone(it, password,
                    true) }
            IPhoneVerification.Action.RESEND_CODE -> resendVerificationCode()
            IPhoneVerification.Action.UNKNOWN -> Logger.i(this,
                    IllegalStateException("Unknown phone verification action"))
        }
        // The typed code is cleared after every dispatched action, including UNKNOWN.
        onCodeChanged("")
    }

    companion object;

    data class Phone(val prefix: String, val number: String) {

        /**
         * Computed once when the object is built, from the prefix and the number without
         * separators.
         */
        val fullNumber: String = "+$prefix$number"
    }

    enum class State {
        IDLE, ERROR, PARTIALLY_UPDATE, LOADING;

        /**
         * True while prefixes load or a verification request runs. IDLE and ERROR are not busy.
         */
        val isBusy get() = this == PARTIALLY_UPDATE || this == LOADING
    }
}
