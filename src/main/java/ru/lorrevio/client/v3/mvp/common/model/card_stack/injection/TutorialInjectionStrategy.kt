/*
 * Passes the page through untouched: injectCards ignores the position and returns exactly what it
 * receives.
 */
package ru.lorrevio.client.v3.mvp.common.model.card_stack.injection

import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.v3.mvp.encounters.model.cards.TutorialCounter

class TutorialInjectionStrategy(
        val appSettingsGateway: IAppSettingsGateway,
        val tutorialCounter: TutorialCounter
) : CardInjectionStrategy {

    override fun injectCards(firstItemAbsPosition: Int, items: List<StackCard>): List<StackCard> {
        // The same list instance is returned, not a copy.
        return items
    }
}
