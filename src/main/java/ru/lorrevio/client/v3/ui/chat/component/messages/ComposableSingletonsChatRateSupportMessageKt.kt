/*
 * Provides one composable lambda that draws ChatRateSupportMessage for a fixed prompt asking the
 * user to rate support. The message sits in a Column over the theme's primary background. It uses
 * the default bubble configuration and the LIST message type, and every event it raises is
 * ignored.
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

internal object `ComposableSingletons$ChatRateSupportMessageKt` {
    /**
     * This property has no explicit public modifier, which is Kotlin's default visibility. Its
     * visibility is therefore the same as the sibling lambdas that spell it out.
     */
    @JvmField
    val lambda: @Composable () -> Unit = composableLambdaInstance(2028960319, false,
        @Composable
        {
            Column(modifier = Modifier.background(MambaTheme.colors.background.primary)) {
                val message = MessageVO.RateSupportMessage(
                    text = "Пожалуйста, оцените качество службы поддержки.",
                    bubbleConfiguration = BubbleConfiguration.createDefault()
                )

                // This component takes its item as message and its kind as type, not as item and
                // chatMessageType like several other chat components here.
                ChatRateSupportMessage(
                    message = message,
                    type = ChatMessageType.LIST,
                    onEvent = { /* ignore */ }
                )
            }
        }
    ) as @Composable () -> Unit
}
