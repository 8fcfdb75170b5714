/*
 * Turns push payloads into system notifications and also posts a fixed local reminder.
 * showPushNotification2 runs a chain of early exits: the silent flag, no target intent, target
 * screen already open, empty text, and the visits-or-winks throttle. It then builds a notification
 * whose tap opens the intent from NotificationIntentFactory behind its parent back stack. It adds
 * a wearable reply for single message pushes and hands the builder to a background thread, which
 * loads the sender or gift image before the post returns to the main looper. The last push time is
 * shared through sessionSettingsGateway. checkNotificationTap later reports a tap using the stat
 * data carried in that intent.
 */
package ru.lorrevio.client.android.notifications

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.TaskStackBuilder
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import ru.lorrevio.client.R
import ru.lorrevio.client.android.MambaActivityManager
import ru.lorrevio.client.gcm.SubscriptionType
import ru.lorrevio.client.model.push.PushNavigation
import ru.lorrevio.client.navigation.ActiveScreenProvider
import ru.lorrevio.client.service.remote.RemoteDevicesService
import ru.lorrevio.client.util.ImageUtils
import ru.lorrevio.client.util.IntentUtils
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.error.ApiError
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.extension.intOrDefault
import ru.lorrevio.client.v3.extension.longOrZero
import ru.lorrevio.client.v3.ui.profile.ProfileActivity
import ru.lorrevio.client.v3.ui.sales.ServiceSalesActivity

/**
 * One instance is shared app-wide. The companion helpers reach its resources and
 * notificationManagerCompat through the instance passed to them, because they run off the class's
 * own call path, on a worker thread and then the main looper.
 */
@Singleton
class NotificationController @Inject constructor(
    private val notificationChannelsController: NotificationChannelsController,
    private val activityManager: MambaActivityManager,
    private val notificationIntentFactory: NotificationIntentFactory,
    private val notificationBuilderFactory: NotificationBuilderFactory,
    private val networkCallsManager: MambaNetworkCallsManager,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val sessionSettingsGateway: ISessionSettingsGateway,
    private val resources: NotificationResourcesProvider,
    private val activeScreenProvider: ActiveScreenProvider,
    @param:Named("package_name") private val packageName: String
) {

    /**
     * Replaces the BigTextStyle set by showPushNotification2 with a MessagingStyle showing the
     * sender's text, and adds a phone-visible reply action. The delete intent from
     * createMarkAsReadIntent fires when the notification is dismissed.
     */
    private fun addReplyAction(context: Context, builder: NotificationCompat.Builder, anketaId: Long, mixChatMessageText: String, userName: String) {
        // The same Person is both the style's user and the message sender, so the conversation
        // shows a single participant named userName.
        val replyMessage = Person.Builder().setName(userName).build()

        val replyMessageStyle = NotificationCompat.MessagingStyle(replyMessage)

        replyMessageStyle.addMessage(mixChatMessageText, System.currentTimeMillis(), replyMessage)

        val replyAction = NotificationCompat.Action.Builder(R.drawable.ic_send_white_24dp, context.getString(R.string.wearable_watch_answer_button),
            RemoteDevicesService.createReplyIntent(context, anketaId))
            .addRemoteInput(RemoteDevicesService.createRemoteInput())
            .setAllowGeneratedReplies(true)
            .build()

        builder.apply {
            setStyle(replyMessageStyle)
            addAction(replyAction)
            setDeleteIntent(RemoteDevicesService.createMarkAsReadIntent(context, anketaId))
        }
    }

    /**
     * Only message pushes with a valid sender and at most one unread message get reply support.
     * For example, userId "17" with unreadCount 1 and the messages type passes, while unreadCount
     * 3 or a missing userId (-1) skips both the wearable extender and the reply action.
     */
    private fun applyWearableReply(context: Context, builder: NotificationCompat.Builder, notification: Bundle, notificationType: Int, unreadCount: Int) {
        val anketaId = getUserId(notification).toLong()
        if (!shouldShowMessageNotification(anketaId, notificationType, unreadCount))
            return

        extendWithWearableReply(context, builder, anketaId)

        val message = notification.getString("messageText")
        val userName = notification.getString("userName")
        // The MessagingStyle and phone reply action need both text and name; without them only the
        // wearable action is added.
        if (!message.isNullOrEmpty() && !userName.isNullOrEmpty()) {
            addReplyAction(context, builder, anketaId, message, userName)
        }
    }

    /**
     * Puts the reply action inside a WearableExtender so it is offered on paired watches, using a
     * labelled RemoteInput, unlike the unlabelled one in addReplyAction.
     */
    private fun extendWithWearableReply(context: Context, builder: NotificationCompat.Builder, anketaId: Long) {
        val replyLabel = context.getString(R.string.wearable_watch_answer_button)

        val remoteInput = RemoteDevicesService.createRemoteInput(replyLabel)

        val replyIntent = RemoteDevicesService.createReplyIntent(context, anketaId)
        val action = NotificationCompat.Action.WearableExtender()
            .setHintLaunchesActivity(true)
            .setHintDisplayActionInline(true)
        val replyAction = NotificationCompat.Action.Builder(R.drawable.ic_send_white_24dp, replyLabel, replyIntent)
            .addRemoteInput(remoteInput)
            .setAllowGeneratedReplies(true)
            .extend(action)

        val wearableExtender = NotificationCompat.WearableExtender().addAction(replyAction.build())
        // extend writes the wearable options into the builder, so it must run before build() in
        // postNotification for them to take effect.
        wearableExtender.extend(builder)
    }

    /**
     * Takes the intent the tap opened; pushStatData is present only when
     * NotificationIntentFactory.copyExtras copied it from the push bundle. A null intent or a
     * missing extra does nothing, and the server result is only logged.
     */
    fun checkNotificationTap(intent: Intent?) {
        val pushStatData = intent?.getStringExtra("pushStatData") ?: return

        networkCallsManager
            .sendPushOpen(pushStatData, object : ApiResponseCallback<RetrofitResponseApi6>() {
                override fun handleResponse(responseData: RetrofitResponseApi6?) {
                    logTraceGroup(TAG, "Notification tap action was sent to server. Push stat data = $pushStatData")
                }

                override fun onError(error: ApiError) {
                    logDebugGroup(TAG, "Error sending notification tap action to server")
                }
            }).execute()
    }

    /**
     * A -1 from getUserId fails the first test. Unread counts above 1 are shown as a badge number
     * instead and get no reply.
     */
    private fun shouldShowMessageNotification(anketaId: Long, notificationType: Int, unreadCount: Int): Boolean {
        return anketaId >= 0 && unreadCount <= 1 &&
                SubscriptionType.SUBSCRIPTION_MESSAGES.value == notificationType
    }

    /**
     * Each call returns a new object built from the shared factories, channels and resources.
     */
    fun createIncomingCallNotification(): IncomingCallNotification {
        return IncomingCallNotification(notificationIntentFactory, notificationBuilderFactory, notificationChannelsController, resources)
    }

    /**
     * Returns -1 when userId is absent, empty or not a valid Int. For example, "123" gives 123,
     * while "abc" or a value above Int.MAX_VALUE is logged and gives -1. The result is both the
     * wearable reply target and the notification id.
     */
    fun getUserId(notificationExtras: Bundle): Int {
        try {
            val userId = notificationExtras.getString("userId")

            if (userId != null && !userId.isEmpty()) {
                return Integer.parseInt(userId)
            }
        } catch (e: NumberFormatException) {
            LogHelper.logThrowable(TAG, e)
        }

        return -1
    }

    /**
     * Only a "silent" value equal to "true", ignoring case, suppresses the push; a missing key,
     * null value or any other string counts as not silent.
     */
    private fun isSilent(notification: Bundle?): Boolean {
        if (notification == null) {
            return false
        }

        return if (notification.containsKey("silent"))
            java.lang.Boolean.parseBoolean(notification.getString("silent"))
        else
            false

    }

    /**
     * Returns false when the push's destination is already on screen. With a navigation block the
     * answer comes from the when alone; the subscription check below applies only without one.
     */
    private fun shouldNotifyForScreen(pushNavigation: PushNavigation?, subscriptionType: SubscriptionType?): Boolean {
        if (pushNavigation != null) {
            // we check screens we are navigating to only if push navigation!
            return when (pushNavigation.pushNavigationType) {
                ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_VISITORS,
                ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_EVENTS -> !activeScreenProvider.isCurrentScreen(ActiveScreenProvider.Screen.ACCOUNT_EVENTS)

                // A positive anketaId targets a specific profile and is compared against
                // ProfileActivity being on top; otherwise the target is the own account screen.
                ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_ANKETA -> if (pushNavigation.anketaId > 0) !activityManager.isTopActivity(ProfileActivity::class.java.name) else !activeScreenProvider.isCurrentScreen(
                    ActiveScreenProvider.Screen.ACCOUNT
                )

                // These targets are never suppressed by the active screen.
                ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_INDEFINITE,
                ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_CHAT,
                ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_CONTACTS,
                ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_SEARCH,
                ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_ENCOUNTERS -> true

                ru.lorrevio.client.model.push.PushNavigationType.NAVIGATION_VIP_SHOWCASE -> !activityManager.isTopActivity(ServiceSalesActivity::class.java.name)
            }

        }
        // Without a navigation block only visitor pushes depend on the screen; a gifts push, for
        // example, always passes here.
        if (subscriptionType == SubscriptionType.SUBSCRIPTION_VISITORS)
            return !activeScreenProvider.isCurrentScreen(ActiveScreenProvider.Screen.ACCOUNT_EVENTS)
        return true
    }

    /**
     * Order matters. Every early return happens before setLastPushTime, so dropped pushes do not
     * restart the visits/winks timeout. The intent is also resolved before the screen check, so a
     * push with no destination is dropped whatever screen is open.
     */
    @SuppressLint("MissingPermission")
    fun showPushNotification2(context: Context, extra: Bundle, notificationType: SubscriptionType) {
        if (isSilent(extra)) {
            LogHelper.logWarning(TAG, "Do not show notification - push is silent")
            return
        }

        val notificationIntent = notificationIntentFactory.createIntent(extra)
        if (notificationIntent == null) {
            LogHelper.logWtf(TAG, "showPushNotification(). Notification intent is null")
            return
        }

        if (!shouldNotifyForScreen(PushNavigation.createFrom(extra), notificationType)) {
            LogHelper.logVerbose(TAG, "Do not show notification - screen is active")
            return
        }

        // Text falls back from "messageText" to "message"; if both are empty no notification is
        // shown.
        var messageText = extra.getString("messageText")
        if (TextUtils.isEmpty(messageText)) {
            messageText = extra.getString("message")
            if (TextUtils.isEmpty(messageText)) {
                LogHelper.logWtf(TAG, "showPushNotification(). Do not show notification - Message text field is empty")
                return
            }
        }

        // Gift pushes prefer the gift picture over the sender photo whenever it is present.
        var imageUrl = extra.getString("sender_photo")

        if (notificationType == SubscriptionType.SUBSCRIPTION_GIFTS) {
            val giftImageUrl = extra.getString("gift_image")
            if (!TextUtils.isEmpty(giftImageUrl)) {
                imageUrl = giftImageUrl
            }
        }

        val currentTimeMillis = System.currentTimeMillis()

        // groupId selects the notification channel; a missing or non-numeric value becomes 0.
        val groupId = extra.getString("groupId")?.toLongOrNull().longOrZero()

        //we do not want such notifications on application start
        if (SubscriptionType.isVisitsOrWinks(notificationType) && sessionSettingsGateway.getLastPushTime() + 10000 > currentTimeMillis) {
            LogHelper.logWtf(TAG, "showPushNotification(). Do not show notification - timeout not yet passed")
            return
        }

        // Stored for every push that reaches this point, of any type. For example, with the last
        // push at 1_000_000 ms, a visitors push at 1_004_000 is dropped because 1_010_000 >
        // 1_004_000, and that dropped push leaves the stored time unchanged.
        sessionSettingsGateway.setLastPushTime(currentTimeMillis)

        val title = context.getString(R.string.app_name)

        // This ensures that navigating backward from the Activity leads out of
        // your app to the Home screen.
        val stackBuilder = TaskStackBuilder.create(context)
        // Adds the back stack for the Intent (but not the Intent itself)
        val component = notificationIntent.component
        // An intent without a component gets no parent stack, only itself.
        component?.let {
            stackBuilder.addParentStack(component)
        }
        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(notificationIntent)
        // The request code is the current time truncated to Int, so successive pushes usually get
        // distinct PendingIntents rather than reusing one another's.
        val resultPendingIntent = stackBuilder.getPendingIntent(System.currentTimeMillis().toInt(), IntentUtils.mutableUpdateCurrentFlags())

        val channelIdForPush = notificationChannelsController.getChannelIdForPush(groupId)
        val builder = notificationBuilderFactory.createBuilder(channelIdForPush)
            .setSmallIcon(R.drawable.ic_push)
            .setTicker(messageText)
            .setWhen(currentTimeMillis)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(messageText)
            .setContentIntent(resultPendingIntent)
            .setColor(resources.getColor(context, R.color.push))
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageText))

        //Коректное значение в количнстве непрочитанных примем только из пуша
        val unreadCount = extra.getString("unreadCount")?.toIntOrNull().intOrDefault(-1)
        // The count comes only from the push. A missing or non-numeric value gives -1, which, like
        // 0 or 1, sets no badge number and still allows a wearable reply.
        if (unreadCount > 1)
            builder.setNumber(unreadCount)

        applyWearableReply(context, builder, extra, notificationType.value, unreadCount)

        // Vibration and sound use system defaults; lights are set with zero colour and zero on and
        // off times.
        builder.setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND)
        builder.setLights(0, 0, 0)

        // Tag plus id decide replacement. A second messages push from user 42 replaces the first,
        // while pushes without a userId all share id -1 within their type.
        val tag = notificationType.name
        val id = getUserId(extra)
        val finalImagePath = imageUrl

        // The image is loaded on a new thread and the builder is handed over to it, so nothing
        // here uses the builder afterwards.
        Thread {
            postNotification(finalImagePath, builder, context, this, tag, id)
        }.start()
    }

    @SuppressLint("MissingPermission")
    fun showReminderNotification(context: Context) {
        val resultIntent = notificationIntentFactory.createSearchIntent()

        val resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, IntentUtils.immutableFlags)
        val title = context.getString(R.string.app_name)
        val messageText = context.getString(R.string.notification_reminder_message)

        val builder = notificationBuilderFactory.createBuilder("9998_mamba_reminder_channel")
            .setSmallIcon(R.drawable.ic_push)
            .setTicker(messageText)
            .setAutoCancel(true)
            .setContentText(messageText)
            .setGroupSummary(true)
            .setContentTitle(title)
            .setContentIntent(resultPendingIntent)
            .setColor(resources.getColor(context, R.color.push))
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageText))

        notificationManagerCompat.notify(packageName, 0, builder.build())
    }

    companion object {
        private val TAG = NotificationController::class.java.simpleName

        /**
         * Runs on the worker thread from showPushNotification2. It loads the large icon only when
         * an image path exists, builds the notification, then posts the notify call to the main
         * looper.
         */
        private fun postNotification(
            imagePath: String?,
            builder: NotificationCompat.Builder,
            context: Context,
            notificationController: NotificationController,
            tag: String,
            id: Int
        ) {
            if (!imagePath.isNullOrEmpty()) {
                builder
                    .setLargeIcon(ImageUtils.loadNotificationBitmap(context, imagePath, true))
                    .setColor(notificationController.resources.getColor(context, R.color.push))
            } else {
                LogHelper.logVerbose(TAG, "showPushNotification(). Notification is not personalized - User photo field is empty")
            }

            val notification = builder.build()

            // Only the finished Notification crosses back to the main thread.
            Handler(Looper.getMainLooper()).post {
                notifyIfEnabled(notificationController, tag, id, notification)
            }
        }

        /**
         * The Int named notificationType is the id from getUserId. Nothing is posted while the
         * user has notifications turned off for the app.
         */
        private fun notifyIfEnabled(notificationController: NotificationController, tag: String, notificationType: Int, notification: Notification) {
            if (notificationController.notificationManagerCompat.areNotificationsEnabled()) {
                notificationController.notificationManagerCompat.notify(tag, notificationType, notification)
            }
        }
    }
}
