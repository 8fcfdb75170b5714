/*
 * Shows a non-compact ListInfo block with a no-network illustration, localized title and
 * description, and an enabled update button.
 */
package ru.lorrevio.client.v3.ui.event.states

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsEvent
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo

@Composable
fun EventsErrorState(
    modifier: Modifier = Modifier,
    onEvent: (AccountEventsEvent) -> Unit,
) {
    ListInfo(
        modifier = modifier,
        icon = R.drawable.crab_no_network,
        isCompact = false,
        title = stringResource(R.string.events_error_title),
        description = stringResource(R.string.events_error_description),
        primaryText = stringResource(R.string.button_update),
        isPrimaryEnabled = true,
        onPrimaryClick = { onEvent(AccountEventsEvent.RefreshRequested) },
    )
}
