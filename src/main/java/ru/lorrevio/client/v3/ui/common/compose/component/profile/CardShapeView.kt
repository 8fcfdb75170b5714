/*
 * Wraps the given content in a Material 3 Surface drawn with EncountersCardShape, filled with the
 * theme's surface2 colour and outlined by a 1 dp border in the default border colour.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape.EncountersCardShape
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
fun CardShapeView(
    modifier: Modifier = Modifier, content: @Composable () -> Unit
) {
    val shape = EncountersCardShape()
    // Both elevations are zero, so the card gets no shadow and no tonal tint, and its look comes
    // only from the fill and the border.
    Surface(
        modifier = modifier,
        shape = shape,
        color = MambaTheme.colors.background.surface2,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, MambaTheme.colors.border.default),
    ) {
        content()
    }
}
