/*
 * Drives the icebreaker suggestion sheet for one target user. start stores the target, subscribes
 * to comet completion events and sends a generation request. The request reply only confirms the
 * job: the texts arrive through completeObserver, which groups them by topic and moves uiState to
 * Normal. After a successful request a 30 second timer switches to Error if no matching event has
 * come by then. onUiEvent turns sheet clicks into a chosen-message event, a topic change or a
 * retry, and most of these steps also report an analytics event.
 */
package ru.lorrevio.client.v3.ui.icebreaker

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.model.api.v6.IIcebreakerCompleteEvent
import ru.lorrevio.client.model.api.v6.IIcebreakerTopic
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.IcebreakerRequest
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class IceBreakerVariantsViewModel @Inject constructor(
        private val api: Api6,
        cometChannelDataProvider: CometChannelDataProvider,
        private val analyticsController: AnalyticsController
) : BaseViewModel() {

    sealed class Event {
        data class MessageChoosen(val message: String) : Event()
    }

    /**
     * start runs only once per view model, so later calls are ignored even with a different
     * targetId and never add a second observer.
     */
    private var started = false
    private val completeEvents = cometChannelDataProvider.provideIcebreakerCompleteResult()
    /**
     * Stays 0 until start runs. Completion events are matched against it.
     */
    private var targetId: Long = 0
    /**
     * Holds the timeout coroutine launched after a successful request, not the request coroutine
     * itself.
     */
    private var refreshJob: Job? = null

    val uiState = MutableStateFlow<IcebreakerVariantsBottomSheetFragment.UiState>(IcebreakerVariantsBottomSheetFragment.UiState.Initializing)
    val events = MutableStateFlow<Event?>(null)

    /**
     * Both outcomes are ignored, so an analytics failure never changes the sheet's state.
     */
    private val analyticsCallback = object : Callbacks.ApiCallback {
        override fun onSuccess(successMessage: String?) = Unit
        override fun onError(processErrorInfo: ProcessErrorInfo?) = Unit
    }

    private fun onCompleteEvent(result: IIcebreakerCompleteEvent) {
        // Events for other users are dropped, and so is any event once Normal is shown, which
        // keeps the selected topic. An event arriving after the timeout still replaces Error with
        // Normal.
        if (result.targetId == this.targetId && uiState.value !is IcebreakerVariantsBottomSheetFragment.UiState.Normal) {
            uiState.value = IcebreakerVariantsBottomSheetFragment.UiState.Normal(
                    result.buildMessagesByTopic(),
                    IceBreakerTopicType.FRIENDLY
            )
            sendAnalytics(CoubstatEventId.ICEBREAKER_TEXT_LOADED)
        }
    }

    /**
     * Short, medium, large order; a length the server did not send is left out.
     */
    fun IIcebreakerTopic.toMessageList() = listOfNotNull(
            this.short,
            this.medium,
            this.large
    )

    /**
     * Missing topics become absent keys. Example: friendly with only short and large, romantic
     * null and playful with all three null gives {FRIENDLY=[short, large], PLAYFUL=[]}.
     */
    fun IIcebreakerCompleteEvent.buildMessagesByTopic(): Map<IceBreakerTopicType, List<String>> {
        return buildMap {
            messages?.friendly?.toMessageList()?.let { put(IceBreakerTopicType.FRIENDLY, it) }
            messages?.romantic?.toMessageList()?.let { put(IceBreakerTopicType.ROMANTIC, it) }
            messages?.playful?.toMessageList()?.let { put(IceBreakerTopicType.PLAYFUL, it) }
        }
    }

    fun selectTopic(topic: IceBreakerTopicType) {
        // Before suggestions are shown, tab clicks change nothing but still send their analytics
        // event.
        val normal = uiState.value as? IcebreakerVariantsBottomSheetFragment.UiState.Normal ?: return
        uiState.update { normal.copy(choosenTopic = topic) }
    }

    fun start(targetId: Long) {
        if (started) return
        this.started = true
        this.targetId = targetId
        // observeForever is not bound to any lifecycle, so onCleared must remove this observer.
        completeEvents.observeForever(completeObserver)
        refresh()
        sendAnalytics(CoubstatEventId.ICEBREAKER_SUGGEST_CLICKED)
    }

    fun onUiEvent(uiEvent: IcebreakerVariantsBottomSheetFragment.UiEvent) {
        when (uiEvent) {
            is IcebreakerVariantsBottomSheetFragment.UiEvent.MessageClick -> {
                events.value = Event.MessageChoosen(uiEvent.message)
                sendAnalytics(CoubstatEventId.ICEBREAKER_SUGGESTION_SELECTED)
            }
            is IcebreakerVariantsBottomSheetFragment.UiEvent.TabClick -> {
                selectTopic(uiEvent.topicType)
                when (uiEvent.topicType) {
                    IceBreakerTopicType.FRIENDLY -> sendAnalytics(CoubstatEventId.ICEBREAKER_TONE_CHANGED_TO_FRIENDLY)
                    IceBreakerTopicType.PLAYFUL -> sendAnalytics(CoubstatEventId.ICEBREAKER_TONE_CHANGED_TO_PLAYFUL)
                    IceBreakerTopicType.ROMANTIC -> sendAnalytics(CoubstatEventId.ICEBREAKER_TONE_CHANGED_TO_ROMANTIC)
                }
            }
            IcebreakerVariantsBottomSheetFragment.UiEvent.OnRetryClick -> {
                refresh()
                sendAnalytics(CoubstatEventId.ICEBREAKER_RETRY_CLICKED)
            }
        }
    }

    private fun refresh() {
        // The reset to Initializing lets a retry leave the Error state. Cancelling the pending
        // timer stops an earlier attempt's timeout from setting Error during the new attempt.
        uiState.value = IcebreakerVariantsBottomSheetFragment.UiState.Initializing
        if (refreshJob?.isActive == true) refreshJob?.cancel()
        viewModelScope.launch {
            val result = api.requestIcebreaker(
                    IcebreakerRequest(
                            withUserId = targetId
                    )
            ).toResult()
            // A failed request shows Error at once. A successful one only starts the wait for the
            // comet event.
            when (result) {
                is Result.Failure -> {
                    uiState.value = IcebreakerVariantsBottomSheetFragment.UiState.Error
                    sendAnalytics(CoubstatEventId.ICEBREAKER_TEXT_ERROR)
                }
                is Result.Success -> {
                    // The messages arrive via comet; show an error if they don't come in time
                    refreshJob = viewModelScope.launch {
                        // 30000 ms is 30 seconds, measured from the moment the request succeeds.
                        delay(30000L)
                        // If a matching completion event has already produced Normal, the timeout
                        // does nothing.
                        if (uiState.value is IcebreakerVariantsBottomSheetFragment.UiState.Normal) {
                            return@launch
                        }
                        uiState.value = IcebreakerVariantsBottomSheetFragment.UiState.Error
                        sendAnalytics(CoubstatEventId.ICEBREAKER_TEXT_ERROR)
                    }
                }
            }
        }
    }

    private fun sendAnalytics(type: CoubstatEventId) {
        logTrace("sendAnalytics: $type")
        // Every event is sent as CLICK with source UNKNOWN, including the loaded and error events.
        analyticsController.sendCoubstatEvents(type, CoubstatEventSource.UNKNOWN, CoubstatEventType.CLICK, analyticsCallback)
    }

    override fun onCleared() {
        completeEvents.removeObserver(completeObserver)
        super.onCleared()
    }

    private val completeObserver = Observer<IIcebreakerCompleteEvent> {
        onCompleteEvent(it)
    }

}
