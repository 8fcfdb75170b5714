/*
 * Renders the tab bar from the default TabBarItem list, with the contacts tab's unread count
 * raised. Each tap is recorded as its menu item and index. Two taps by test tag then show which
 * item and position the callback reports, and the badge text shows where the count is capped.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.tabbar

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import ru.lorrevio.client.v2.view.menu.BottomMenuItem
import ru.lorrevio.client.v3.ui.common.compose.component.tabbar.model.TabBarItem
import ru.lorrevio.client.v3.ui.common.compose.theme.ComposeHostRule
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/** The bottom menu's tab bar: the five tabs, their unread badges, and the tab a tap selects. */
@RunWith(AndroidJUnit4::class)
class TabBarTest {

    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ComposeHostRule()).around(compose)

    @Test
    fun tappingATabReportsItsMenuItemAndBadgesCapAt99() {
        // A count of 150 is past the cap, so the badge must show "99+" rather than the number.
        val tabs = TabBarItem.items.map { if (it.type == BottomMenuItem.CONTACTS) it.copy(notificationsCount = 150) else it }
        val tapped = mutableListOf<Pair<BottomMenuItem, Int>>()
        compose.setContent {
            MambaTheme {
                // Neither tapped tab is the selected one at index 2, so each tap reports a change
                // of tab.
                TabBar(items = tabs, selectedIndex = 2, onItemClick = { item, index -> tapped += item.type to index })
            }
        }

        compose.onNodeWithTag("bottomNavigationItem_contacts", useUnmergedTree = true).performClick()
        compose.onNodeWithTag("bottomNavigationItem_search", useUnmergedTree = true).performClick()

        // The contacts tab sits at index 3 and the search tab at index 0 of the default items, and
        // the callback reports them in tap order.
        assertEquals(listOf(BottomMenuItem.CONTACTS to 3, BottomMenuItem.SEARCH to 0), tapped)
        compose.onNodeWithText("99+", useUnmergedTree = true).assertExists()
    }
}
