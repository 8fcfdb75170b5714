/*
 * Draws a rounded warning banner with a 20dp warning icon followed by wrapping body text, inside a
 * 16dp-padded box. The background defaults to the theme's soft warning color. The caller's
 * modifier comes first in the chain, so outside sizing or placement wraps the tag, background and
 * padding.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

@Composable
fun StopChat(
    modifier: Modifier = Modifier,
    text: String,
    color: Color? = null
) {
    // Remembered so that recomposition reuses the same 24dp shape instead of building a new one.
    val shape = remember { RoundedCornerShape(24.dp) }
    // A null color falls back to the theme's soft warning tone, and any explicit color replaces
    // it.
    val backgroundColor = color ?: MambaTheme.colors.warning.softColor
    // Padding is applied after background, so the 16dp inset lies inside the colored rounded area
    // rather than around it.
    Box(
        modifier = modifier
            .withSemanticsTag("stop_chat")
            .background(
                color = backgroundColor,
                shape = shape
            )
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_warning_round),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = MambaTheme.colors.foreground.colorDefault,
            )
            // Leaves a fixed 6dp gap. Because the Row is top-aligned, long text grows downward
            // while the icon stays at the top.
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = text,
                color = MambaTheme.colors.foreground.colorDefault,
                style = Typography.bodySmall,
            )
        }
    }
}
