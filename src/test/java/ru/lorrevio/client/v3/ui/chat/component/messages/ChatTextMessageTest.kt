/*
 * Composes a single ChatTextMessage inside MambaTheme and captures the theme's colours during
 * composition. It then calls the GetTextLayoutResult semantics action on the message's text node
 * to obtain its text layout. The colour of that layout's text style is compared with the theme's
 * colorDefault, which must not match.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.ComposeHostRule
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaColors
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/** A text message bubble: its body text. */
@RunWith(AndroidJUnit4::class)
class ChatTextMessageTest {

    /**
     * As in the chain below, this rule runs only inside ComposeHostRule, not as a rule of its own.
     */
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ComposeHostRule()).around(compose)

    @Test
    fun theBodyTextIsNotDrawnInTheLinkColour() {
        // Set during composition, so it has a value only after setContent has composed the
        // content; the !! below relies on that.
        var colors: MambaColors? = null
        compose.setContent {
            MambaTheme {
                colors = MambaTheme.colors
                ChatTextMessage(
                    bubble = MessageVO.TextBubble(text = "See you at noon", bubbleConfiguration = BubbleConfiguration.createDefault()),
                    type = ChatMessageType.POPUP,
                    onEvent = {}
                )
            }
        }
        // The GetTextLayoutResult action appends the computed layout to the list it is given;
        // single() then requires exactly one layout.
        val layouts = mutableListOf<TextLayoutResult>()
        // Searching the unmerged tree matches the text's own node, whose configuration carries the
        // layout action, rather than a merged ancestor.
        compose.onNodeWithText("See you at noon", useUnmergedTree = true).fetchSemanticsNode()
            .config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)

        // links in the text are drawn in the brand colour, so the body must not be
        assertNotEquals(colors!!.mamba.colorDefault, layouts.single().layoutInput.style.color)
    }
}
