/*
 * Draws a 48 by 28 dp toggle whose track color, thumb color and thumb position animate toward
 * targets chosen from enabled and checked. The thumb sits between two weighted spacers whose
 * weights add up to 101. With an animated weight of 1 or 100, almost all the free space falls
 * after or before the thumb, so animating that single float slides the thumb across the track. No
 * click or toggle handling is attached; checked only changes what is drawn.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes

/**
 * Switcher component.
 *
 * @param modifier modifier.
 * @param checked is the switcher checked.
 * @param enabled is the switcher enabled.
 */
@Composable
fun Switcher(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean
) {
    // Disabled takes precedence over checked, so a disabled switch gets the disabled colors
    // whatever checked is.
    val trackTargetColor = if (!enabled) MambaTheme.colors.background.disabled
    else if (checked) MambaTheme.colors.accentPrimary.default
    else MambaTheme.colors.cold.soft

    val thumbTargetColor = if (!enabled) MambaTheme.colors.background.surface3
    else if (checked) MambaTheme.colors.accentPrimary.onAccentPrimary
    else MambaTheme.colors.static.white

    // Spacer weights that push the thumb to the start or to the end of the track.
    val shiftWeight = if (checked) 100f else 1f

    val trackColor = animateColorAsState(trackTargetColor)
    val thumbColor = animateColorAsState(thumbTargetColor)
    // Animates between 1 and 100, so both spacer weights stay positive during the transition, as
    // Row weights must be.
    val xShift = animateFloatAsState(shiftWeight)

    Row(
        modifier = modifier
            .size(width = 48.dp, height = 28.dp)
            .background(
                color = trackColor.value,
                shape = Shapes.shape28
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The track is 48 dp and the padded thumb takes 28 dp, leaving 20 dp of free space.
        // Unchecked, this spacer gets 1/101 of it, about 0.2 dp; checked, it gets 100/101, about
        // 19.8 dp.
        Spacer(modifier = Modifier.weight(xShift.value))

        Box(
            modifier = Modifier
                .padding(4.dp)
                .size(20.dp)
                .offset {
                    // A zero offset leaves the thumb's position entirely to the spacer weights.
                    IntOffset(x = 0, y = 0)
                }
                .background(
                    color = thumbColor.value,
                    shape = CircleShape
                )
        )

        // This complement keeps the total weight at 101, so the two spacers always share the full
        // 20 dp.
        Spacer(modifier = Modifier.weight(101f - xShift.value))
    }
}
