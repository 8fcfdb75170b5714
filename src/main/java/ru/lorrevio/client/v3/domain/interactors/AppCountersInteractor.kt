/*
 * Keeps the app badge in step with counts held by the account gateway. Each update writes the new
 * count into the gateway first, and then refreshBadge reads the combined menu badge count back and
 * passes it to the badge facade, so the write must come before the refresh.
 */
package ru.lorrevio.client.v3.domain.interactors

import javax.inject.Inject
import ru.lorrevio.client.android.notifications.badge.NotificationBadgeFacade
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEventGroupsCounters
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.utils.logTraceGroup

class AppCountersInteractor @Inject constructor(
    private val accountGateway: IAccountGateway,
    private val notificationBadgeFacade: NotificationBadgeFacade
) {

    fun clearBadge() {
        // Zeroes the badge without touching the gateway counts, so the next refreshBadge shows
        // whatever the gateway reports.
        notificationBadgeFacade.updateBadges(0)
    }

    fun onEventGroupsCountersUpdated(
        unread: IAccountEventGroupsCounters,
        total: IAccountEventGroupsCounters
    ) {
        logTraceGroup(this,TAG_EVENTS, "Consume update of events counters:")
        logTraceGroup(this,TAG_EVENTS, "Unread: $unread")
        logTraceGroup(this,TAG_EVENTS, "Total: $total")
        logTraceGroup(this,TAG_EVENTS, "Notify about all unread events: ${unread.all}")
        // Only the unread total drives the badge; the total counters are only logged.
        onUnreadEventsUpdate(unread.all)
    }

    fun setUnreadMessagesCount(newUnreadMessagesCount: Int) {
        accountGateway.setNewMessagesCount(newUnreadMessagesCount)
        refreshBadge()
    }

    fun onUnreadEventsUpdate(count: Int) {
        logTraceGroup(this,TAG_EVENTS, "onUnreadEventsUpdate = $count")
        accountGateway.setAge(0)
        accountGateway.setEventsCount(count)
        refreshBadge()
    }

    fun refreshBadge() {
        notificationBadgeFacade.updateBadges(accountGateway.getMenuBadgeCount())
    }

    private companion object {
        const val TAG_EVENTS = "EVENTS-COUNT"
    }
}
