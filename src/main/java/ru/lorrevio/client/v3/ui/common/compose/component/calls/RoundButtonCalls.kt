/*
 * Draws a 60dp round call button whose fill, icon tint and clickability all come from the given
 * RoundButtonCallsState, with a 28dp icon from iconRes centred inside it.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.calls

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun RoundButtonCalls(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    state: RoundButtonCallsState,
    onClick: () -> Unit
) {
    // Only the DISABLED state turns clicks off; every other state stays clickable. The remembered
    // interaction source survives recomposition. The unbounded ripple spreads outside the box
    // instead of being clipped to it.
    Box(modifier = modifier
        .size(60.dp)
        .clickable(interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false),
            enabled = state != RoundButtonCallsState.DISABLED,
            onClickLabel = null,
            role = Role.Button,
            onClick = onClick
        )
        .background(state.backgroundColor(), CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // Neither the icon nor the click has a label, so accessibility services get only the
        // Button role.
        Icon(
            modifier = Modifier
                .size(28.dp)
                .align(Alignment.Center),
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = state.iconColor()
        )
    }
}
