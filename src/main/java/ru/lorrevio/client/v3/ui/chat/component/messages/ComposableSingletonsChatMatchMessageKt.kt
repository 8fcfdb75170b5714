/*
 * Supplies a composable lambda that draws ChatMatchMessage in a Box aligned top-start over the
 * theme's primary background. The MessageVO.Match item has empty strings for both photo URLs and
 * uses the default bubble configuration. onEvent ignores everything the component emits.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal object `ComposableSingletons$ChatMatchMessageKt` {
    @JvmField
    public val lambda: @Composable (() -> Unit) =
        composableLambdaInstance(-167382721, false,
            @Composable
            {
                Box(
                    modifier = Modifier.background(MambaTheme.colors.background.primary),
                    contentAlignment = Alignment.TopStart
                ) {
                    // With both URLs empty, the component receives no photo address. What it shows
                    // therefore depends on how it handles an empty URL.
                    val match = MessageVO.Match(
                        malePhotoUrl = "",
                        femalePhotoUrl = "",
                        bubbleConfiguration = BubbleConfiguration.createDefault()
                    )

                    ChatMatchMessage(item = match, onEvent = { /* ignore */ })
                }
            }
        ) as @Composable () -> Unit
}
