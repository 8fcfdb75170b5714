/*
 * Draws a text chat bubble. BaseTextMessageBubble picks a background color and insets the outer
 * row. It caps the bubble at three quarters of the row width, aligned to the end for the user's
 * own messages and to the start otherwise. It then passes a BaseMessageBubble to bubbleLayout,
 * which stacks an optional reply quote, the caller's content and a status row in one column. The
 * tail flags work in pairs on LIST screens: a message without a tail gets the listTailPadding
 * inset outside the bubble, while a tailed one gets a tip plus 12 dp of inner padding on that same
 * side.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.utils.compositeOver

/**
 * Outer inset for LIST bubbles without a tail; it equals the 12 dp of inner padding that
 * bubbleLayout gives tailed ones.
 */
val listTailPadding = 12.dp

@Composable
internal fun BaseTextMessageBubble(
    modifier: Modifier = Modifier,
    message: ReplyMessage? = null,
    isMy: Boolean,
    hasTail: Boolean,
    status: MessageStatusConfiguration,
    color: Color? = null,
    chatMessageType: ChatMessageType,
    onEvent: (ChatEvent) -> Unit,
    content: @Composable () -> Unit
) {
    // An explicit color beats every other case, and own messages are checked before support ones,
    // so a support message the user sent still gets the own-message color.
    val backgroundColor = when {
        color != null -> color
        isMy -> MambaTheme.colors.pearl.default
        status.isSupportMessage -> MambaTheme.colors.splash.soft
        else -> MambaTheme.colors.background.surface2
    }.let { color ->
        // Popup bubbles are blended over the popup background
        if (chatMessageType == ChatMessageType.POPUP) {
            // The blend runs after the when, so an explicitly passed color is blended too.
            color.compositeOver(MambaTheme.colors.elevated.bgElevatedM)
        } else {
            color
        }
    }

    // For example, an incoming LIST message with hasTail false gets 12 dp at the start and 0 dp at
    // the end, while POPUP bubbles never get this inset.
    Box(
        modifier = modifier.fillMaxWidth().padding(
            start = if (!hasTail && !isMy && chatMessageType == ChatMessageType.LIST) listTailPadding else 0.dp,
            end = if (!hasTail && isMy && chatMessageType == ChatMessageType.LIST) listTailPadding else 0.dp,
        ), contentAlignment = Alignment.TopStart
    ) {
        // The 75% slot is pinned to the sender's side, and the inner align repeats that side so a
        // narrower bubble hugs the same edge.
        Box(modifier = Modifier.fillMaxWidth(fraction = 0.75f).align(
            alignment = when {
                isMy -> Alignment.CenterEnd
                else -> Alignment.CenterStart
            }
        ), contentAlignment = Alignment.TopStart) {
            // Only tailed LIST bubbles draw a tip, so a POPUP bubble has none even when hasTail is
            // true.
            BaseMessageBubble(
                modifier = Modifier.align(alignment = when {
                    isMy -> Alignment.CenterEnd
                    else -> Alignment.CenterStart
                }),
                isOutgoing = isMy,
                hasTip = hasTail && chatMessageType == ChatMessageType.LIST,
                color = backgroundColor
            ) {
                bubbleLayout(
                    isMy,
                    hasTail,
                    chatMessageType,
                    message,
                    onEvent,
                    status,
                    content
                )
            }
        }
    }
}

@Composable
private fun bubbleLayout(
    isMy: Boolean,
    hasTail: Boolean,
    type: ChatMessageType,
    message: ReplyMessage?,
    onEvent: (ChatEvent) -> Unit,
    configuration: MessageStatusConfiguration,
    content: @Composable () -> Unit
) {
    // The 8 dp padding is applied outside the tail-side padding, so a tailed incoming LIST message
    // gets 8 + 12 = 20 dp at the start.
    Row(modifier = Modifier.padding(
        8.dp
    ).padding(
        start = if (!isMy && hasTail && type == ChatMessageType.LIST) 12.dp else 0.dp,
        end = if (isMy && hasTail && type == ChatMessageType.LIST) 12.dp else 0.dp
    ), horizontalArrangement = Arrangement.Start
    , verticalAlignment = Alignment.Top) {
        // One value serves as both the horizontal inset around the content and the gap above the
        // status row.
        val spacing = 6f
        // Column width comes from its children's minimum intrinsic widths, and the content box
        // asks for IntrinsicSize.Max. The column therefore widens to the content's unwrapped width
        // plus 6 dp on each side, and the full-width quote follows that width.
        Column(
            modifier = Modifier.width(IntrinsicSize.Min),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (message != null) {
                BubbleReplyToMessage(
                    modifier = Modifier.fillMaxWidth(),
                    reply = message,
                    onEvent = onEvent,
                )
                // This gap appears only when there is a quote, so plain messages begin directly
                // with their content.
                Spacer(modifier = Modifier.height(6.dp))
            }
            Box(
                modifier = Modifier.padding(horizontal = spacing.dp).width(
                    IntrinsicSize.Max
                ), contentAlignment = Alignment.TopStart
            ) {
                content()
            }
            Spacer(modifier = Modifier.height(spacing.dp))

            // Aligning to End keeps the status at the column's trailing edge whatever the content
            // width.
            MessageStatusRow(
                modifier = Modifier.align(Alignment.End),
                config = configuration,
                onEvent = onEvent
            )
        }
    }
}
