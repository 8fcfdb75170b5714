/*
 * Passes the update to the ShortcutBadger library and returns its success flag, so callers can
 * fall back.
 */
package ru.lorrevio.client.android.notifications.badge

import android.content.Context

import me.leolin.shortcutbadger.ShortcutBadger

class ShortcutBadgerBadgeInteractor(private val context: Context): NotificationBadgeInteractor {
    override fun updateBadge(count: Int): Boolean {
        return ShortcutBadger.applyCount(context, count)
    }
}
