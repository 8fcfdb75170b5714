package ru.lorrevio.client.v2.view.menu

import ru.lorrevio.client.v3.ui.common.compose.component.tabbar.model.TabBarItem

/**
 * The bottom menu's tabs in screen order and the position of the selected one.
 */
data class NavigationMenuViewState(
    val items: List<TabBarItem>,
    val selectedItemPosition: Int
)
