package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.lorrevio.client.R

/**
 * The round red button face of the incoming call bar that declines the call.
 */
@Composable
fun DeclineCallIcon(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.ic_call_decline),
        contentDescription = "",
        modifier = modifier
    )
}

/**
 * The round green button face of the incoming call bar that accepts the call.
 */
@Composable
fun AcceptCallIcon(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.ic_call_accept),
        contentDescription = "",
        modifier = modifier
    )
}
