/*
 * Wraps EventsEmptyState in a Box painting the theme's surface2 background, passing a fixed Empty
 * state and an onEvent callback that discards every event.
 */
package ru.lorrevio.client.v3.ui.event.states

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsViewState
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Preview of the empty state with no photo, for a male user.
 */
@Composable
fun EventsEmptyStateContent() {
    val empty = AccountEventsViewState.Empty(
        photoUrl = null,
        isMale = true,
    )
    // The Box provides the background because EventsEmptyState is called here without a modifier.
    Box(
        modifier = Modifier
            .background(MambaTheme.colors.background.surface2),
    ) {
        EventsEmptyState(
            state = empty,
            onEvent = {}
        )
    }
}
