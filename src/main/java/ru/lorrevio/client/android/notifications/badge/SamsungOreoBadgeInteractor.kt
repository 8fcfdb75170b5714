/*
 * Sets the app icon badge by broadcasting the count in the format the Samsung launcher reads.
 * updateBadge first checks that a home activity belongs to the Samsung launcher package. If so,
 * sendBadgeBroadcast looks up this app's launch component once, keeps it in launcherComponent, and
 * sends that component with the count. A false result lets a caller try another strategy.
 */
package ru.lorrevio.client.android.notifications.badge

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Обновляет бейдж на иконке приложения, отправляя Broadcast в формате, который обрабатывает лаунчер Samsung.
 * Работает только если на устройстве найден лаунчер Samsung.
 */
class SamsungOreoBadgeInteractor(private val context: Context): NotificationBadgeInteractor {

    companion object {}

    /**
     * Filled on the first successful lookup; while it stays null, the lookup is repeated on each
     * call.
     */
    private var launcherComponent: ComponentName? = null
    private val packageManager = context.packageManager

    override fun updateBadge(count: Int): Boolean {
        return if (isSamsungLauncher()) {
            sendBadgeBroadcast(count)
        } else {
            false
        }
    }

    fun isSamsungLauncher(): Boolean {
        return packageManager.queryIntentActivities(
                Intent(Intent.ACTION_MAIN).also {
                    it.addCategory(Intent.CATEGORY_HOME)
                },
                PackageManager.MATCH_DEFAULT_ONLY
        ).any { it.activityInfo.packageName == "com.sec.android.app.launcher" }
    }

    fun sendBadgeBroadcast(count: Int): Boolean {
        this.launcherComponent ?: kotlin.run {
            this.launcherComponent = try {
                packageManager.getLaunchIntentForPackage(context.packageName)?.component
            } catch (ignore: Exception) {
                null
            }
        }

        // Without a launch activity there is no class name to put in the broadcast, so the update
        // is reported as not handled.
        val launcherComponent = launcherComponent ?: return false

        context.sendBroadcast(Intent("com.sec.intent.action.BADGE_COUNT_UPDATE").also {
            it.putExtra("badge_count_package_name", launcherComponent.packageName)
            it.putExtra("badge_count_class_name", launcherComponent.className)
            it.putExtra("badge_count", count)
        })

        // True only means the broadcast was sent, not that the launcher changed the badge.
        return true
    }
}
