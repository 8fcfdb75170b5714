package ru.lorrevio.client.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

/**
 * PendingIntent flags for the SDK the app runs on (Android 12 requires the mutability flag), and
 * small intent helpers.
 */
object IntentUtils {

    /**
     * Update the extras of an existing PendingIntent; mutable, so the system may fill in the
     * notification's reply or action extras.
     */
    @JvmStatic
    fun mutableUpdateCurrentFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    val immutableFlags: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0

    /**
     * Replace a PendingIntent made before, so the old one stops working.
     */
    @JvmStatic
    fun cancelCurrentFlags(): Int = PendingIntent.FLAG_CANCEL_CURRENT or immutableFlags

    @JvmStatic
    fun hasActivityFor(context: Context, intent: Intent): Boolean =
        context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

    /**
     * Makes the intent start its screen as the only one of a new task (the splash hands over to
     * the first screen this way).
     */
    @JvmStatic
    fun prepare(intent: Intent): Intent =
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
