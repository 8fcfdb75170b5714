/*
 * Renders a VIP gift message as two stacked parts inside a full-width column. The first part is an
 * icon-only bubble placed on the sender's side. The second is the gift text, drawn through
 * ChatTextMessage. The text part reuses the item's bubble configuration with the tip turned off.
 * Its events go to ignoreEvent, so only the outer ChatMessageWrapper receives the real onEvent.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.BaseMessageBubble

/**
 * Horizontal inset for the icon bubble, applied only on the side the bubble is aligned to; it is
 * internal, so other files in the module can read it.
 */
internal val bubblePadding = 12.dp

@Composable
internal fun ChatVipGiftMessage(
    modifier: Modifier = Modifier,
    item: MessageVO.VipGiftMessage,
    chatMessageType: ChatMessageType,
    onEvent: (event: ChatEvent) -> Unit
) {
    ChatMessageWrapper(
        modifier = modifier,
        bubbleConfiguration = item.bubbleConfiguration,
        message = item,
        type = chatMessageType,
        onEvent = onEvent
    ) {
        // The column fills the width so the icon bubble's Start/End alignment has room to move
        // within.
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val isMy = item.bubbleConfiguration.isMy
            // For an outgoing message the bubble sits at End with 12dp end padding and 0dp start
            // padding; for an incoming one the padding is mirrored. The bubble has no tip in
            // either case.
            BaseMessageBubble(
                modifier = Modifier
                    .align(
                        if (isMy) {
                            Alignment.End
                        } else {
                            Alignment.Start
                        }
                    )
                    .padding(
                        start = if (isMy) 0.dp else bubblePadding,
                        end = if (isMy) bubblePadding else 0.dp
                    ),
                isOutgoing = isMy,
                hasTip = false
            ) {
                // A 76dp brand icon is the bubble's only content, and its content description is
                // the fixed text "vip".
                Icon(
                    modifier = Modifier
                        .size(76.dp)
                        .padding(0.dp),
                    painter = painterResource(id = R.drawable.mamba_vip_brand_32),
                    contentDescription = "vip"
                )
            }
            // A 6dp gap separates the icon bubble from the text bubble below it.
            Spacer(modifier = Modifier.size(6.dp))
            // remember is keyed on the item's configuration, so this copy is taken again
            // whenever the item's configuration changes at this position.
            val configuration = remember(item.bubbleConfiguration) {
                item.bubbleConfiguration.copy(
                    showTip = false
                )
            }
            // The text bubble is rebuilt on each recomposition from the item's text and the
            // remembered tip-less configuration.
            val bubble = MessageVO.TextBubble(
                text = item.text,
                bubbleConfiguration = configuration
            )
            // Passing ::ignoreEvent means events raised by the text part are dropped instead of
            // reaching onEvent.
            ChatTextMessage(
                bubble = bubble,
                type = chatMessageType,
                onEvent = ::ignoreEvent
            )
        }
    }
}

/**
 * Accepts any ChatEvent and does nothing; it serves as a callback wherever events should be
 * discarded.
 */
fun ignoreEvent(it: ChatEvent) {}
