/*
 * Holds one composable lambda that draws ChatAutoDeleteTimer inside a Column painted with the
 * theme's primary background. It feeds the component a single hard-coded
 * MessageVO.AutoDeleteTimer. The lambda is built once, when the object is first accessed, and
 * composableLambdaInstance receives a fixed integer key for it.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import java.util.concurrent.TimeUnit
import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal object `ComposableSingletons$ChatAutoDeleteTimerKt` {
    @JvmField
    public val lambda: @Composable (() -> Unit) = composableLambdaInstance(1573591303, false,
        @Composable
        {
            Column(modifier = Modifier.background(MambaTheme.colors.background.primary)) {
                // autoDeleteDate reads the clock each time this body composes, so it always lands
                // 48 hours ahead of now. TimeUnit.HOURS.toMillis(48) adds 172,800,000 ms, which
                // agrees with autoDeleteContactInDays = 2.
                val timer = MessageVO.AutoDeleteTimer(
                    autoDeleteContactInDays = 2,
                    autoDeleteDate = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(48),
                    contactName = "Иринка",
                    isInitiatedByOwner = true,
                    recipientIsDeleted = false,
                    contactRequestStatus = ContactRequestStatus.UNSENT,
                    showIcebreakerButton = true
                )
                // onEvent discards every event, so nothing the timer emits reaches anything
                // outside this lambda.
                ChatAutoDeleteTimer(item = timer, onEvent = { /* ignore */ })
            }
        }
    ) as @Composable () -> Unit
}
