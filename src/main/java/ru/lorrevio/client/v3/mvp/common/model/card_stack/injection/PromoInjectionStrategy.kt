/*
 * Copies the page and walks it, asking the promo cache whether a promo card belongs at each
 * absolute position, and inserts any card it returns in place.
 */
package ru.lorrevio.client.v3.mvp.common.model.card_stack.injection

import ru.lorrevio.client.v2.domain.social.advertising.IAdsSource
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.v3.mvp.encounters.model.cards.PromoCardsCache

class PromoInjectionStrategy(
        private val promoCardsCache: PromoCardsCache,
        private val adsSource: IAdsSource?,
        private val needShowShowcase: Boolean
) : CardInjectionStrategy {

    override fun injectCards(firstItemAbsPosition: Int, items: List<StackCard>): List<StackCard> {
        logTrace(this, "inject")

        val newCards = mutableListOf<StackCard>().apply {
            addAll(items)
        }

        // The bound is re-read on every step, so inserted cards extend the walk
        var localPos = 0
        // Example: with firstItemAbsPosition 20 and two items, a promo returned for position 20
        // goes to index 0. The original first item shifts to index 1 and is then checked as
        // position 21, so each insert pushes later items one slot on. An empty page inserts
        // nothing.
        while (localPos <= newCards.lastIndex) {
            val globalPos = firstItemAbsPosition + localPos
            promoCardsCache.getCardForPosition(
                    adsSource, needShowShowcase, globalPos
            )?.also { card ->
                newCards.add(localPos, card)
            }
            localPos++
        }

        return newCards
    }
}
