/*
 * Handles taps on chat notification actions in a background IntentService. The companion builds
 * the PendingIntents and the RemoteInput, which carry an action and a user id, and the system
 * later delivers them to onHandleIntent. A reply intent goes through handleAction, where its text
 * and user id are read and checked. They are then passed to sendMessage, which sends the chat
 * message in a coroutine and afterwards cancels the chat notification. Injected fields are filled
 * in onCreate, before any intent is handled.
 */
package ru.lorrevio.client.service.remote

import android.app.IntentService
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.gcm.SubscriptionType
import ru.lorrevio.client.util.IntentUtils
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v3.domain.controller.ChatController

/**
 * Сервис, обрабатывающий действия из уведомлений чата: ответ и отметку о прочтении.
 */
class RemoteDevicesService : IntentService(RemoteDevicesService::class.java.simpleName) {

    /**
     * Filled by Injector in onCreate; reading any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var chatController: ChatController

    @Inject
    lateinit var notificationManagerCompat: NotificationManagerCompat

    @Inject
    lateinit var scopes: Scopes

    private fun closeChatNotifications() {
        log("Closing chat notifications")
        // Cancels only a notification posted with this package name as tag and the messages
        // subscription value as id; one posted under another tag or id stays.
        this.notificationManagerCompat.cancel(applicationContext?.packageName, SubscriptionType.SUBSCRIPTION_MESSAGES.value)
    }

    private fun getReplyText(intent: Intent): String {
        // Yields an empty string when the intent has no RemoteInput results or no text under the
        // key, and processRemoteMessage then rejects it.
        return RemoteInput.getResultsFromIntent(intent)?.getCharSequence(KEY_REMOTE_INPUT_RESULT)?.toString() ?: ""
    }

    private fun getUserId(intent: Intent): Long {
        // Returns -1 when the extra is missing, and processRemoteMessage treats that value as a
        // bad profile id.
        return intent.getLongExtra(KEY_USER_ID, -1)
    }

    private fun log(message: String) {
        LogHelper.logVerbose(RemoteDevicesService::class.java.simpleName, message)
    }

    /**
     * Empty text is checked first, then the -1 id; e.g. text "Hi" with id 42 is sent to profile
     * 42, while "Hi" with no user extra is logged and dropped.
     */
    private fun processRemoteMessage(message: CharSequence, profileId: Long) {
        if (message.isNotEmpty()) {
            log("Start process remote message '$message' to profile $profileId")
            if (profileId == -1L) {
                log("Bad profile id $profileId")
                return
            }
            this.sendMessage(message.toString(), profileId)
            return
        }
        log("Remote message is not correct")
    }

    private fun handleAction(intent: Intent) {
        // Intents with no action, or with an action other than the two constants, pass through
        // without any log.
        intent.action?.also { action ->
            when (action) {
                ACTION_REPLY -> {
                    processRemoteMessage(getReplyText(intent), getUserId(intent))
                }
                ACTION_MARK_AS_READ -> {
                    log("Mark as read intent were not supported yet")
                }
            }
        }
    }

    private fun sendMessage(message: String, profileId: Long) {
        log("Message is ok, let's send it")
        // onHandleIntent returns as soon as the coroutine is launched, so the send runs in
        // mainScope rather than on the IntentService worker thread; the notification is cancelled
        // after sendTextMessage returns, whatever its result.
        scopes.mainScope.launch {
            val result = chatController.sendTextMessage(profileId, message, null)
            log("Message sending result $result")
            closeChatNotifications()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection has to happen here, because IntentService calls onCreate before it delivers
        // any intent to onHandleIntent.
        Injector.getComponent().inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            handleAction(intent)
        }
    }

    companion object {
        private const val ACTION_REPLY = "ru.lorrevio.client.service.remote.REPLY"
        private const val ACTION_MARK_AS_READ = "ru.lorrevio.client.service.remote.MARK_AS_READ"

        /**
         * Shared by createRemoteInput, which stores the typed text under this key, and
         * getReplyText, which reads it back.
         */
        private const val KEY_REMOTE_INPUT_RESULT = "remote_input_result_key"
        private const val KEY_USER_ID = "extra_user_id"

        @JvmStatic
        fun createReplyIntent(context: Context, userId: Long): PendingIntent {
            // Both factories use request code 1001, but their actions differ, so Android keeps the
            // reply and mark-as-read PendingIntents apart. Intents with the same action for
            // different users match each other, so the flags decide whether a newer user id
            // replaces the old extra.
            return PendingIntent.getService(
                context, 1001,
                Intent(context, RemoteDevicesService::class.java).apply {
                    action = ACTION_REPLY
                    putExtra(KEY_USER_ID, userId)
                },
                IntentUtils.mutableUpdateCurrentFlags()
            )
        }

        @JvmStatic
        fun createMarkAsReadIntent(context: Context, userId: Long): PendingIntent {
            return PendingIntent.getService(
                context, 1001,
                Intent(context, RemoteDevicesService::class.java).apply {
                    action = ACTION_MARK_AS_READ
                    putExtra(KEY_USER_ID, userId)
                },
                IntentUtils.mutableUpdateCurrentFlags()
            )
        }

        @JvmStatic
        @JvmOverloads
        fun createRemoteInput(label: String = ""): RemoteInput {
            // The label defaults to empty; the result key must stay equal to
            // KEY_REMOTE_INPUT_RESULT, or getReplyText finds no text.
            return RemoteInput.Builder(KEY_REMOTE_INPUT_RESULT).setLabel(label).build()
        }
    }
}
