/*
 * Runs a liveness verification flow for one screen. startVerification asks the repository for a
 * session and publishes the flow URL built from it. onVerificationFinished then hands a status
 * poll to a 5_000 ms timer, and pushed result events for the current session join the same path.
 * Every status goes through onLivenessStatus, which maps it to a loading state, publishes it and,
 * for anything but PENDING_RESULT, drops the session and its timer. A deadline taken from the
 * session's pendingTimeout turns a session that stays pending into ERROR, and the noticeId from
 * screen arguments decides whether analytics are sent.
 */
package ru.lorrevio.client.v3.ui.verification

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.liveness.LivenessRepository
import ru.lorrevio.client.model.api.v6.ILivenessResultEvent
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.util.launchTimer
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.String
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import javax.inject.Inject

class LivenessViewModel @Inject constructor(
    private val livenessRepository: LivenessRepository,
    private val analyticsController: AnalyticsController
) : BaseViewModel() {

    /**
     * The session being verified; it is null before creation and after any final status, so later
     * result events no longer match it.
     */
    private var session: LivenessRepository.LivenessSession? = null
    /**
     * Epoch milliseconds after which a pending session counts as failed; 0 means no deadline is
     * armed.
     */
    private var deadline: Long = 0
    private var timeoutJob: Job? = null

    private var noticeId: String? = null

    private val loadingState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.LOADING)
    val loadingLiveData: LiveData<LoadingState> = loadingState.asLiveData()

    /**
     * Holds the flow URL that the repository builds from the session, not the bare session id.
     */
    private val sessionIdState: MutableStateFlow<String> = MutableStateFlow("")
    val sessionIds: Flow<String> = sessionIdState

    /**
     * Starts at PENDING_RESULT, so the first PENDING_RESULT reported by startVerification counts
     * as a repeat and changes no state.
     */
    private val statusState = MutableStateFlow(LivenessRepository.Status.PENDING_RESULT)
    val statusFlow: Flow<LivenessRepository.Status> = statusState

    init {
        viewModelScope.launch {
            loadingState.emit(LoadingState.LOADING)
        }
    }

    fun onLivenessResultEvent(event: ILivenessResultEvent) {
        // Событие учитываем только для активной сессии
        if (session?.sessionId != event.sessionId) return
        onLivenessStatus(event.status.toStatus())
    }

    fun onLivenessStatus(status: LivenessRepository.Status) {
        logTraceGroup(LOG_GROUP, "On liveness session status is $status")
        // skip the same status
        if (statusState.value == status) {
            checkSessionDeadline()
            return
        }
        trackStatusAnalytics(status)

        viewModelScope.launch {
            // VERIFIED and NOT_VERIFIED both end loading with SUCCESS; observers tell them apart
            // through statusFlow.
            when (status) {
                LivenessRepository.Status.VERIFIED,
                LivenessRepository.Status.NOT_VERIFIED -> loadingState.emit(LoadingState.SUCCESS)
                LivenessRepository.Status.PENDING_RESULT -> loadingState.emit(LoadingState.LOADING)
                LivenessRepository.Status.ERROR -> loadingState.emit(LoadingState.ERROR)
            }
            statusState.emit(status)

            // Must run after the emit, because it reads the new value back from statusState.
            clearSessionIfNotPending()
            // After a final status the deadline is already 0, so this check only matters while the
            // status is PENDING_RESULT.
            checkSessionDeadline()
        }
    }

    fun startVerification() {
        logTraceGroup(LOG_GROUP, "Start verification flow")
        viewModelScope.launch {
            // initial value
            onLivenessStatus(LivenessRepository.Status.PENDING_RESULT)

            logTraceGroup(LOG_GROUP, "Create flow session")
            val result = livenessRepository.createSession()
            result.getDataOrNull()?.let {
                onSessionIdReceived(it)
                loadingState.emit(LoadingState.SUCCESS)
            }
            // A failed creation reports ERROR through the same path as a polled error.
            if (result is Result.Failure) {
                result.logDebugGroup(LOG_GROUP, "Error while creating session.")
                onLivenessStatus(LivenessRepository.Status.ERROR)
            }
        }
    }

    private fun onSessionIdReceived(session: LivenessRepository.LivenessSession) {
        logTraceGroup(LOG_GROUP, "Flow session created session=$session")
        this.session = session

        viewModelScope.launch {
            sessionIdState.emit(livenessRepository.buildFlowUrl(session))
        }
    }

    fun onVerificationFinished() {
        logTraceGroup(LOG_GROUP, "Verification flow finished")

        viewModelScope.launch {
            loadingState.emit(LoadingState.LOADING)
            startUpdateSessionStatus()
        }
    }

    private fun trackStatusAnalytics(status: LivenessRepository.Status) {
        // Only visits from the USER_BANNED notice are tracked: VERIFIED sends completed,
        // PENDING_RESULT sends nothing, and NOT_VERIFIED or ERROR send failed.
        if (noticeId == NoticeId.USER_BANNED.id) {
            when (status) {
                LivenessRepository.Status.VERIFIED -> sendAnalyticsEvent(
                    CoubstatEventId.MPV_VERIFICATION_PROCESS_COMPLETED
                )
                LivenessRepository.Status.PENDING_RESULT -> Unit
                else -> sendAnalyticsEvent(
                    CoubstatEventId.MPV_VERIFICATION_PROCESS_FAILED
                )
            }
        }
    }

    private fun clearSessionIfNotPending() {
        // Any final status stops polling and forgets the session and its deadline.
        if (statusState.value != LivenessRepository.Status.PENDING_RESULT) {
            cancelTimeoutJob()
            session = null
            deadline = 0
        }
    }

    /**
     * Example: a pendingTimeout of 60_000 armed at time T gives a deadline of T+60_000, and the
     * first status handled at or after that moment clears the session and reports ERROR. It runs
     * only from onLivenessStatus, so an expired deadline is seen only when a status arrives.
     */
    private fun checkSessionDeadline() {
        if (deadline > 0 && deadline <= System.currentTimeMillis()) {
            cancelTimeoutJob()
            session = null
            deadline = 0
            onLivenessStatus(LivenessRepository.Status.ERROR)
        }
    }

    private fun sendAnalyticsEvent(
        coubstatEventId: CoubstatEventId,
        eventSource: CoubstatEventSource = CoubstatEventSource.NOTICE_ACTION,
        eventType: CoubstatEventType = CoubstatEventType.OPEN
    ) {
        analyticsController.sendCoubstatEvents(
            eventId = coubstatEventId,
            eventSource = eventSource,
            eventType = eventType
        )
    }

    fun applyScreenArguments(arguments: Bundle?) {
        logTrace("Set new screen params")
        // A null bundle keeps the previous noticeId.
        arguments ?: return

        noticeId = with(BundleOptions) { arguments.noticeId }
    }

    private fun startUpdateSessionStatus() {
        // Cancelling first keeps a single timer polling when verification is finished more than
        // once.
        cancelTimeoutJob()
        // A missing session contributes 0, which makes the deadline the current time.
        deadline = (session?.pendingTimeout ?: 0L) + System.currentTimeMillis()
        viewModelScope.launch {
            // The job is stored only once this coroutine runs, so cancelTimeoutJob can reach it
            // from then on.
            timeoutJob = launchTimer(5_000L) { updateSessionStatus() }
        }
    }

    private fun updateSessionStatus() {
        // Without a session, as after a final status, the tick does nothing.
        val sessionId = session?.sessionId ?: return
        viewModelScope.launch {
            logTraceGroup(LOG_GROUP, "Update liveness session status")
            val result = livenessRepository.getSessionStatus(sessionId)
            // Successful results go through the same path as pushed events, including the
            // duplicate and deadline checks.
            result.getDataOrNull()?.let(::onLivenessStatus)
            if (result is Result.Failure) {
                result.logDebugGroup(LOG_GROUP, "Error while receiving session status.")
                onLivenessStatus(LivenessRepository.Status.ERROR)
            }
        }
    }

    private fun cancelTimeoutJob() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    object BundleOptions {
        /**
         * The accessors are renamed because their JVM signatures would otherwise clash with
         * getNoticeId and setNoticeId below.
         */
        @get:JvmName("readNoticeId") @set:JvmName("writeNoticeId")
        var Bundle.noticeId by BundleExtra.String()

        fun setNoticeId(bundle: Bundle, noticeId: String?) {
            bundle.noticeId = noticeId
        }

        fun getNoticeId(bundle: Bundle): String? = bundle.noticeId
    }

    companion object {
        private const val LOG_GROUP = "LIVENESS"
    }
}
