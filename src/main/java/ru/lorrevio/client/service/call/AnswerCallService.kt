/*
 * An IntentService that handles the cancel action from an incoming-call notification.
 * createCancelPendingIntent packs the opponent id and conversation id into a service intent. When
 * that intent fires, onHandleIntent reads both values back. If a ready conversation already
 * exists, it rejects the call as busy; otherwise it rejects it as an incoming call. Either way it
 * stops the heads-up call notification service, and the injected fields must be set in onCreate
 * before any intent arrives.
 */
package ru.lorrevio.client.service.call

import android.app.IntentService
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import javax.inject.Inject
import ru.lorrevio.client.android.notifications.NotificationIntentFactory
import ru.lorrevio.client.call.CallInteractor
import ru.lorrevio.client.call.conversation.CurrentConversation
import ru.lorrevio.client.util.IntentUtils
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.CallController

class AnswerCallService : IntentService(TAG), LifecycleOwner {
    /**
     * Forwards this service's create and destroy events so that lifecycle reflects them.
     */
    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)

    @Inject
    lateinit var callInteractor: CallInteractor

    @Inject
    lateinit var callController: CallController

    @Inject
    lateinit var currentConversation: CurrentConversation

    @Inject
    lateinit var notificationManagerCompat: NotificationManagerCompat

    @Inject
    lateinit var intentFactory: NotificationIntentFactory

    override val lifecycle: Lifecycle get() = lifecycleDispatcher.lifecycle

    private fun readConversationId(intent: Intent): String? {
        return intent.getStringExtra(EXTRA_CONVERSATION_ID)
    }

    private fun readOpponentId(intent: Intent): Long {
        // The opponent id is stored under the call-id key, and -1 is returned when the extra is
        // absent.
        return intent.getLongExtra(EXTRA_CALL_ID, -1L)
    }

    /**
     * Decides the branch in onHandleIntent: true sends the cancel through the busy rejection path.
     */
    fun isBusy() = currentConversation.hasReadyConversation

    override fun onCreate() {
        super.onCreate()

        lifecycleDispatcher.onServicePreSuperOnCreate()
        // Fills the lateinit fields; reading any of them before this call throws
        // UninitializedPropertyAccessException.
        Injector.getComponent().inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        lifecycleDispatcher.onServicePreSuperOnDestroy()
    }

    private fun handleBusy(opponentId: Long, conversationId: String?) {
        logTrace("onBusy $opponentId, $conversationId")

        // A null conversation id skips the rejection, but the notification is still stopped.
        conversationId?.also { callInteractor.rejectBusyCall(it, opponentId) }
        HeadsUpCallNotificationService.stop(context = this)
    }

    private fun handleCancel(opponentId: Long, conversationId: String?) {
        logTrace("onCancel $opponentId, $conversationId")

        // The cancel action rejects the incoming call when there is no other ready conversation.
        conversationId?.also { callInteractor.rejectIncomingCall(it, opponentId) }
        HeadsUpCallNotificationService.stop(context = this)
    }

    override fun onHandleIntent(incomingIntent: Intent?) {
        logTrace("onHandleIntent")

        // A null intent is ignored.
        if (null != incomingIntent) {
            val opponentId = readOpponentId(incomingIntent)
            val conversationId = readConversationId(incomingIntent)

            // Only the cancel action is acted on; any other action falls through and does nothing.
            when (incomingIntent.action) {
                "ru.lorrevio.client.service.call.CANCEL_CALL" -> {
                    if (isBusy()) {
                        handleBusy(opponentId, conversationId)
                        logTrace("On busy call canceled")
                    } else {
                        handleCancel(opponentId, conversationId)
                        logTrace("On call canceled")
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = AnswerCallService::class.java.simpleName

        /**
         * Keys derive from the class's simple name, e.g. "AnswerCallService_CallId".
         */
        private val EXTRA_CALL_ID = TAG + "_CallId"

        private val EXTRA_CONVERSATION_ID = TAG + "_ConversationId"

        @JvmStatic
        fun createCancelPendingIntent(
            context: Context,
            opponentId: Long,
            conversationId: String?
        ): PendingIntent {
            val intent = Intent(context, AnswerCallService::class.java).apply {
                action = "ru.lorrevio.client.service.call.CANCEL_CALL"
                putExtra(EXTRA_CALL_ID, opponentId)
                putExtra(EXTRA_CONVERSATION_ID, conversationId)
            }

            // With the fixed request code 1002 and update-current flags, a later call for an equal
            // intent overwrites the extras of the existing PendingIntent instead of creating a new
            // one.
            return PendingIntent.getService(
                context,
                1002,
                intent,
                IntentUtils.mutableUpdateCurrentFlags()
            )
        }
    }
}
