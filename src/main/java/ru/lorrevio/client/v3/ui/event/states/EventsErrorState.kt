package ru.lorrevio.client.v3.ui.event.states

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsEvent
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo

/**
 * Error screen. Its only action asks for a refresh.
 */
@Composable
fun EventsErrorState(
    modifier: Modifier = Modifier,
    onEvent: (AccountEventsEvent) -> Unit,
) {
    // The third argument is positional and follows named ones, so it depends on ListInfo's
    // parameter order.
    ListInfo(
        modifier = modifier,
        imageResId = R.drawable.crab_no_network,
        false,
        caption = stringResource(R.string.events_error_title),
        hint1 = stringResource(R.string.events_error_description),
        buttonText = stringResource(R.string.button_update),
        onButtonClick = { onEvent(AccountEventsEvent.RefreshRequested) },
    )
}
