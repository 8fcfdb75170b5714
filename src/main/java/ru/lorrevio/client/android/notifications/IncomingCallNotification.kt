/*
 * Builds the incoming-call notification and starts an asynchronous avatar load that later updates
 * it. buildNotification assembles a Person and a CallStyle, plus a max-priority ongoing builder on
 * the incoming-call channel. It builds the Notification from these and then hands the same
 * builders and intents to loadAvatar. The returned Notification has no avatar. The target re-posts
 * only while a notification with notificationId and no tag is active, so the avatar appears only
 * if the returned one is posted under that id with no tag.
 */
package ru.lorrevio.client.android.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.drawable.Icon
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import ru.lorrevio.client.R
import ru.lorrevio.client.service.call.AnswerCallService
import ru.lorrevio.client.util.IntentUtils
import ru.lorrevio.client.v2.view.support.utility.ImageTransform

class IncomingCallNotification (

    private val intentFactory: NotificationIntentFactory,

    private val notificationBuilderFactory: NotificationBuilderFactory,

    private val channelsController: NotificationChannelsController,

    private val resources: NotificationResourcesProvider
) {

    /**
     * Passed to CallNotificationTarget, which looks up and re-posts under this id.
     */
    val notificationId = 100503

    fun buildNotification(
        context: Context,
        opponentId: Long,
        conversationId: String?,
        name: String,
        avatarUrl: String?
    ): Notification {
        // contentIntent is already a PendingIntent and serves as both the content and the
        // full-screen intent. answerIntent is a plain Intent that is wrapped just below with
        // request code CALL_RC.
        val contentIntent = intentFactory.createChatPendingIntent(opponentId, conversationId)
        val answerIntent = intentFactory.createChatIntent(opponentId, conversationId)

        val contentPendingIntent = PendingIntent.getActivity(
            context,
            CALL_RC,
            answerIntent,
            IntentUtils.mutableUpdateCurrentFlags()
        )
        // acceptCallIntent fills the decline slot of CallStyle and contentPendingIntent the answer
        // slot. loadAvatar receives them in that same order, so the restyled notification keeps
        // the same actions.
        val acceptCallIntent = AnswerCallService.createCancelPendingIntent(context, opponentId, conversationId)

        val personBuilder = Person.Builder()
            .setName(name)
            .setImportant(true)
        // The builder is both ongoing and auto-cancel, and the full-screen intent is marked high
        // priority.
        val notificationBuilder = notificationBuilderFactory.createBuilder(channelsController.getIncomingCallChannelId())
            .setContentText(name)
            .setContentTitle(context.getString(R.string.incoming_voice_call))
            .setSmallIcon(R.drawable.ic_push)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(contentIntent)
            .setFullScreenIntent(contentIntent, true)
            .setVibrate(LongArray(0))
            .setAutoCancel(true)
            .setColor(resources.getColor(context, R.color.push))
            .setStyle(
                NotificationCompat.CallStyle.forIncomingCall(
                    personBuilder.build(),
                    acceptCallIntent,
                    contentPendingIntent
                ).setVerificationIcon(
                    Icon.createWithResource(
                        context,
                        R.drawable.ic_call_notification_icon
                    )
                )
            )

        // The notification is built before the avatar load starts, because the target later
        // changes personBuilder and notificationBuilder; this instance stays without an avatar.
        val notification = notificationBuilder.build()

        loadAvatar(
            context,
            avatarUrl,
            personBuilder,
            acceptCallIntent,
            contentPendingIntent,
            notificationBuilder
        )

        return notification
    }

    /**
     * Requests a bitmap at the system's large notification icon size, bypassing Glide's memory
     * cache, at immediate priority. Because Glide is given the application context, the request is
     * not tied to an activity's lifecycle. The target overrides no placeholder or failure
     * callback, so only a delivered bitmap changes the notification.
     */
    private fun loadAvatar(
        context: Context,
        avatar: String?,
        personBuilder: Person.Builder,
        declineIntent: PendingIntent,
        answerIntent: PendingIntent,
        notificationBuilder: NotificationCompat.Builder
    ) {
        val iconWidth = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
        val iconHeight = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
        val target = CallNotificationTarget(
            context,
            personBuilder,
            declineIntent,
            answerIntent,
            notificationBuilder,
            notificationId
        )

        Glide.with(context.applicationContext)
            .asBitmap()
            .priority(Priority.IMMEDIATE)
            .skipMemoryCache(true)
            .load(avatar)
            .apply(
                RequestOptions()
                    .override(iconWidth, iconHeight)
                    .placeholder(R.drawable.profile_anonim_rectangle)
                    .transform(ImageTransform.createCropTransformation(context, 1))
            )
            .into(target)
    }

    companion object {
        /**
         * Request code for contentPendingIntent. The system treats PendingIntents with the same
         * request code and an equal Intent as the same one.
         */
        private const val CALL_RC = 10071
    }
}
