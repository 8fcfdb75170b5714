/*
 * Shows an in-app incoming-call notice for calls addressed to the signed-in user, when call
 * notifications are not enabled. The notice is torn down on hang-up, decline, dismissal, or the
 * app going to the background. An incoming event is kept in pendingCallEvent while the ringtone
 * plays and the notice is shown. closeIncomingCall is the shared exit: it silences the ringtone
 * and removes the notices. For endings on this side, it also sends a cancel intent for the kept
 * call before clearing it.
 */
package ru.lorrevio.client.call

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.android.notifications.NotificationChannelsController
import ru.lorrevio.client.model.api.IHangUpEvent
import ru.lorrevio.client.model.api.IIncomingCallEvent
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.service.call.AnswerCallService
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.view.withActivity
import ru.lorrevio.client.v3.domain.interactors.CallRingtoneInteractor
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import ru.lorrevio.client.v3.ui.widget.notice.view.notification.IncomingCallNotification

@Singleton
class AnswerCallNoticeInteractor @Inject constructor(
    private val context: Context,
    private val channelsController: NotificationChannelsController,
    private val accountGateway: IAccountGateway,
    private val noticeInteractor: NoticeInteractor,
    private val navigator: Navigator,
    private val callRingtoneInteractor: CallRingtoneInteractor
) {

    init {
        // Lifecycle observers are expected to be added on the main thread, so this singleton
        // should first be created there. The observer is never removed here.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
    }

    /**
     * Holds the call shown in the notice until closeIncomingCall clears it; a new incoming event
     * simply replaces it.
     */
    private var pendingCallEvent: IIncomingCallEvent? = null

    fun onIncomingCallEvent(event: IIncomingCallEvent) {
        if (shouldHandleCallEvent(event.calleeId).not()) return
        pendingCallEvent = event
        callRingtoneInteractor.startRinging()
        withActivity {
            showIncomingCallNotice(event, it)
        }
    }

    fun onHangUpEvent(event: IHangUpEvent) {
        if (shouldHandleCallEvent(event.calleeId).not()) return
        // Ends the notice without sending the cancel intent, unlike decline, dismissal and
        // backgrounding.
        closeIncomingCall(withCancelAnswerCall = false)
    }

    /**
     * The callee check comes first, so events for other users are dropped without logging. An
     * event for this user is handled only when areCallNotificationsEnabled returns false.
     */
    private fun shouldHandleCallEvent(calleeId: Long): Boolean = when {
        calleeId != accountGateway.userId -> false
        areCallNotificationsEnabled(context, channelsController) -> {
            logTrace(
                "Incoming call event received but push notification are enabled so skip this event"
            )
            false
        }
        else -> true
    }

    private fun closeIncomingCall(withCancelAnswerCall: Boolean) {
        callRingtoneInteractor.stopRingingAndVibration()
        noticeInteractor.removeCallNotifications()
        if (withCancelAnswerCall) {
            // let captures the event before the field is cleared below, so the cancel intent still
            // receives it even if the block runs after the reset.
            pendingCallEvent?.let { event ->
                withActivity {
                    sendAnswerCallIntent(event, it)
                }
            }
        }
        pendingCallEvent = null
    }

    private fun showIncomingCallNotice(event: IIncomingCallEvent, activity: Activity) {
        val notification = IncomingCallNotification(
            name = event.caller.name,
            imageUrl = event.caller.photo,
            onNoticeClosed = ::onNoticeClosed,
            onAcceptCall = { onNoticeAccepted(activity, event) },
            onDeclineCall = ::onNoticeDeclined
        )
        noticeInteractor.showIncomingCallNotice(activity, notification)
    }

    private fun onNoticeClosed() {
        logTrace("Call notice closed. Decline call.")
        closeIncomingCall(withCancelAnswerCall = true)
    }

    private fun onNoticeAccepted(activity: Activity, event: IIncomingCallEvent) {
        logTrace("Call notice accept button clicked. Accept call.")
        // Accepting only stops the sound; the notice and pendingCallEvent are left as they are.
        // The conversation opens only when the activity is a NavigationStartPoint.
        callRingtoneInteractor.stopRingingAndVibration()
        if (activity is NavigationStartPoint) {
            navigator.openConversation(activity, event.caller.id, event.callId)
        }
    }

    private fun onNoticeDeclined() {
        logTrace("Call notice decline button clicked. Decline call.")
        closeIncomingCall(withCancelAnswerCall = true)
    }

    private fun sendAnswerCallIntent(event: IIncomingCallEvent, activity: Activity) {
        val pendingIntent = AnswerCallService.createCancelPendingIntent(
            activity,
            opponentId = event.caller.id,
            conversationId = event.callId
        )
        pendingIntent.send()
    }

    inner class AppLifecycleListener : DefaultLifecycleObserver {
        /**
         * The process lifecycle's onStop fires when the app as a whole goes to the background, and
         * here that ending counts as declining the call.
         */
        override fun onStop(owner: LifecycleOwner) {
            closeIncomingCall(withCancelAnswerCall = true)
        }
    }
}
