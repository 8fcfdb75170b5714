/*
 * Renders a photo card as a ProfileCard for the item's profile and forwards its events unchanged;
 * communication elements show only while the card is selected, which defaults to true.
 */
package ru.lorrevio.client.v3.ui.encounters.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.component.profile.ProfileCard
import ru.lorrevio.client.v3.ui.common.compose.component.profile.ProfileCardEvent
import ru.lorrevio.client.v3.ui.encounters.adapter.item.PhotoCardItem

@Composable
fun PhotoCard(
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    card: PhotoCardItem,
    onEvent: (ProfileCardEvent) -> Unit,
) {
    ProfileCard(
        modifier = modifier,
        showCommunicationElements = selected,
        item = card.profileItem,
        onEvent = onEvent,
    )
}
