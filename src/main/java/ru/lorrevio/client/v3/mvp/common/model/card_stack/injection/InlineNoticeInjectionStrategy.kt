/*
 * Keeps a mutable list of notices and puts one card per notice, in insertion order, ahead of each
 * page. addNotice and removeNotice change what later calls to injectCards produce.
 */
package ru.lorrevio.client.v3.mvp.common.model.card_stack.injection

import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo
import ru.lorrevio.client.v3.ui.encounters.adapter.item.InlineNoticeCardItem

class InlineNoticeInjectionStrategy : CardInjectionStrategy {
    /**
     * Duplicates are kept; removeNotice drops only the first equal entry.
     */
    private val notices = ArrayList<NoticeFormInfo>()

    override fun injectCards(firstItemAbsPosition: Int, items: List<StackCard>): List<StackCard> {

        // With no notices, the input list itself is returned rather than a copy.
        if(notices.isEmpty()) return items

        return mutableListOf<StackCard>().apply {
            addAll(notices.map { InlineNoticeCardItem(it) })
            addAll(items)
        }
    }

    fun addNotice(inlineNotice: NoticeFormInfo) {
        notices.add(inlineNotice)
    }

    fun removeNotice(inlineNotice: NoticeFormInfo) {
        notices.remove(inlineNotice)
    }
}
