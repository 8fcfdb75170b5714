/*
 * Draws the navigation menu as a tab bar, giving it the view state's items and selected position
 * and passing the click callback through unchanged.
 */
package ru.lorrevio.client.v3.ui.main

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v2.view.menu.NavigationMenuViewState
import ru.lorrevio.client.v3.ui.common.compose.component.tabbar.TabBar
import ru.lorrevio.client.v3.ui.common.compose.component.tabbar.model.TabBarItem

@Composable
fun NavigationMenu(state: NavigationMenuViewState, onItemClick: (TabBarItem, Int) -> Unit) {
    // navigationBarsPadding insets the bar so it stays above the system navigation bar.
    TabBar(
        Modifier.navigationBarsPadding(), state.items, state.selectedItemPosition, onItemClick
    )
}
