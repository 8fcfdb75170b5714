/*
 * Replaces the whole page with a single geo-block card built from the held resolution; both the
 * position and the incoming items are ignored.
 */
package ru.lorrevio.client.v3.mvp.common.model.card_stack.injection

import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.v3.ui.encounters.adapter.item.GeoBlockCardItem

class GeoBlockInjectionStrategy(private val resolution: GeoRestrictionsCheckInteractor.Resolution) : CardInjectionStrategy {

    // The geo block card replaces all other cards
    override fun injectCards(firstItemAbsPosition: Int, items: List<StackCard>): List<StackCard> {
        // A new list is built on each call, so callers never get the input list back.
        return mutableListOf<StackCard>().apply {
            add(GeoBlockCardItem(resolution))
        }
    }
}
