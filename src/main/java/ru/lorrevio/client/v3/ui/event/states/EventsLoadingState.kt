/*
 * Renders the events loading state as FullsizeBirdLoader, called with no arguments so the loader's
 * own defaults set its look and layout.
 */
package ru.lorrevio.client.v3.ui.event.states

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsEvent
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader

@Composable
fun EventsLoadingState(
    modifier: Modifier = Modifier,
    onEvent: (AccountEventsEvent) -> Unit,
) {
    FullsizeBirdLoader()
}
