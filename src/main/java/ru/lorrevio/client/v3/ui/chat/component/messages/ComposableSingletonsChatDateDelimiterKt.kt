/*
 * Provides a composable lambda that draws ChatDateDelimiter for a fixed date label and a timestamp
 * of 0L. The theme's primary background is passed in through the modifier argument, not through a
 * wrapping layout.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal object `ComposableSingletons$ChatDateDelimiterKt` {
    @JvmField
    public val lambda: @Composable (() -> Unit) = composableLambdaInstance(2144892139, false,
        @Composable
        {
            val modifier = Modifier.background(MambaTheme.colors.background.primary)
            // The arguments are positional: the label comes first, then the Long 0L. Their
            // meanings come from the parameter order of MessageVO.DateDelimiter.
            val delimiter = MessageVO.DateDelimiter(
                "30 ноября",
                0L
            )
            ChatDateDelimiter(modifier = modifier, item = delimiter, onEvent = { /* ignore */ })
        }
    ) as @Composable () -> Unit
}
