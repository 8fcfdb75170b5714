/*
 * Draws an encounters list-info card by filling a ListInfo component, clipped to the card shape,
 * from the item's color, icon and string resources. Each of its two buttons sends its own event
 * first and then PromoShown for the same card, so both paths report the promo only after the
 * action.
 */
package ru.lorrevio.client.v3.ui.encounters.cards

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.v3.mvp.encounters.EncountersEvent
import ru.lorrevio.client.v3.ui.common.compose.component.profile.CardShapeView
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo
import ru.lorrevio.client.v3.ui.encounters.adapter.item.ListInfoCardItem

@Composable
fun ListInfoCard(
    modifier: Modifier = Modifier,
    card: ListInfoCardItem,
    onEvent: (EncountersEvent) -> Unit,
) {
    CardShapeView(modifier = modifier) {
        ListInfo(
            modifier = Modifier.background(card.backgroundColor),
            icon = card.iconRes,
            isCompact = card.buttonsInside,
            onPrimaryClick = { onListInfoPrimaryClick(onEvent, card) },
            onSecondaryClick = { onListInfoNotNowClick(onEvent, card) },
            primaryText = stringResource(card.primaryButtonRes),
            primaryIcon = card.primaryButtonIcon,
            isPrimaryEnabled = true,
            secondaryText = card.secondaryButtonRes?.let {
                stringResource(id = it)
            },
            title = stringResource(card.titleRes),
            description = stringResource(card.descriptionRes),
        )
    }
}

private fun onListInfoPrimaryClick(
    onEvent: (EncountersEvent) -> Unit,
    card: ListInfoCardItem
) {
    // The card-specific event goes out before PromoShown.
    onEvent(card.primaryButtonClickEvent)
    onEvent(EncountersEvent.PromoShown(card))
}

private fun onListInfoNotNowClick(
    onEvent: (EncountersEvent) -> Unit,
    card: ListInfoCardItem
) {
    // Not now sends the generic CardNotNowClick rather than an event taken from the card.
    onEvent(EncountersEvent.CardNotNowClick)
    onEvent(EncountersEvent.PromoShown(card))
}
