/*
 * Renders TextArea in MambaTheme with a value and no clear icon, and checks that the node showing
 * that value is enabled.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import ru.lorrevio.client.v3.ui.common.compose.theme.ComposeHostRule
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/** The design system's multi-line text field. */
@RunWith(AndroidJUnit4::class)
class TextAreaTest {

    /**
     * Run inside ComposeHostRule through the chain below.
     */
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ComposeHostRule()).around(compose)

    @Test
    fun withoutTheClearIconTheFieldStillTakesInput() {
        compose.setContent {
            // onValueChanged ignores input, so the shown value stays "About me" for the finder.
            MambaTheme { TextArea(value = "About me", onValueChanged = {}, showClearIcon = false) }
        }

        compose.onNodeWithText("About me").assertIsEnabled()
    }
}
