/*
 * Decides from two flags and two counters whether a tip card goes ahead of the page; otherwise it
 * returns a copy of the items.
 */
package ru.lorrevio.client.v3.mvp.common.model.card_stack.injection

import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.v3.mvp.encounters.model.cards.EncountersVoteCounter
import ru.lorrevio.client.v3.mvp.encounters.model.cards.PhotoTipsCounter
import ru.lorrevio.client.v3.ui.encounters.adapter.item.ListInfoCardItem

class TipsInjectionStrategy(
        val voteCounter: EncountersVoteCounter,
        val incognitoIsOn: Boolean,
        val noPhoto: Boolean,
        val photoTipsCounter: PhotoTipsCounter
) : CardInjectionStrategy {

    override fun injectCards(firstItemAbsPosition: Int, items: List<StackCard>): List<StackCard> {
        val cards = mutableListOf<StackCard>()

        // The tip branch is reached only when incognito or noPhoto is set, votes minus one is
        // divisible by 10 (votes 1, 11, 21 and so on), and both tip counters are at least 10. For
        // example, votes 11 with both counters at 10 passes, while votes 12 or 0 (since -1 % 10 is
        // -1) copies the items unchanged.
        if (!(incognitoIsOn || noPhoto)
                || (voteCounter.votes - 1) % 10 != 0
                || photoTipsCounter.secondTipCount < 10
                || photoTipsCounter.firstTipCount < 10) {

            logTrace(this, "dont add tip noPhoto, likesCount = ${voteCounter.votes}, lastShowedPosition = ${photoTipsCounter.firstTipCount}")
            cards.addAll(items)
            return cards
        }

        logTrace(this, "add tip noPhoto, likesCount = " + voteCounter.votes + ", lastShowedPosition = " + photoTipsCounter.firstTipCount)
        // When noPhoto is true, this branch adds no card and returns a plain copy, so
        // DisableIncognito appears only for incognito users who have a photo.
        if (!noPhoto) {
            cards.add(ListInfoCardItem.DisableIncognito)
        }
        cards.addAll(items)
        return cards
    }
}
