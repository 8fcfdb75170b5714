/*
 * Captures the palette and options MambaTheme provides to its content, under a night-mode
 * configuration and under an explicit theme. It compares the result with createColors for the
 * expected theme type and checks luminance and contrast. The captured values are written during
 * composition and read only after waitForIdle, once that composition has run.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The theme hands its content the light or the dark palette. */
@RunWith(AndroidJUnit4::class)
class MambaThemeTest {

    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ComposeHostRule()).around(compose)

    /**
     * WCAG contrast ratio of two colours; for example, white (luminance 1) on black (0) gives 1.05
     * / 0.05 = 21.
     */
    private fun contrast(a: Color, b: Color): Float {
        val (hi, lo) = listOf(a.luminance(), b.luminance()).sortedDescending()
        return (hi + 0.05f) / (lo + 0.05f)
    }

    @Test
    @Config(qualifiers = "night")
    fun followsTheSystemDarkModeWithReadableText() {
        var colors: MambaColors? = null
        var options: MambaThemeOptions? = null
        compose.setContent {
            MambaTheme {
                colors = MambaTheme.colors
                // LocalMambaThemeOptions is read inside the theme to learn which theme type the
                // theme chose.
                options = LocalMambaThemeOptions.current
            }
        }
        // Composition runs asynchronously to setContent, so the captured values may still be null
        // until the UI is idle.
        compose.waitForIdle()

        assertEquals(MambaThemeType.DARK, options!!.themeType)
        val dark = colors!!
        // The palette equals a freshly built DARK palette, so MambaColors must compare by value.
        assertEquals(createColors(MambaThemeOptions(MambaThemeType.DARK)), dark)
        assertTrue(dark.background.page.luminance() < 0.1f)
        // text, and text on the primary accent, stay readable (WCAG AA, 4.5:1)
        assertTrue(contrast(dark.foreground.colorDefault, dark.background.page) >= 4.5f)
        assertTrue(contrast(dark.accentPrimary.onAccentPrimary, dark.accentPrimary.default) >= 4.5f)
    }

    @Test
    fun anExplicitThemeWinsAndOutsideTheThemeTheLightPaletteIsRead() {
        var inside: MambaColors? = null
        var outside: MambaColors? = null
        compose.setContent {
            // Read outside any MambaTheme, so this gets the colors' default value, which is
            // expected to be the light palette.
            outside = MambaTheme.colors
            // The opposite of DARK is passed explicitly, and the content is expected to receive
            // the light palette.
            MambaTheme(theme = MambaThemeType.DARK.opposite()) { inside = MambaTheme.colors }
        }
        compose.waitForIdle()

        val light = createColors(MambaThemeOptions(MambaThemeType.LIGHT))
        assertEquals(light, inside)
        assertEquals(light, outside)
        assertTrue(light.background.page.luminance() > 0.9f)
        assertTrue(contrast(light.foreground.colorDefault, light.background.page) >= 4.5f)
        assertTrue(contrast(light.accentPrimary.onAccentPrimary, light.accentPrimary.default) >= 4.5f)
    }
}
