/*
 * Renders PrimaryAccentButton in MambaTheme and checks its label, that a click reaches onClick
 * once, that a loading button ignores clicks, and that isEnabled defaults to true.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import android.os.SystemClock
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.v3.ui.common.compose.theme.ComposeHostRule
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/** The design system's primary button: its label, its clicks, no clicks while it loads, and its enabled flag. */
@RunWith(AndroidJUnit4::class)
class PrimaryAccentButtonTest {

    /**
     * Run inside ComposeHostRule through the chain below.
     */
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ComposeHostRule()).around(compose)

    @Test
    fun showsItsTextAndReportsClicksButNotWhileLoading() {
        var clicks = 0
        // Held in Compose state, so setting it later recomposes the button with isLoading true.
        var loading by mutableStateOf(false)
        compose.setContent {
            MambaTheme {
                PrimaryAccentButton(onClick = { clicks++ }, text = "Continue", isEnabled = true, isLoading = loading)
            }
        }
        // clicks are debounced against the time of the last accepted one
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000)

        compose.onNodeWithText("Continue").performClick()
        // Exactly one: a single performClick must not be counted twice.
        assertEquals(1, clicks)

        loading = true
        // The clock is moved ahead again so that only isLoading, and not the debounce, can explain
        // why the second click is not counted.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000)
        compose.onNodeWithText("Continue").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun isEnabledByDefaultAndDisabledByItsEnabledFlag() {
        compose.setContent {
            MambaTheme {
                Column {
                    PrimaryAccentButton(onClick = {}, text = "Send")
                    // Send leaves isEnabled at its default and Save sets it to false, so the two
                    // nodes show each case side by side.
                    PrimaryAccentButton(onClick = {}, text = "Save", isEnabled = false)
                }
            }
        }

        compose.onNodeWithText("Send").assertIsEnabled()
        compose.onNodeWithText("Save").assertIsNotEnabled()
    }
}
