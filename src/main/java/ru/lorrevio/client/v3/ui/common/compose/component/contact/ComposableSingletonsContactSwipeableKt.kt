package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
private fun ContactSwipeablePreview() {
    // Swipe background sits behind all rows so revealed swipe areas show the theme color.
    Column(Modifier.background(MambaTheme.colors.background.surface3)) {
        // Empty contact with both swipe actions off: the baseline row.
        contactSwipeable(
            modifier = Modifier.fillMaxWidth(),
            contact = getBaseEmptyContact(),
            isHasSwipedToBlock = false,
            isHasSwipedToComplain = false,
            contactEvent = ::noOpContactEvent,
        )
        // First sample contact, swipe actions still off, to compare against the enabled rows
        // below.
        contactSwipeable(
            modifier = Modifier.fillMaxWidth(),
            contact = getSampleContacts()[0],
            isHasSwipedToBlock = false,
            isHasSwipedToComplain = false,
            contactEvent = ::noOpContactEvent,
        )
        // From here on, both block and complain swipes are on; getSampleContacts() must return at
        // least five items or index 4 throws.
        contactSwipeable(
            modifier = Modifier.fillMaxWidth(),
            contact = getSampleContacts()[1],
            isHasSwipedToBlock = true,
            isHasSwipedToComplain = true,
            contactEvent = ::noOpContactEvent,
        )
        contactSwipeable(
            modifier = Modifier.fillMaxWidth(),
            contact = getSampleContacts()[2],
            isHasSwipedToBlock = true,
            isHasSwipedToComplain = true,
            contactEvent = ::noOpContactEvent,
        )
        contactSwipeable(
            modifier = Modifier.fillMaxWidth(),
            contact = getSampleContacts()[3],
            isHasSwipedToBlock = true,
            isHasSwipedToComplain = true,
            contactEvent = ::noOpContactEvent,
        )
        contactSwipeable(
            modifier = Modifier.fillMaxWidth(),
            contact = getSampleContacts()[4],
            isHasSwipedToBlock = true,
            isHasSwipedToComplain = true,
            contactEvent = ::noOpContactEvent,
        )
    }
}

/**
 * Swallows every event so the rows can render without a handler.
 */
private fun noOpContactEvent(event: ContactUiEvent) {}

// Column of sample contacts in swipeable rows.
internal val contactSwipeableSamples: @Composable () -> Unit = {
    ContactSwipeablePreview()
}
