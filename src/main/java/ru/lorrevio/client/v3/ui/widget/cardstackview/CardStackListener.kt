package ru.lorrevio.client.v3.ui.widget.cardstackview

import android.view.View

/**
 * Events of a [CardStackLayoutManager]: the top card dragged, swiped away, put back, and the cards
 * coming to and leaving the top of the stack.
 */
interface CardStackListener {
    /**
     * The user drags the top card; [ratio] (0..1) is how far it is along the swipe distance.
     */
    fun onCardDragging(direction: Direction?, ratio: Float)

    /**
     * The top card has left the stack; topPosition already points at the next card.
     */
    fun onCardSwiped(direction: Direction?)

    fun onCardRewound()

    /**
     * A released card that did not pass the swipe threshold is back in place.
     */
    fun onCardCanceled()

    fun onCardAppeared(view: View?, position: Int)

    fun onCardDisappeared(view: View?, position: Int)
}
