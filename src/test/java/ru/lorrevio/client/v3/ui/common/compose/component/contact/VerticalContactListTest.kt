/*
 * Renders VerticalContactList in its Empty state with the NO_CHATS stub style under the ALL
 * filter. It then checks that the "no chats" string is on screen. All callbacks are no-ops and
 * nothing is selected, so only the stub decides what is shown.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.Density
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.v3.ui.common.compose.theme.ComposeHostRule
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/** The contact list with no chats under the ALL filter shows the stub that fits what is above it. */
@RunWith(AndroidJUnit4::class)
class VerticalContactListTest {

    val compose = createComposeRule()

    /**
     * ComposeHostRule must run before the compose rule starts its activity, so it is the outer
     * rule of the chain.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ComposeHostRule()).around(compose)

    @Test
    fun withMatchesAboveAnEmptyListSaysThereAreNoChats() {
        compose.setContent {
            MambaTheme {
                Box {
                    VerticalContactList(
                        scrollState = ContactListScrollingState(false, true, Density(1f)),
                        contactsState = ContactListState.Empty(ContactListEmptyStubStyle.NO_CHATS),
                        selectionMode = false,
                        selectedProfileIds = emptyList(),
                        currentFilter = ContactFilter.ALL,
                        onEvent = {}
                    )
                }
            }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The expected text comes from the app's resources rather than a literal, so the check
        // holds for whatever locale the resources resolve to.
        compose.onNodeWithText(context.getString(R.string.there_is_no_chats)).assertExists()
    }
}
