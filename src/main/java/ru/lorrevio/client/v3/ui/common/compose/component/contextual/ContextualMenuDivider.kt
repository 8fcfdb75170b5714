/*
 * Draws a full-width line one dp tall, filled with the theme's muted border color; a Spacer shows
 * no content of its own, so the background color alone makes the line visible.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contextual

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
fun ContextualMenuDivider() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(MambaTheme.colors.border.muted)
    )
}
