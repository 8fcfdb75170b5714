/*
 * Wraps content in a Surface shaped as a chat bubble, white by default. Whether it has a tip, and
 * on which side, comes from hasTip and isOutgoing.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun BaseMessageBubble(
    modifier: Modifier = Modifier,
    isOutgoing: Boolean,
    hasTip: Boolean,
    color: Color = Color.White,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = MessageBubbleShape(
            tipPosition = if (!hasTip) TipPosition.NO
            else {
                // A tip sits at the bottom end for outgoing messages and at the bottom start for
                // incoming ones.
                if (isOutgoing) TipPosition.BOTTOM_END
                else TipPosition.BOTTOM_START
            }
        ),
        color = color
    ) {
        content()
    }
}
