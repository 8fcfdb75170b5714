package ru.lorrevio.client.android.notifications.badge

class NotificationBadgeFacade(
    private val interactors: List<NotificationBadgeInteractor>
) {

    // Останавливается на первом интеракторе, который смог обновить бейдж
    fun updateBadges(count: Int) {
        // List order is priority: the first interactor returning true wins and the rest are never
        // called; if none succeeds, nothing happens and no error is raised.
        interactors.firstOrNull { it.updateBadge(count) }
    }
}
