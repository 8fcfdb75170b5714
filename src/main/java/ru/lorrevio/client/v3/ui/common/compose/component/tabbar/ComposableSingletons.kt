/*
 * Renders tab bar samples from fixed values: a lone notification badge showing 69, and three tab
 * bars built from the shared TabBarItem.items list, each with the item at index 2 selected. Each
 * public lambda field only calls its private composable. The variants differ only in how they
 * alter the items before handing them to TabBar: unchanged, with an event count on the
 * account-events item, or with a profile icon on the account item.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.tabbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.view.menu.BottomMenuItem
import ru.lorrevio.client.v3.ui.common.compose.component.tabbar.model.TabBarItem
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

object ComposableSingletons {

    object TabBarKt {

        /**
         * These fields are var, so any caller can swap in another composable; the defaults just
         * forward to the private functions below.
         */
        var singleTabBarItemLambda: @Composable () -> Unit = {
            composeSingleTabBarItem()
        }

        var defaultTabBarLambda: @Composable () -> Unit = {
            composeDefaultTabBar()
        }

        var accountEventsTabBarLambda: @Composable () -> Unit = {
            composeAccountEventsTabBar()
        }

        var accountTabBarLambda: @Composable () -> Unit = {
            composeAccountTabBar()
        }

        @Composable
        private fun composeSingleTabBarItem() {
            NotificationBadge(count = 69)
        }

        @Composable
        private fun composeDefaultTabBar() {
            Box(
                modifier = Modifier.background(MambaTheme.colors.background.page),
                contentAlignment = Alignment.Center
            ) {
                val items = TabBarItem.items
                // The click handler ignores both the item and its position, so tapping a tab
                // changes nothing and the selection stays at 2.
                TabBar(items = items, selectedIndex = 2, onItemClick = { tabBarItem, position -> })
            }
        }

        @Composable
        private fun composeAccountEventsTabBar() {
            Box(
                modifier = Modifier.background(MambaTheme.colors.background.page),
                contentAlignment = Alignment.Center
            ) {
                // map builds a new list, so the shared TabBarItem.items stays untouched; only the
                // ACCOUNT_EVENTS entry is copied with notificationsCount 69, and every other entry
                // is passed through as is.
                val items = TabBarItem.items.map {
                    when {
                        it.type == BottomMenuItem.ACCOUNT_EVENTS -> it.copy(notificationsCount = 69)
                        else -> it
                    }
                }
                TabBar(items = items, selectedIndex = 2, onItemClick = { tabBarItem, position -> })
            }
        }

        @Composable
        private fun composeAccountTabBar() {
            Box(
                modifier = Modifier.background(MambaTheme.colors.background.page),
                contentAlignment = Alignment.Center
            ) {
                val items = TabBarItem.items.map {
                    when {
                        it.type == BottomMenuItem.ACCOUNT -> {
                            // Only the icon changes; copy keeps the rest of the item's fields.
                            it.copy(icon = R.drawable.ic_bottom_nav_profile_male)
                        }
                        else -> it
                    }
                }
                TabBar(items = items, selectedIndex = 2, onItemClick = { tabBarItem, position -> })
            }
        }
    }
}
