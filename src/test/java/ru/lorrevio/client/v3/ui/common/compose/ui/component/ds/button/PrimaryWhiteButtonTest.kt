/*
 * Reads the white button's default colours inside MambaTheme and checks the container is
 * near-white and the content near-black by luminance.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import ru.lorrevio.client.v3.ui.common.compose.theme.ComposeHostRule
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/** The design system's white button: the colours PrimaryWhiteButton is drawn with. */
@RunWith(AndroidJUnit4::class)
class PrimaryWhiteButtonTest {

    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ComposeHostRule()).around(compose)

    @Test
    fun isFilledWhiteWithDarkContent() {
        var colors: BaseButtonColors? = null
        compose.setContent {
            // buttonColors is read during composition, inside the theme it draws its colours from.
            MambaTheme { colors = WhiteButtonDefaults.buttonColors(hasBorder = false) }
        }
        compose.waitForIdle()

        // Luminance above 0.9 counts as white and below 0.1 as dark, the same thresholds the theme
        // test uses for pages.
        assertTrue(colors!!.containerColor.luminance() > 0.9f)
        assertTrue(colors!!.contentColor.luminance() < 0.1f)
    }
}
