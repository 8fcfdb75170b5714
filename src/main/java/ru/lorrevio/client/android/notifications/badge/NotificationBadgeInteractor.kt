/*
 * Contract for one badge strategy; returning true tells callers the count was applied.
 */
package ru.lorrevio.client.android.notifications.badge

interface NotificationBadgeInteractor {

    fun updateBadge(count: Int): Boolean
}
