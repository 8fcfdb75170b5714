package ru.lorrevio.client.v3.ui.contacts.request.adapter

import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.v3.ui.contacts.request.adapter.card.ContactRequestCard
import ru.lorrevio.client.v3.ui.encounters.adapter.item.ErrorCardItem

/**
 * One snapshot of the contact request cards with the view type of each: 1 for an error card, 2
 * for the "no results" error card, 3 for a request card, 0 for any other card.
 */
class CardsItemProvider(private val cards: List<StackCard>) {

    fun getItemCount(): Int = cards.size

    fun getItem(position: Int): StackCard = cards[position]

    fun getItemType(position: Int): Int = when (val card = cards[position]) {
        is ErrorCardItem ->
            if (card.errorType == ErrorCardItem.Type.NO_RESULTS) TYPE_EMPTY_RESULT else TYPE_ERROR
        is ContactRequestCard -> TYPE_CONTACT_REQUEST
        else -> TYPE_UNKNOWN
    }

    companion object {
        const val TYPE_UNKNOWN = 0
        const val TYPE_ERROR = 1
        const val TYPE_EMPTY_RESULT = 2
        const val TYPE_CONTACT_REQUEST = 3
    }
}
