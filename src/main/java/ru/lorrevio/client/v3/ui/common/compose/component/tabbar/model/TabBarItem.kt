/*
 * Describes one bottom tab bar entry as a drawable icon, a BottomMenuItem type and a notification
 * count, and provides a fixed default list of five entries.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.tabbar.model

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.view.menu.BottomMenuItem

@Immutable
data class TabBarItem(
    @DrawableRes
    val icon: Int,
    val type: BottomMenuItem,
    val notificationsCount: Int = 0,
) {
    companion object {
        /**
         * Fixed order: search, events, encounters, contacts, account. Every count starts at 0, so
         * a caller wanting a non-zero count has to build a changed copy().
         */
        val items: List<TabBarItem> = listOf(
            TabBarItem(R.drawable.ic_bottom_nav_search, BottomMenuItem.SEARCH, 0),
            TabBarItem(R.drawable.ic_bottom_nav_events, BottomMenuItem.ACCOUNT_EVENTS, 0),
            TabBarItem(R.drawable.ic_bottom_nav_encounters, BottomMenuItem.ENCOUNTERS, 0),
            TabBarItem(R.drawable.ic_bottom_nav_contacts, BottomMenuItem.CONTACTS, 0),
            TabBarItem(R.drawable.ic_bottom_nav_profile_female, BottomMenuItem.ACCOUNT, 0)
        )
    }
}
