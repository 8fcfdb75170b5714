/*
 * Adds a design-system drop shadow to a Modifier, choosing by the theme type read from a
 * composition local. shadowM is the public entry, with a fixed 10 dp elevation and a shape chosen
 * by the caller. It delegates to shadowInternal, which either applies Compose's shadow modifier or
 * returns the chain unchanged.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.LocalMambaThemeOptions
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes

@Composable
internal fun Modifier.shadowInternal(
    elevation: Dp,
    shape: Shape = Shapes.shape32,
    ambientColor: Color = MambaTheme.colors.shadow.shadow20,
    spotColor: Color = MambaTheme.colors.shadow.shadow10
): Modifier {
    val themeType = LocalMambaThemeOptions.current.themeType
    // Shadows are drawn only in the light theme
    return when (themeType) {
        MambaThemeType.LIGHT -> {
            this.shadow(elevation = elevation,
                shape = shape,
                ambientColor = spotColor,
                spotColor = ambientColor)
        }
        MambaThemeType.DARK -> {
            // Returning this unchanged keeps every earlier modifier in the chain while adding
            // nothing.
            this
        }
    }
}

@Composable
fun Modifier.shadowM(shape: Shape): Modifier {
    return shadowInternal(elevation = 10.dp,
        shape = shape)
}
