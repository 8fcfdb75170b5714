/*
 * Shows AnimationShape filled with the theme's sunshine colour inside a box inset by 64 dp of
 * padding.
 */
package ru.lorrevio.client.v3.ui.event.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
fun AnimationShapeContent() {
    // The 200 by 251 dp size matches the dp extent of the shape's path, and since padding comes
    // before width and height, the fill covers only the inner area.
    Box(
        modifier = Modifier
            .padding(64.dp)
            .width(200.dp)
            .height(251.dp)
            .background(
                color = MambaTheme.colors.sunshine.default,
                shape = AnimationShape()
            )
    )
}
