/*
 * Runs a compatibility check for one target profile and reports its progress to the bottom sheet
 * through uiState. start stores the target, begins observing the comet channel and sends the
 * request through profileRepository. The answer comes back asynchronously over the comet channel,
 * where checkResultObserver turns it into UiState.Ready. A 30-second timer started after a
 * successful request switches the state to Error if no answer has arrived by then.
 */
package ru.lorrevio.client.v3.ui.profile

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.model.api.ICompatibilityCheckEvent
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.profile.CompatibilityBottomSheetFragment.UiEvent
import ru.lorrevio.client.v3.ui.profile.CompatibilityBottomSheetFragment.UiState

class CompatibilityViewModel @Inject constructor(

    private val cometChannelDataProvider: CometChannelDataProvider,
    private val profileRepository: ProfileRepository,
    private val analyticsController: AnalyticsController

) : BaseViewModel() {

    /**
     * This is observed with observeForever from start until onCleared, so the observer is not tied
     * to any lifecycle and must be removed there.
     */
    private val checkEvents = cometChannelDataProvider.provideCompatibilityCheck()


    val uiState = MutableStateFlow<UiState>(UiState.Initializing)
    val events = MutableStateFlow<Event?>(null)

    /**
     * Makes start run only once, so repeated calls neither add a second observer nor resend the
     * button-click analytics.
     */
    private var started = false
    /**
     * Stays 0 until start runs, and incoming results are matched against it.
     */
    private var targetId = 0L

    private var refreshJob : Job? = null


    fun start(targetId: Long) {
        if (started) return
        started = true
        this.targetId = targetId

        checkEvents.observeForever(checkResultObserver)

        refresh()

        sendAnalytics(CoubstatEventType.COMPATIBILITY_BUTTON_CLICKED)
    }

    fun onEvent(event: UiEvent) {
        logTrace("onEvent: $event")
        when (event) {
            UiEvent.RetryClick -> {
                refresh()
                sendAnalytics(CoubstatEventType.COMPATIBILITY_RETRY_CLICKED)
            }
            UiEvent.GoChatClick -> {
                events.value = Event.GotoChat(targetId)
                sendAnalytics(CoubstatEventType.COMPATIBILITY_GO_TO_CHAT_CLICKED)
            }
        }
    }

    /**
     * Drops results for other targets and any result that arrives while the state is already
     * Ready, so COMPATIBILITY_TEXT_LOADED is sent once per Ready state. A refresh resets the state
     * to Initializing, which lets the next result through.
     */
    private val checkResultObserver = Observer<ICompatibilityCheckEvent> { result ->
        logTrace("checkResultObserver: ${result.targetId} ?= $targetId")
        if (result.targetId == targetId) {
            if (uiState.value is UiState.Ready) return@Observer

            uiState.value = UiState.Ready(result.text)

            sendAnalytics(CoubstatEventType.COMPATIBILITY_TEXT_LOADED)
        }
    }

    /**
     * Resets the UI to Initializing and cancels any timeout still pending from an earlier refresh
     * before it asks the repository again.
     */
    fun refresh() {
        uiState.value = UiState.Initializing
        if (refreshJob?.isActive == true)
            refreshJob?.cancel()
        viewModelScope.launch {
            when (val result = profileRepository.dismissTarget(targetId)) {
                is Result.Success<*> -> {
                    // Shows an error if no result arrives over the comet channel within 30 seconds
                    refreshJob = viewModelScope.launch {
                        delay(30_000)
                        // A result that arrived within the 30 seconds wins, and no error is shown.
                        if (uiState.value is UiState.Ready) return@launch
                        sendAnalytics(CoubstatEventType.COMPATIBILITY_TEXT_ERROR)
                        uiState.value = UiState.Error
                    }
                }
                is Result.Failure, null -> {
                    sendAnalytics(CoubstatEventType.COMPATIBILITY_TEXT_ERROR)
                    uiState.value = UiState.Error
                }
            }
        }
    }

    private fun sendAnalytics(eventType: CoubstatEventType) {
        logTrace("sendAnalytics: $eventType")
        analyticsController.sendCoubstatEvents(
            CoubstatEventId.COMPATIBILITY_EVENTS,
            CoubstatEventSource.UNKNOWN,
            eventType,
            analyticsCallback
        )
    }

    /**
     * Both outcomes are ignored, so analytics delivery never changes the UI state.
     */
    private val analyticsCallback = object : Callbacks.ApiCallback {
        override fun onSuccess(successMessage: String?) {
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
        }
    }

    override fun onCleared() {
        checkEvents.removeObserver(checkResultObserver)
        super.onCleared()
    }

    /**
     * A one-shot command for the fragment, published through events, for example
     * GotoChat(targetId) when GoChatClick is pressed.
     */
    sealed class Event {
        data class GotoChat(val profileId: Long) : Event()
    }
}
