/*
 * Drives a notice screen from a NoticeFormInfo. setParams must run first: it fills screenState,
 * stores the notice, and builds the action executor. It also launches a coroutine that assigns the
 * validity interactor. Button handlers check for the ban-reasons action first, then for a NONE
 * action, and only then hand off to the executor. The executor's listener publishes outcomes
 * through actionResultLiveData. One-shot UI commands go out through the event flow, and
 * consentDate caches the GDPR consent time fetched through api6. Most methods read the lateinit
 * noticeInfo or noticeActionExecutor, so calling them before setParams throws.
 */
package ru.lorrevio.client.v3.mvp.notice.model

import androidx.compose.runtime.Immutable
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.notice.ActionButton
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logError
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logWarning
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor
import ru.lorrevio.client.v3.domain.controller.notice.validity.NoticeValidityInteractor
import ru.lorrevio.client.v3.domain.controller.notice.validity.factory.NoticeValidityInteractorFactory
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.ui.notice.NoticeContainerScreenState

class NoticeContainerViewModel @Inject constructor(
    private val api6: Api6,
    private val noticeActionExecutorFactory: NoticeActionExecutorFactory,
    private val uniNoticeUrlInteractor: UniNoticeUrlInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val channelDataProvider: CometChannelDataProvider,
    private val accountGateway: IAccountGateway,
    private val analyticsController: AnalyticsController,
    private val noticeValidityInteractorFactory: NoticeValidityInteractorFactory
) : BaseViewModel() {

    companion object {}

    /**
     * Assigned once by setParams, whose isInitialized check on this field keeps later calls from
     * replacing it.
     */
    private lateinit var noticeInfo: NoticeFormInfo
    private lateinit var noticeActionExecutor: NoticeActionExecutor
    private lateinit var noticeValidityInteractor: NoticeValidityInteractor
    /**
     * Holds the running collection of the unban channel, so a repeated listenToUnbanChannel
     * cancels the previous collector instead of stacking a second one.
     */
    private var unbanJob: Job? = null
    /**
     * Set while a validity check coroutine runs, so repeated resumes do not start overlapping
     * checks; cleared in finally even when the check throws.
     */
    private var _checking: Boolean = false

    /**
     * Starts in a loading state with no content and no close button until setParams replaces it
     * with the notice's fields.
     */
    val screenState = MutableStateFlow(
        NoticeContainerScreenState(
            showCloseBtn = false,
            imageModel = null,
            title = null,
            text = null,
            auxText = null,
            actionBtn = null,
            auxBtn = null,
            loading = true
        )
    )

    /**
     * Stays null until a successful GDPR status reports a nonzero consent time; once set,
     * loadGdprAndShowLockReasons skips the network call.
     */
    val consentDate = MutableStateFlow<Date?>(null)

    /**
     * Holds the last UI command; as a StateFlow, setting the value it already holds emits nothing
     * new.
     */
    val event = MutableStateFlow<Event?>(null)
    val actionResultLiveData = EventLiveData<ActionResult>()

    /**
     * Shared by the main and auxiliary actions. Every result clears loading, but only DONE
     * publishes a result; FAILED and PROCESSED only log, and the notice stays open.
     */
    private val actionListener = object : NoticeActionExecutor.ActionListener {
        override fun onActionResult(result: NoticeActionExecutor.ActionResultInfo) {
            screenState.update { it.copy(loading = false) }
            when (result.result) {
                NoticeActionExecutor.ActionResult.DONE -> {
                    actionResultLiveData.setValueNow(
                        ActionResult(
                            result.noticeId,
                            result.action.actionId?.ordinal,
                            true
                        )
                    )
                }

                NoticeActionExecutor.ActionResult.FAILED -> {
                    logDebug("Error while process action")
                }

                NoticeActionExecutor.ActionResult.PROCESSED -> {
                    logTrace("Action processed")
                }
            }
        }
    }

    /**
     * Reading this before setParams throws, because noticeInfo is lateinit.
     */
    val noticeId: String?
        get() = noticeInfo.noticeId

    /**
     * A blocking notice cannot be dismissed directly: the user is offered logout instead, while a
     * non-blocking notice rolls back through the executor.
     */
    fun onCloseRequested() {
        if (isAuthRequired()) {
            event.update { Event.ShowLogoutBottomSheet }
        } else {
            executeRollback()
        }
    }

    /**
     * Returns true and publishes a successful result only when the button's action is NONE; a null
     * button, action or actionId gives false and publishes nothing.
     */
    fun handleNoneAction(button: ActionButton?): Boolean {
        val actionId = button?.action?.actionId
        val noneForm = actionId == ActionId.NONE

        if (noneForm) {
            actionResultLiveData.setValueNow(ActionResult(noticeInfo.noticeId, ActionId.NONE.ordinal, true))
        }

        return noneForm
    }

    fun handleUserBanned(noticeFormInfo: NoticeFormInfo) {
        if (noticeFormInfo.noticeId == NoticeId.USER_BANNED.id) {
            listenToUnbanChannel()
        }
    }

    fun checkNoticeValidityOnResume() {
        // Runs only for blocking notices; the flag is set before launching so a second resume
        // arriving while the coroutine is pending is ignored.
        if (isAuthRequired() && !_checking) {
            _checking = true
            viewModelScope.launch {
                try {
                    val isValid = noticeValidityInteractor.isNoticeValid(noticeId)
                    if (!isValid) {
                        logTrace("Notice $noticeId is no longer valid, closing screen")
                        // A null actionId marks that the screen closes because the notice became
                        // invalid, not because a button was pressed.
                        actionResultLiveData.setValueNow(ActionResult(noticeId, null, true))
                    }
                } catch (e: Exception) {
                    // On failure the notice stays shown, and the next resume may check again.
                    logWarning(this, "Error checking notice validity", e)
                } finally {
                    _checking = false
                }
            }
        }
    }

    /**
     * Order matters: the ban-reasons button opens the lock-reason sheet, a NONE button closes with
     * success, and anything else shows loading and runs the auxiliary action.
     */
    fun executeAuxiliaryAction() {
        logMessage("executeAux")
        if (isUserBanReasonsAction(noticeInfo.auxButton)) {
            loadGdprAndShowLockReasons()
        } else if (!handleNoneAction(noticeInfo.auxButton)) {
            screenState.update { it.copy(loading = true) }
            noticeActionExecutor.execute(NoticeActionExecutor.ActionType.AUXILIARY, actionListener)
        }
    }

    fun executeMainAction() {
        logMessage("executeMain")
        if (isUserBanReasonsAction(noticeInfo.actionButton)) {
            loadGdprAndShowLockReasons()
        } else if (!handleNoneAction(noticeInfo.actionButton)) {
            screenState.update { it.copy(loading = true) }
            // No action type is passed, so the executor's default parameter decides which action
            // runs.
            noticeActionExecutor.execute(resultListener = actionListener)
        }
    }

    fun executeRollback() {
        logMessage("executeRollback")
        screenState.update { it.copy(loading = true) }
        // Uses its own listener: the result is always published, success is true only for DONE,
        // and loading is not reset here.
        noticeActionExecutor.execute(
            NoticeActionExecutor.ActionType.ROLLBACK,
            object : NoticeActionExecutor.ActionListener {
                override fun onActionResult(actionResult: NoticeActionExecutor.ActionResultInfo) {
                    val isDone =
                        actionResult.result == NoticeActionExecutor.ActionResult.DONE
                    actionResultLiveData.setValueNow(
                        ActionResult(
                            actionResult.noticeId,
                            actionResult.action.actionId?.ordinal,
                            isDone
                        )
                    )
                }
            }
        )
    }

    fun isUserBanReasonsAction(button: ActionButton?): Boolean {
        // The ban-reasons button is a SHOW_ANOTHER_UNI_NOTICE action whose data names the
        // "user-ban-reasons" notice; the first comparison being true lets the second dereference
        // button and action without null checks.
        return button?.action?.actionId == ActionId.SHOW_ANOTHER_UNI_NOTICE &&
            button.action.data?.noticeId == "user-ban-reasons"
    }

    fun isAuthRequired(): Boolean = noticeInfo.blocking

    fun matchesNoticeId(resultNoticeId: String?): Boolean {
        return noticeInfo.matchesNoticeId(resultNoticeId)
    }

    /**
     * Each value from the unban channel publishes a success result for this notice with no
     * actionId; collection runs in viewModelScope, so it ends when the view model is cleared.
     */
    fun listenToUnbanChannel() {
        unbanJob?.cancel()
        unbanJob =
            channelDataProvider.provideAnketaUnban().asFlow()
                .onEach {
                    actionResultLiveData.setValueNow(
                        ActionResult(
                            noticeId,
                            success = true
                        )
                    )
                }
                .launchIn(viewModelScope)
    }

    /**
     * Every path ends with ShowLockReasonBottomSheet: at once if consent is cached, otherwise
     * after the GDPR request whether it fails or succeeds. Only a nonzero consent time is stored.
     */
    fun loadGdprAndShowLockReasons() {
        if (consentDate.value != null) {
            event.update { Event.ShowLockReasonBottomSheet }
        } else {
            viewModelScope.launch {
                logTrace("Start loading gdpr status")
                when (val result = api6.getGdprStatusSus()) {
                    is ApiResult.Error -> {
                        event.update { Event.ShowLockReasonBottomSheet }
                    }

                    is ApiResult.Success -> {
                        val response = result.data
                        if (response != null && response.consentGivenAt() != 0L) {
                            // consentGivenAt is in seconds
                            val consentGivenDate = Date(response.consentGivenAt() * 1000)
                            logTrace("gdpr status: $consentGivenDate")
                            consentDate.update { consentGivenDate }
                        } else {
                            logTrace("gdpr status unavailable")
                        }
                        event.update { Event.ShowLockReasonBottomSheet }
                    }
                }
            }
        }
    }

    fun logout(startPoint: NavigationStartPoint) {
        // The callbacks only log; the view model's state is left unchanged whatever the outcome.
        logoutInteractor.logOutAndUnregisterPush(
            startPoint,
            object : Callbacks.LogOutCallback {
                override fun onLogOutFailed(message: String?) {
                    logError("Logout account fail! Message $message")
                }

                override fun onLogOutCompleted(message: String?) {
                    logError("Logout account success! Message $message")
                }

                override fun onError(error: ProcessErrorInfo?) {
                    logError("Logout account fail!")
                }
            }
        )
    }

    /**
     * Prefers the notice's own support-ticket button (main first, then auxiliary). These run
     * without a listener, so loading and actionResultLiveData are untouched; otherwise OpenSupport
     * carries the current authorization flag.
     */
    fun openSupport() {
        if (noticeInfo.actionButton?.action?.actionId == ActionId.CREATE_SUPPORT_TICKET) {
            noticeActionExecutor.execute(NoticeActionExecutor.ActionType.MAIN)
        } else if (noticeInfo.auxButton?.action?.actionId == ActionId.CREATE_SUPPORT_TICKET) {
            noticeActionExecutor.execute(NoticeActionExecutor.ActionType.AUXILIARY)
        } else {
            event.update { Event.OpenSupport(accountGateway.isAuthorized) }
        }
    }

    fun handleUrl(startPoint: NavigationStartPoint, url: String): Boolean {
        // This path is handled locally and reported as consumed; any other URL's result comes from
        // uniNoticeUrlInteractor.
        return if (url == "/notice/user-ban-reasons") {
            loadGdprAndShowLockReasons()
            true
        } else {
            uniNoticeUrlInteractor.handleUrl(startPoint, url)
        }
    }

    fun sendPhotoRequiredCloseEvent() {
        // Only the photo-required notice has a close analytics event; other notices send nothing.
        if (noticeId == NoticeId.STOP_CHAT_PHOTO_REQUIRED.id) {
            sendCoubstatEvent(
                CoubstatEventId.SC_CLOSE_PHOTO_REQUIRED,
                CoubstatEventType.VIEWED
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Reads noticeId, so clearing before setParams throws here.
        sendPhotoRequiredCloseEvent()
    }

    /**
     * The analytics callbacks only log; a failed send is not retried.
     */
    fun sendCoubstatEvent(coubstatEventId: CoubstatEventId, coubstatEventType: CoubstatEventType) {
        analyticsController.sendCoubstatEvent(
            coubstatEventId,
            CoubstatFromEvent.default(),
            coubstatEventType,
            object : Callbacks.ApiCallback {
                override fun onSuccess(confirmation: String?) {
                    logTrace("Coubstat event successfully sent")
                }

                override fun onError(error: ProcessErrorInfo?) {
                    logDebugGroup("UniNotice", "Failed to send coubstat event")
                }
            }
        )
    }

    fun sendPhotoRequiredOpenEvent() {
        // A null noticeId sends nothing; ids other than the photo-required and user-banned notices
        // map to null and also send nothing.
        noticeId?.run {
            val eventId: CoubstatEventId? = when (this) {
                NoticeId.STOP_CHAT_PHOTO_REQUIRED.id -> CoubstatEventId.SC_OPEN_PHOTO_REQUIRED
                NoticeId.USER_BANNED.id -> CoubstatEventId.MPV_DISPLAYING_PASS_VERIFICATION
                else -> null
            }

            eventId?.let { sendCoubstatEvent(it, CoubstatEventType.OPEN) }
        }
    }

    fun setParams(noticeFormInfo: NoticeFormInfo) {
        // Later calls, for example after the screen is recreated with the same view model, are
        // ignored and keep the first notice.
        if (::noticeInfo.isInitialized) return
        this.viewModelScope.launch {
            // Assigned asynchronously, so noticeValidityInteractor is set only once this coroutine
            // has run.
            noticeValidityInteractor = noticeValidityInteractorFactory.create(noticeFormInfo.noticeId)
        }
        // A PNG URL wins over the local image resource; if both are missing the image model is
        // null.
        val noticeImageModel = noticeFormInfo.imgPngUrl ?: noticeFormInfo.localInfo?.imageRes

        screenState.update {
            it.copy(
                showCloseBtn = true,
                imageModel = noticeImageModel,
                title = noticeFormInfo.noticeTitle,
                text = noticeFormInfo.text,
                auxText = noticeFormInfo.auxText,
                actionBtn = noticeFormInfo.actionButton,
                auxBtn = noticeFormInfo.auxButton,
                loading = false
            )
        }
        // Assigned before the steps below because sendPhotoRequiredOpenEvent reads it through
        // noticeId.
        noticeInfo = noticeFormInfo
        handleUserBanned(noticeFormInfo)
        noticeActionExecutor = noticeActionExecutorFactory.createFromForm(noticeFormInfo)
        sendPhotoRequiredOpenEvent()
    }

    /**
     * One-shot UI commands placed in the event flow; the objects carry no data, while OpenSupport
     * carries the authorization flag.
     */
    @Immutable
    sealed class Event {
        @Immutable
        object ShowLogoutBottomSheet : Event()

        @Immutable
        object ShowLockReasonBottomSheet : Event()

        @Immutable
        class OpenSupport(val isAuthorized: Boolean) : Event()
    }

    /**
     * actionId is the ordinal of ActionId, or null when the result did not come from a button, as
     * with an invalid notice or an unban.
     */
    data class ActionResult constructor(
        val noticeId: String? = null,
        val actionId: Int? = null,
        val success: Boolean
    )
}
