/*
 * Draws a special chat message inside the shared message wrapper and text bubble, passing the
 * bubble's ownership, tail and status settings through. Inside the bubble a row holds an optional
 * drawable icon on the left and, beside it, a column with a first line and an optional second
 * line. Colors follow whether the message is the user's own, and a circled icon gets a filled
 * accent background with a contrasting tint.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.BaseTextMessageBubble

@Composable
fun ChatSpecialMessage(
    modifier: Modifier = Modifier,
    item: MessageVO.SpecialBubble,
    chatMessageType: ChatMessageType,
    onEvent: (ChatEvent) -> Unit
) {

    // Shared by the uncircled icon's tint and the first line's text, so both switch together
    // between the own-message and other-message color.
    val iconColor = if (item.bubbleConfiguration.isMy) MambaTheme.colors.pearl.onPearl else MambaTheme.colors.text.primary

    ChatMessageWrapper(
        modifier = modifier,
        bubbleConfiguration = item.bubbleConfiguration,
        message = item,
        type = chatMessageType,
        onEvent = onEvent
    ){
        BaseTextMessageBubble(
            isMy = item.bubbleConfiguration.isMy,
            hasTail = item.bubbleConfiguration.showTip,
            status = item.bubbleConfiguration.status,
            chatMessageType = chatMessageType,
            onEvent = onEvent
        ){
            Row {
                item.icon?.let {
                    // Background comes before padding, so the accent circle covers the 20dp icon
                    // plus 8dp on every side, 36dp across; the plain icon stays 20dp with no
                    // background.
                    val iModifier =
                        if (item.circledIcon) {
                            Modifier
                                .background(MambaTheme.colors.accentPrimary.default, CircleShape)
                                .padding(8.dp)
                                .size(20.dp)
                        } else {
                            Modifier
                                .size(20.dp)
                        }

                    Icon(
                        painterResource(id = it),
                        contentDescription = null,
                        modifier = iModifier,
                        tint = if (item.circledIcon) MambaTheme.colors.accentPrimary.onAccentPrimary else iconColor
                    )

                    // Sits inside the icon's let block, so the 6dp gap appears only when an icon
                    // is drawn.
                    Spacer(modifier = Modifier.width(6.dp))
                }

                Column {
                    Text(
                        text = item.firstLine,
                        style = Typography.bodySmall,
                        color = iconColor
                    )

                    // The 2dp spacer is inside this block too, so a message with no second line
                    // gets no trailing gap.
                    item.secondLine?.let {
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = it,
                            style = Typography.bodySmall,
                            color = MambaTheme.colors.text.secondary
                        )
                    }
                }
            }
        }
    }
}
