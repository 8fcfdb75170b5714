/*
 * Backs the rate-the-app prompt. It loads feedback topics into LiveData, reports each step the
 * user takes through the prompt as an analytics event, and tells the repository when the prompt
 * was shown or completed. Every event is tagged with eventSource, so setCoubstatSource must be
 * called before the events it should label. Otherwise DIRECT is used. sendFeedback sends the
 * feedback on the scope from scopes.getIoScope rather than on viewModelScope.
 */
package ru.lorrevio.client.v3.mvp.rate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.api.v6.AppFeedbackTopic
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.repository_module.rate.RateAppRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class RateAppViewModel @Inject constructor(
    private val scopes: Scopes,
    private val rateAppRepository: RateAppRepository,
    private val analyticsController: AnalyticsController
) : BaseViewModel() {

    /**
     * Defaults to DIRECT until setCoubstatSource replaces it. It is read at each send, so a change
     * only affects events sent afterwards.
     */
    private var eventSource : CoubstatEventSource = CoubstatEventSource.DIRECT

    val loadingState: MutableLiveData<LoadingState> = MutableLiveData()
    val feedbackTopics = MutableLiveData<List<AppFeedbackTopic>>()
    /**
     * Shared by both send paths. Success and error are both dropped, so a failed event send is
     * neither retried nor surfaced.
     */
    private val analyticsCallback = object : Callbacks.ApiCallback {
        override fun onSuccess(successMessage: String?) {
            // no-op
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            // no-op
        }
    }

    fun setCoubstatSource(coubstatSource: CoubstatEventSource) {
        eventSource = coubstatSource
    }

    fun loadFeedbackTopics() {
        // Uses the value setter, so this must be called on the main thread. Observers see LOADING
        // before the coroutine starts, while the results below arrive through postValue.
        loadingState.value = LoadingState.LOADING

        viewModelScope.launch {
            when (val result = rateAppRepository.getFeedbackTopics()) {
                is Result.Failure -> loadingState.postValue(LoadingState.ERROR)
                is Result.Success -> {
                    // A successful result with null data still yields an empty topic list rather
                    // than an error.
                    feedbackTopics.postValue(result.data ?: emptyList())
                    loadingState.postValue(LoadingState.SUCCESS)
                }
            }
        }
    }

    fun trackRateShown() {
        // Records the prompt as delayed each time it is shown, then reports the event as a
        // SHOW-type event.
        rateAppRepository.markRateDelayed()
        sendAnalyticsEvent("onRateShowed", CoubstatEventId.BEGGAR_SHOWN)
    }

    fun goToStore() {
        rateAppRepository.markRateDone()
        sendAnalyticsEvent("onGoToStore", CoubstatEventId.BEGGAR_SHOWN_LIKE_GRADE)
    }

    fun goToStoreLater() {
        sendCoubstatEvent("onGoToStoreLaterClicked", CoubstatEventId.BEGGAR_SHOWN_LIKE_LATER)
    }

    fun trackLikeClicked() {
        sendCoubstatEvent("onLikeClicked", CoubstatEventId.BEGGAR_SHOWN_LIKE)
    }

    fun trackDislikeClicked() {
        sendCoubstatEvent("onDislikeClicked", CoubstatEventId.BEGGAR_SHOWN_DISLIKE)
    }

    fun goToFeedback() {
        sendAnalyticsEvent("onGoToFeedbackClicked", CoubstatEventId.BEGGAR_SHOWN_DISLIKE_FEEDBACK)
    }

    fun goToFeedbackLater() {
        sendCoubstatEvent("onGoToFeedbackLaterClicked", CoubstatEventId.BEGGAR_SHOWN_DISLIKE_FEEDBACK_LEFT)
    }

    /**
     * Reports eventId as a click event through sendCoubstatClickEvent, tagged with the current
     * eventSource.
     */
    fun sendCoubstatEvent(debugString: String, eventId: CoubstatEventId) {
        logTrace(debugString)
        analyticsController.sendCoubstatClickEvent(eventId, CoubstatFromEvent(eventSource ) ,analyticsCallback)
    }

    /**
     * Differs from sendCoubstatEvent only in calling the controller's sendCoubstatEvent with
     * CoubstatEventType.SHOW. goToStore, goToFeedback and trackRateShown route through here.
     */
    fun sendAnalyticsEvent(debugString: String, eventId: CoubstatEventId) {
        logTrace(debugString)
        analyticsController.sendCoubstatEvent(eventId, CoubstatFromEvent(eventSource), CoubstatEventType.SHOW, analyticsCallback)
    }

    fun sendFeedback(topicId: Int, comment: String, rating: Int) {
        // Marking the prompt done and reporting the event both happen before the post is launched,
        // so they take effect even if posting fails. The post's result is not read.
        rateAppRepository.markRateDone()
        sendCoubstatEvent("sendFeedback", CoubstatEventId.BEGGAR_SHOWN_DISLIKE_FEEDBACK_PLACED)
        scopes.getIoScope().launch {
            rateAppRepository.postAppFeedback(rating, topicId, comment)
        }
    }
}
