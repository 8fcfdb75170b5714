/*
 * Exposes one composable lambda that lays out ChatContactRequest in a Box aligned to the top-start
 * corner, over the theme's primary background. It passes a fixed MessageVO.ContactRequest made of
 * an icon resource, a title, a two-part description and an enabled icebreaker button. Every event
 * from the component is dropped.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal object `ComposableSingletons$ChatContactRequestKt` {
    @JvmField
    public val lambda: @Composable (() -> Unit) = composableLambdaInstance(
        -1223830625, false,
        @Composable
        {
            Box(
                modifier = Modifier.background(MambaTheme.colors.background.primary),
                contentAlignment = Alignment.TopStart
            ) {
                val request = MessageVO.ContactRequest(
                    icon = R.drawable.ic_communication_request_20dp,
                    title = "Запрос на переписку",
                    description = "Иринка общается только с\u00A0теми, кого лайкнула в\u00A0знакомствах." +
                            " Ты можешь отправить только одно сообщение, чтобы заинтересовать её.",
                    showIcebreakerButton = true
                )

                ChatContactRequest(item = request, onEvent = { /* ignore */ })
            }
        }
    ) as @Composable () -> Unit
}
