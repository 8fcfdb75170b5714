/*
 * Exposes one composable lambda that places ChatVipEndPresentMessage in a Column over the theme's
 * primary background. Its MessageVO.VipEndPresent item carries a fixed status text and the default
 * bubble configuration. The component is shown with the LIST message type, and its events are
 * discarded.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal object `ComposableSingletons$ChatVipEndPresentKt` {
    @JvmField
    public val lambda: @Composable (() -> Unit) = composableLambdaInstance(-748554616, false,
            @Composable
            {
                Column(modifier = Modifier.background(MambaTheme.colors.background.primary)) {
                    val message = MessageVO.VipEndPresent(
                        text = "Вип был передарен",
                        bubbleConfiguration = BubbleConfiguration.createDefault()
                    )

                    // The component is named ChatVipEndPresentMessage while the model is
                    // VipEndPresent. A text search for one name will not find the other.
                    ChatVipEndPresentMessage(
                        item = message,
                        chatMessageType = ChatMessageType.LIST,
                        onEvent = { /* ignore */ }
                    )
                }
            }
        ) as @Composable () -> Unit
}
