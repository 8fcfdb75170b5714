/*
 * Glide target that takes the caller's avatar bitmap and re-posts the incoming-call notification
 * with the avatar in its CallStyle. It holds the same Person.Builder and
 * NotificationCompat.Builder its creator used, so setting the icon or style changes those shared
 * builders for any later build. The bitmap is requested at its original size; a cleared load posts
 * nothing. On API 23 and above, a re-post happens only while a notification with the same id and
 * no tag is still active.
 */
package ru.lorrevio.client.android.notifications

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresPermission
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import ru.lorrevio.client.R

class CallNotificationTarget(
    private val context: Context,
    private val personBuilder: Person.Builder,
    private val declineIntent: PendingIntent,
    private val answerIntent: PendingIntent,
    private val notificationBuilder: NotificationCompat.Builder,
    private val notificationId: Int
) : CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

    /**
     * Does nothing for a null bitmap. Otherwise it sets the icon on the shared person builder,
     * builds a new CallStyle with declineIntent and answerIntent in that order, replaces the
     * builder's style and posts.
     */
    @SuppressLint("InlinedApi")
    @RequiresPermission
    private fun applyAvatar(bitmap: Bitmap?) {
        if (bitmap != null) {
            personBuilder.setIcon(
                IconCompat.createWithBitmap(bitmap)
            )

            val style = NotificationCompat.CallStyle.forIncomingCall(
                personBuilder.build(),
                declineIntent,
                answerIntent
            )
                .setVerificationIcon(
                    Icon.createWithResource(
                        context,
                        R.drawable.ic_call_notification_icon
                    )
                )
            notificationBuilder.setStyle(style)

            postNotification()
        }
    }

    @SuppressLint("InlinedApi")
    @RequiresPermission
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        applyAvatar(resource)
    }

    @SuppressLint("InlinedApi")
    @RequiresPermission
    override fun onLoadCleared(placeholder: Drawable?) {
        // Passing null means a cleared load leaves any posted notification as it is.
        applyAvatar(null)
    }

    /**
     * Below API 23 the active-notification check is skipped and notify always runs.
     */
    private fun postNotification() {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Once the call notification has been cancelled, a late avatar must not bring it back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            notificationManager.activeNotifications.none { it.id == notificationId && it.tag == null }
        ) {
            return
        }

        // The null tag matches the tag == null test above, so this replaces the same active
        // notification.
        notificationManager.notify(null, notificationId, notificationBuilder.build())
    }
}
