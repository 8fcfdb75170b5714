package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.assertHeightIsAtLeast
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.v3.ui.common.compose.theme.ComposeHostRule
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/** The tooltip's size against the room on the side of the anchor where it is placed. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class TooltipV2Test {

    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ComposeHostRule()).around(compose)

    @Test
    fun aTopTipTooltipUnderAnAnchorAtTheTopOfTheWindowShowsItsText() {
        compose.setContent {
            MambaTheme {
                // A TOP_* tip puts the tooltip below the anchor, where the whole window lies.
                TooltipV2(
                    text = "Hint",
                    visible = true,
                    anchorBounds = Rect(0f, 0f, 100f, 10f),
                    tipPosition = TipPosition.TOP_CENTER
                )
            }
        }

        compose.onNodeWithText("Hint").assertHeightIsAtLeast(1.dp)
    }
}
