/*
 * Draws a chat date separator: the item's date string in a rounded, tinted pill, centered across
 * the full row width and set 14dp below whatever sits above it.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
internal fun ChatDateDelimiter(
    modifier: Modifier = Modifier,
    item: MessageVO.DateDelimiter,
    onEvent: (ChatEvent) -> Unit
) {
    // The Box spans the full width so the pill can sit in the middle of the chat row. The text's
    // own align modifier overrides the Box's TopStart default.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.fillMaxWidth()
    ) {
        // Modifier order matters here. The top padding sits outside the background, so the gap
        // stays uncoloured. The fixed 22dp height and the background wrap the inner padding, which
        // leaves 22 − 2×4 = 14dp of height for the caption text.
        Text(
            modifier = Modifier
                .padding(top = 14.dp)
                .align(alignment = Alignment.Center)
                .height(22.dp)
                .background(
                    color = MambaTheme.colors.background.surface2,
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(horizontal = 12.dp, vertical = 4.dp),
            text = item.date,
            color = MambaTheme.colors.text.secondary,
            style = Typography.captionSmall
        )
    }
}
