/*
 * Turns an error type into at most one card and places it either before or after the given page of
 * cards. The error type and the user's gender are fixed at construction, so every call on one
 * instance picks the same kind of card.
 */
package ru.lorrevio.client.v3.mvp.common.model.card_stack.injection

import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.v3.mvp.encounters.model.CardErrorType
import ru.lorrevio.client.v3.ui.encounters.adapter.item.CardItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.ErrorCardItem
import ru.lorrevio.client.v3.ui.encounters.adapter.item.ListInfoCardItem

class ErrorInjectionStrategy(
        val errorType: CardErrorType,
        val userGender: Gender
) : CardInjectionStrategy {

    override fun injectCards(firstItemAbsPosition: Int, items: List<StackCard>): List<StackCard> {
        logTrace(this, "inject")

        // UNKNOWN gives a NoResults card only when items is empty; otherwise the null hits the
        // elvis and the input list itself is returned unchanged.
        val card: CardItem = when (errorType) {
            CardErrorType.DAILY_VIP_LIMIT ->
                ListInfoCardItem.VipVotingLimitReached(userGender)
            CardErrorType.DAILY_NO_VIP_LIMIT ->
                ListInfoCardItem.NonVipVotingLimitReached
            CardErrorType.NO_RESULTS ->
                ListInfoCardItem.NoResults
            CardErrorType.CONNECTION_LOST ->
                ErrorCardItem(ErrorCardItem.Type.CONNECTION_LOST)
            CardErrorType.UNKNOWN ->
                if(items.isEmpty()) ListInfoCardItem.NoResults else null
        }?: return items

        val cards = mutableListOf<StackCard>()

        // NO_RESULTS and CONNECTION_LOST go after the existing items, while the two voting-limit
        // cards go in front; for UNKNOWN items is empty here, so the result is just the NoResults
        // card.
        return when (errorType) {
            CardErrorType.NO_RESULTS,
            CardErrorType.CONNECTION_LOST -> {
                cards.apply {
                    addAll(items)
                    add(card)
                }
            }
            else -> {
                cards.apply {
                    add(card)
                    addAll(items)
                }
            }
        }
    }
}
