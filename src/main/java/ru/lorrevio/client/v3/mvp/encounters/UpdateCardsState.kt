/*
 * Replaces the card list in the view state, then checks whether the card stack's first visible
 * index still points at a valid card. If it does not, the index is moved to the number of voted
 * cards.
 */
package ru.lorrevio.client.v3.mvp.encounters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.encounters.adapter.item.CardItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.PhotoCardItem

internal suspend fun EncountersViewModel.ViewStateProxy.updateCardsState(
    scope: CoroutineScope,
    model: EncountersViewModel,
    cards: List<CardItem>
) {
    // This is assigned inside update, which may rerun its lambda, so it ends up holding the cards
    // of the state that was actually replaced, or null if that state was not Data.
    var prevCards: List<CardItem>? = null
    stateFlow.update { prevState ->
        prevCards = prevState.asData()?.cards
        scope.logTrace("Cards count: ${prevState.asData()?.cards?.size} -> ${cards.size}")
        // An existing Data state keeps its other fields, such as loadingStatus, while any other
        // state gets a fresh Data. The back button is enabled once at least one card has been
        // voted.
        EncountersViewState.Data(
            cards = cards,
            backButtonEnabled = model.cardsCache.votedCount() > 0
        ).run {
            (prevState as? EncountersViewState.Data)?.copy(
                cards = cards,
                backButtonEnabled = backButtonEnabled
            ) ?: this
        }
    }

    // Check and try to fix card index:
    val lastSeenValidCardIndex = model.cardsCache.votedCount()
    val visibleItemIndex = model.cardStackState.firstVisibleItemIndex
    // This reads the state from before the update, so the lookup is made against the old card list.
    val visibleItem = prevCards?.getOrNull(visibleItemIndex)
    // The target index equals the voted count, so 3 votes give index 3. Index 0 is always reset to
    // that target, even when a card is there.
    if (visibleItemIndex == 0) {
        scope.logTrace("visibleItemIndex == 0")
        setIndex(lastSeenValidCardIndex)
    } else if (visibleItemIndex > cards.lastIndex) {
        scope.logTrace("visibleItemIndex is out of range ($visibleItemIndex))")
        setIndex(lastSeenValidCardIndex)
    } else if (visibleItem == null) {
        scope.logTrace("Current card is null")
        setIndex(lastSeenValidCardIndex)
    } else if (visibleItem is PhotoCardItem) {
        // Let's check that we really have the same photo card in the new list of cards:
        if (cards.firstOrNull { it.uuid == visibleItem.uuid } == null) {
            scope.logTrace("Can't find current photo card in a new list")
            setIndex(lastSeenValidCardIndex)
        } else {
            scope.logTrace(
                "Indices are fine: current == $visibleItemIndex, target == $lastSeenValidCardIndex, not changing them"
            )
        }
    } else {
        scope.logTrace(
            "Indices are fine: current == $visibleItemIndex, target == $lastSeenValidCardIndex, not changing them"
        )
    }
}
