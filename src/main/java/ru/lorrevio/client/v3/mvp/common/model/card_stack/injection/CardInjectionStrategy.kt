/*
 * Contract for rewriting one page of stack cards, given the absolute stack position of that page's
 * first item.
 */
package ru.lorrevio.client.v3.mvp.common.model.card_stack.injection

import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard

interface CardInjectionStrategy {
    fun injectCards(firstItemAbsPosition: Int, items: List<StackCard>): List<StackCard>
}
