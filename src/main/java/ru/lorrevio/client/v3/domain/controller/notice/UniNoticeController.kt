/*
 * Filters notices that arrive from a comet channel and shows each one on the current activity, or
 * queues it until one is ready. Each notice goes through three checks in order: the payload is
 * valid, its timestamp is newer than any handled so far, and its repeat timeout, stored in the
 * database, has passed. After that the current activity decides whether the notice is shown,
 * rejected or queued. Ids of shown notices are published as events, which observeNotices and
 * subscribeToNotices filter by the requested ids. release opens the channel subscription and
 * hideAll closes it; a second release while subscribed is refused.
 */
package ru.lorrevio.client.v3.domain.controller.notice

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asFlow
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.core_module.comet.ChannelDataProcessAlgorithm
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.core_module.notice.NoticeTimeoutDbSource
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.repository_module.comet.LifecycleOwnerWrapper
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.Action
import ru.lorrevio.client.v2.network.api.data.notice.ActionButton
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeType
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.view.withActivity
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor
import ru.lorrevio.client.v3.domain.interactors.AppCountersInteractor
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.notice.view.NoticeViewHost
import ru.lorrevio.client.v3.ui.chat.ChatActivity

@Singleton
class UniNoticeController @Inject constructor (
    private val showInteractor: UniNoticeShowInteractor,
    private val noticeProvider: CometChannelDataProvider,
    private val appCountersInteractor: AppCountersInteractor,
    private val noticeTimeoutDbSource: NoticeTimeoutDbSource,
    private val scopes: Scopes
) : ApiNoticeHandler {

    /**
     * Receives the string id of every shown notice; the observe and subscribe methods map it back
     * to a NoticeId.
     */
    private val noticeIdEvents = EventLiveData<String>()
    private val actionResults = showInteractor.getActionResults()
    /**
     * Notices waiting for a ready activity; showPendingNotices drains it each time a current
     * activity is published.
     */
    private val pendingNotices = ConcurrentLinkedQueue<INotice>()
    /**
     * Highest timestamp among notices shown or rejected by the activity. It starts at 0, so the
     * first notice with a nonzero timestamp always passes isAlreadyShown.
     */
    private var lastTimestamp: Long = 0
    /**
     * Non-null only between a successful release and the next hideAll.
     */
    private var lifecycleWrapper: LifecycleOwnerWrapper? = null

    init {
        // A new current activity may be a ready NavigationStartPoint, so queued notices are
        // replayed through handle.
        MambaApplication.getCurrentActivityLiveData().observe(ProcessLifecycleOwner.get(), {
            it?.let {
                // show all delayed notices
                showPendingNotices()
            }
        })
    }

    /**
     * Only new-message notices are rejected here, and only when the open chat's recipient equals
     * the payload's userId; a notice without a userId is allowed.
     */
    private fun isAllowedInActivity(activity: Activity, apiNotice: INotice): Boolean {
        // If chat screen is open for exactly the same contact as notice, then don't show it
        if (apiNotice.noticeId == NoticeId.MESSAGING_NEW_MESSAGE.id && activity is ChatActivity) {
            val otherContactId = apiNotice.payload?.action?.data?.userId
            if (otherContactId != null && with(ChatActivity.IntentOptions) { activity.intent.recipientId } == otherContactId) {
                logTrace("Doesn't show notice, because chat with the same contactId already opened")
                return false
            }
        }

        return true
    }

    /**
     * Stores the notice's repeat timeout (0 when the payload lacks it) before reading it back, so
     * the stored value follows the latest notice. A notice without an id always passes.
     */
    private suspend fun isTimeoutPassed(apiNotice: INotice): Boolean {
        val noticeId = apiNotice.noticeId ?: return true

        noticeTimeoutDbSource.saveTimeout(noticeId, apiNotice.payload?.extra?.repeatTimeoutSec ?: 0L)

        val timeout = noticeTimeoutDbSource.getNoticeTimeoutInfo(noticeId) ?: return true
        logTrace("notice ${timeout.noticeId} timeout = ${timeout.timeoutSec}, lastShowTimestamp = ${timeout.lastShowTimestampMs}")
        // notice is shown first time, we don't have lastShowTimestampMs yet
        if (timeout.lastShowTimestampMs == 0L) {
            return true
        }
        // With timeoutSec 60 and a last show 30000 ms ago, 30000 > 60000 is false and the notice
        // is blocked; after 61 s it passes. A timeout of 0 passes as soon as any time has elapsed.
        return System.currentTimeMillis() - timeout.lastShowTimestampMs > timeout.timeoutSec * 1000
    }

    /**
     * The size is read once, so the loop polls only the notices queued when it starts; each one
     * runs through every check in handle again.
     */
    private fun showPendingNotices() {
        pendingNotices.size.let { count ->
            for (i in 0 until count) {
                val notice = pendingNotices.poll()
                handle(notice)
            }
        }
    }

    /**
     * Ready only when the activity implements NoticeViewHost and reports its view ready.
     */
    private fun isNoticeViewReady(activity: Activity) : Boolean {
        val noticeHost = (activity as? NoticeViewHost)
        return noticeHost != null && noticeHost.isViewReady()
    }

    private fun isNoticeAllowed(apiNotice: INotice): Boolean {
       // POPUP needs both buttons valid, SHORTCUT needs its action valid, and other types pass. A
       // missing button or action counts as valid.
       return when (apiNotice.type) {
            NoticeType.POPUP -> {
                val actionBtn = apiNotice.payload?.actionBtn
                val auxBtn = apiNotice.payload?.auxBtn
                isButtonValid(actionBtn) && isButtonValid(auxBtn)
            }
            NoticeType.SHORTCUT -> {
                isActionValid(apiNotice.payload?.action)
            }
            else -> true
        }
    }

    private fun isActionValid(action: Action?): Boolean {
        return action?.let {
            it.actionId != null
        } ?: true // an action is optional
    }

    private fun isButtonValid(button: ActionButton?): Boolean {
        return button?.let {
            isActionValid(it.action)
        } ?: true
    }

    /**
     * With lastTimestamp 500, a notice stamped 500 counts as already shown, while 501 passes.
     */
    private fun isAlreadyShown(apiNotice: INotice): Boolean {
        return if (apiNotice.timestamp == 0L) {
            false // it's some kind of stub notice, so show it
        } else {
            apiNotice.timestamp <= lastTimestamp
        }
    }

    /**
     * The last show time is saved in a coroutine on the main scope, and the id event is published
     * right away without waiting for that save.
     */
    private fun showNotice(startPoint: NavigationStartPoint, apiNotice: INotice) {
        logTrace("Notice is valid, so lets show it.")

        val noticeId = apiNotice.noticeId
        noticeId?.let {
            scopes.mainScope.launch {
                logTrace("saveLastShowTime for $noticeId")
                noticeTimeoutDbSource.saveLastShowTime(it, System.currentTimeMillis())
            }
            noticeIdEvents.setValueNow(it)
        }

        showInteractor.showNotice(startPoint, apiNotice)
        // max keeps lastTimestamp from dropping when a stub notice with timestamp 0 is shown.
        lastTimestamp = max(lastTimestamp, apiNotice.timestamp)
        // For new-message notices, the unread counter takes the total carried in the payload, if
        // present.
        if (noticeId == NoticeId.MESSAGING_NEW_MESSAGE.id) {
            apiNotice.payload?.extra?.unreadMessagesTotal?.let {
                appCountersInteractor.setUnreadMessagesCount(it)
            }
        }
    }

    private fun skipNotice(apiNotice: INotice) {
        logTrace("Notice does not need to be shown.")
        // Like showNotice, this takes the max, so a rejected older notice cannot lower
        // lastTimestamp.
        lastTimestamp = max(lastTimestamp, apiNotice.timestamp)
    }

    /**
     * The checks run inside a main-scope coroutine because isTimeoutPassed suspends. They run
     * cheapest first, so invalid or duplicate notices never write their timeout to the database.
     */
    override fun handle(apiNotice: INotice, delayed: Boolean) {
        scopes.mainScope.launch {
            logTrace("Start handling new notice $apiNotice. Delayed: $delayed")

            logTrace("'${apiNotice.noticeId}' delayed: $delayed")

            if (!isNoticeAllowed(apiNotice)) {
                logTrace("Notice is not valid so skip it")
                return@launch
            }

            if (isAlreadyShown(apiNotice)) {
                logTrace("Looks like notice already processed so skip it")
                return@launch
            }

            if (!isTimeoutPassed(apiNotice)) {
                logTrace("Not able to show notice because timeout")

                return@launch
            }

            // A notice is shown only if it is not delayed, the notice view is ready and the
            // activity is a NavigationStartPoint. Otherwise it is queued, even when the activity
            // is ready.
            withActivity {
                if (!isAllowedInActivity(it, apiNotice)) {
                    logTrace("Reject notice ${apiNotice.noticeId}")
                    skipNotice(apiNotice)
                } else if (!delayed && isNoticeViewReady(it) && it is NavigationStartPoint) {
                    showNotice(it, apiNotice)
                } else {
                    logTrace("Delay notice show-up ${apiNotice.noticeId}")
                    // Queuing does not raise lastTimestamp. If a newer notice is shown before the
                    // replay, this one is then dropped as already shown.
                    pendingNotices.add(apiNotice)
                }
            } ?: run {
                // Without a current activity the notice is dropped, not queued.
                logDebug("Can not get current activity, skip notice '${apiNotice.noticeId}")
            }
        }
    }

    /**
     * Stopping and detaching the wrapper ends the channel observation; clearing the field lets
     * release subscribe again.
     */
    override fun hideAll() {
        if (lifecycleWrapper != null) {
            lifecycleWrapper!!.stop()
            lifecycleWrapper!!.detach()

            lifecycleWrapper = null
        } else {
            logDebug("You should subscribe first")
        }
    }

    override fun release() {
        if (lifecycleWrapper != null) {
            logDebug("You have to unsubscribe before get new subscription")
            return
        }

        val lifeCyclewrapper = LifecycleOwnerWrapper(ProcessLifecycleOwner.get())

        // Every channel item that carries an apiNotice is passed to handle.
        noticeProvider.provideNotice(ChannelDataProcessAlgorithm.RESTRICT_ON_CONNECT)
            .observe(lifeCyclewrapper) {
                it.apiNotice?.let { apiNotice ->
                    handle(apiNotice)
                }
            }

        // Stored only after observe is attached, so hideAll has a wrapper to stop.
        this.lifecycleWrapper = lifeCyclewrapper
    }

    override fun observeNotices(ids: List<NoticeId>): Flow<NoticeId> {
        // Ids not in the requested list are filtered out, so the flow emits only matching NoticeId
        // values.
        return noticeIdEvents.asFlow()
            .mapNotNull { strId ->
                ids.find { id -> id.id == strId }
            }
    }

    override fun subscribeToActions(
        owner: LifecycleOwner,
        ids: List<ActionId>,
        listener: (NoticeActionExecutor.ActionResultInfo) -> Unit
    ) {
        // Only results whose action id is in ids reach the listener, and only while the owner's
        // lifecycle keeps the observation alive.
        actionResults.observe(owner) {
            if (ids.any { id -> id == it.action.actionId }) {
                listener(it)
            }
        }
    }


    override fun subscribeToNotices(owner: LifecycleOwner, ids: List<NoticeId>, listener: (NoticeId) -> Unit) {
        // An id event reaches the listener only when it matches one of the requested NoticeId
        // values.
        noticeIdEvents.observe(owner) { strId ->
            ids.find { id -> id.id == strId }?.let {
                listener(it)
            }
        }
    }
}
