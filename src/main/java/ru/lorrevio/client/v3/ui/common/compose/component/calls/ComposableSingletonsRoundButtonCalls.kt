/*
 * Stacks four RoundButtonCalls, one for each of the INACTIVE, ACTIVE, DESTRUCTIVE and DISABLED
 * states, on a translucent black rounded panel so their looks can be compared. All four use the
 * same heart icon and an empty click handler, so only the state differs between them.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.calls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Preview of the round call button in every state.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
private fun RoundButtonsPreview() {
    // The background comes before the padding, so the panel with 32dp rounded corners reaches 20dp
    // past the buttons on every side.
    Column(
        modifier = Modifier
            .background(MambaTheme.colors.static.opacityBlack, RoundedCornerShape(32.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        RoundButtonCalls(
            iconRes = R.drawable.ic_heart,
            state = RoundButtonCallsState.INACTIVE,
            onClick = {},
        )
        // A 32dp spacer sits between each pair of buttons, three in total, with none above the
        // first or below the last.
        Spacer(modifier = Modifier.height(32.dp))
        RoundButtonCalls(
            iconRes = R.drawable.ic_heart,
            state = RoundButtonCallsState.ACTIVE,
            onClick = {},
        )
        Spacer(modifier = Modifier.height(32.dp))
        RoundButtonCalls(
            iconRes = R.drawable.ic_heart,
            state = RoundButtonCallsState.DESTRUCTIVE,
            onClick = {},
        )
        Spacer(modifier = Modifier.height(32.dp))
        RoundButtonCalls(
            iconRes = R.drawable.ic_heart,
            state = RoundButtonCallsState.DISABLED,
            onClick = {},
        )
    }
}
