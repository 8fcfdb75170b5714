/*
 * Drives a phone verification screen's countdown, success signal and follow-up action. initialize
 * stores the action, the timer length and a start time, taken either from the saved Bundle or from
 * the current clock. A loop started at construction then publishes the remaining whole seconds to
 * timerState every second. Success reaches the screen in two ways: successEvent fires on a
 * push-channel event with contentType 1, and checkPhoneVerification posts SUCCESS when the
 * allowed-methods response has a type 0 entry with status 1. initialize must run before
 * onActionClicked.
 */
package ru.lorrevio.client.v3.ui.verification

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.domain.verification.VerificationMethodsMapper
import ru.lorrevio.client.model.api.v6.IPhoneVerificationSuccessEvent
import ru.lorrevio.client.v2.network.api.data.IPhoneVerification
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

class VerificationPhoneMobileIdViewModel @Inject constructor(
        private val channelDataProvider: CometChannelDataProvider,
        private val api6: Api6,
        private val verificationMethodsMapper: VerificationMethodsMapper
) : BaseViewModel() {

    /**
     * Countdown length in seconds, as passed to initialize.
     */
    private var timerSeconds: Int = 0
    /**
     * Restoring this from saved state keeps the countdown running across screen recreation instead
     * of restarting it.
     */
    private var startTimeMillis: Long = 0
    private lateinit var action: IPhoneVerification.Action

    val successEvent = NoDataEventLiveData().apply {
        addSource(channelDataProvider.providePhoneVerification()) {
            onSuccessEvent(this, it)
        }
    }

    val resultEvent = EventLiveData<VerificationResult>()

    val timerState = MutableStateFlow(0)

    init {
        // Once initialized, publish the remaining seconds every second
        viewModelScope.launch {
            while (true) {
                // Until initialize has set action, the loop publishes nothing and timerState stays
                // 0.
                if (this@VerificationPhoneMobileIdViewModel::action.isInitialized) {
                    val endTime = System.currentTimeMillis()
                    // Elapsed milliseconds are integer-divided, so 60 seconds with 12 500 ms
                    // elapsed gives 60 - 12 = 48.
                    val actualTimerSeconds = timerSeconds - (endTime - startTimeMillis) / 1000
                    // Once the time has run out the value would be negative, so it is clamped to
                    // 0.
                    if (actualTimerSeconds < 0) {
                        timerState.value = 0
                    } else {
                        timerState.value = actualTimerSeconds.toInt()
                    }
                }
                delay(1000L)
            }
        }
    }

    fun checkPhoneVerification() {
        viewModelScope.launch {
            // An error result is ignored and posts no event.
            when (val result = api6.realAllowedMethods()) {
                is ApiResult.Error -> {}
                is ApiResult.Success -> {
                    result.data?.let { bodyString ->
                        val allowedVerificationList = verificationMethodsMapper.mapVerificationMethods(bodyString)
                        val availablePhoneMethods = allowedVerificationList.filter { it.type == 0 }
                        // Posts SUCCESS if any type 0 entry has status 1; with no such entry or a
                        // null body, nothing is posted.
                        if (availablePhoneMethods.firstOrNull { it.status == 1 } != null) {
                            resultEvent.postValueNow(VerificationResult.SUCCESS)
                        }
                    }
                }
            }
        }
    }

    fun onActionClicked() {
        viewModelScope.launch {
            // Reading action before initialize throws, because it is lateinit.
            when (action) {
                IPhoneVerification.Action.UNKNOWN, IPhoneVerification.Action.CHANGE_METHOD -> {
                    resultEvent.postValueNow(VerificationResult.ALTERNATE_METHOD)
                }
                IPhoneVerification.Action.RESEND_CODE -> {
                    resultEvent.postValueNow(VerificationResult.RESEND_CODE)
                }
            }
        }
    }

    fun initialize(savedState: Bundle?, action: IPhoneVerification.Action, timer: Int) {
        // Later calls are ignored, so the first timer and start time stay in effect.
        if (this::action.isInitialized) return
        this.timerSeconds = timer
        this.action = action
        if (savedState != null) {
            startTimeMillis = CommonFragmentBundle.getInitialTime(savedState)
        } else {
            startTimeMillis = System.currentTimeMillis()
        }
    }

    private fun onSuccessEvent(successEvent: NoDataEventLiveData, iPhoneVerificationSuccessEvent: IPhoneVerificationSuccessEvent) {
        // Events with any other contentType are dropped.
        if (iPhoneVerificationSuccessEvent.contentType == 1) {
            successEvent.postEvent()
        }
    }

}
