/*
 * Lays out six ContactSwipeable rows in a Column on the surface3 background, built from
 * baseEmptyContact and the first five entries of sampleContacts. Every row has selection turned
 * off and is unchecked. All events go to noOpContactEvent, which drops them. The first two rows
 * clear both dismiss actions through copy, so they show no swipe actions. contactSwipeableSamples
 * wraps the whole column as a composable lambda value.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
private fun ContactSwipeablePreview() {
    Column(Modifier.background(MambaTheme.colors.background.surface3)) {
        // The empty base contact, with both swipe directions cleared.
        ContactSwipeable(
            modifier = Modifier.fillMaxWidth(),
            contact = baseEmptyContact.copy(dismissFromStartToEndAction = null, dismissFromEndToStartAction = null),
            selectionEnabled = false,
            checked = false,
            onEvent = ::noOpContactEvent,
        )
        // The same row built from the first sample contact, also without swipe actions.
        ContactSwipeable(
            modifier = Modifier.fillMaxWidth(),
            contact = sampleContacts[0].copy(dismissFromStartToEndAction = null, dismissFromEndToStartAction = null),
            selectionEnabled = false,
            checked = false,
            onEvent = ::noOpContactEvent,
        )
        // From here on, both block and complain swipes are on; sampleContacts must hold at
        // least five items or index 4 throws.
        ContactSwipeable(
            modifier = Modifier.fillMaxWidth(),
            contact = sampleContacts[1],
            selectionEnabled = false,
            checked = false,
            onEvent = ::noOpContactEvent,
        )
        ContactSwipeable(
            modifier = Modifier.fillMaxWidth(),
            contact = sampleContacts[2],
            selectionEnabled = false,
            checked = false,
            onEvent = ::noOpContactEvent,
        )
        ContactSwipeable(
            modifier = Modifier.fillMaxWidth(),
            contact = sampleContacts[3],
            selectionEnabled = false,
            checked = false,
            onEvent = ::noOpContactEvent,
        )
        ContactSwipeable(
            modifier = Modifier.fillMaxWidth(),
            contact = sampleContacts[4],
            selectionEnabled = false,
            checked = false,
            onEvent = ::noOpContactEvent,
        )
    }
}

/**
 * Discards every event. Its signature lets it be passed as a function reference wherever onEvent
 * expects a ContactUiEvent handler.
 */
private fun noOpContactEvent(event: ContactUiEvent) {}

// Column of sample contacts in swipeable rows.
internal val contactSwipeableSamples: @Composable () -> Unit = {
    ContactSwipeablePreview()
}
