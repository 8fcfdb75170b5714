/*
 * Adds at most one error card to a list of stack cards, based on the error type the strategy was
 * built with. The card kind mirrors the error type, and so does its place: NO_RESULTS and
 * CONNECTION_LOST go last, while the daily limit errors go first.
 */
package ru.lorrevio.client.v3.mvp.contacts.model.request.card

import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.v3.mvp.common.model.card_stack.injection.CardInjectionStrategy
import ru.lorrevio.client.v3.mvp.encounters.model.CardErrorType
import ru.lorrevio.client.v3.ui.encounters.adapter.item.ErrorCardItem

/**
 * Бросает ошибку в стек карточек запросов.
 */
class ContactRequestErrorInjectionStrategy(
    val errorType: CardErrorType
): CardInjectionStrategy {

    override fun injectCards(firstItemAbsPosition: Int, items: List<StackCard>): List<StackCard> {
        logTrace(this, "inject")

        // UNKNOWN maps to no card, which turns the strategy into a pass-through.
        val place = when(errorType) {
            CardErrorType.DAILY_VIP_LIMIT -> ErrorCardItem(ErrorCardItem.Type.VIP_LIMIT)
            CardErrorType.DAILY_NO_VIP_LIMIT -> ErrorCardItem(ErrorCardItem.Type.NO_VIP_LIMIT)
            CardErrorType.NO_RESULTS -> ErrorCardItem(ErrorCardItem.Type.NO_RESULTS)
            CardErrorType.CONNECTION_LOST -> ErrorCardItem(ErrorCardItem.Type.CONNECTION_LOST)
            CardErrorType.UNKNOWN -> null
        }

        if (place != null) {
            val result = mutableListOf<StackCard>()
            when(errorType) {
                // Example: items A, B with CONNECTION_LOST give A, B, error card, while
                // DAILY_VIP_LIMIT gives error card, A, B. An empty input yields just the error
                // card.
                CardErrorType.NO_RESULTS,
                CardErrorType.CONNECTION_LOST -> {
                    result.addAll(items)
                    result.add(place)
                    return result
                }
                else -> {
                    result.add(place)
                    result.addAll(items)
                    return result
                }
            }
        }

        // Returns the input list itself, unchanged. firstItemAbsPosition does not affect any
        // result.
        return items
    }

}
