/*
 * Holds one preview lambda that renders BaseCompactMessage with a drawable resource image, the
 * text "Name" and a second text line.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.compose.runtime.Composable
import ru.lorrevio.client.R

internal object ComposableSingletonsBaseCompactMessageKt {
    val compactMessagePreview: @Composable () -> Unit = {
        BaseCompactMessage(compactMessage = CompactMessage(CompactImage.Resource(R.drawable.telegram_button), "Name", "\u041a\u043e\u043d\u0442\u0430\u043a\u0442"))
    }
}
