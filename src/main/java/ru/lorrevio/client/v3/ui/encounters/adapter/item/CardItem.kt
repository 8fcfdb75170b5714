/*
 * Base type for every card in the encounters stack. Each subclass must be handled in the
 * exhaustive when of toString, and each card gets a random uuid unless it overrides it.
 */
package ru.lorrevio.client.v3.ui.encounters.adapter.item

import java.util.UUID
import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.StackCard

/**
 * Базовая карточка стека Знакомств.
 */
sealed class CardItem : StackCard {

    /**
     * A new random UUID for each instance, so two otherwise identical cards still get different
     * keys; PhotoCardItem replaces this with a key based on the photo id.
     */
    open val uuid: Any = UUID.randomUUID()

    /**
     * The class is sealed, so this when needs no else branch, and adding a subclass means adding a
     * branch here.
     */
    override fun toString(): String =
        when (this) {
            is PhotoCardItem -> "[PhotoCard ${this.profileItem.userId}]"
            is AdCardItem -> "[AdvertiseCard ${this.sourceType}]"
            is X3FeaturedPromoCardItem -> "[X3FeaturedPromoCardItem]"
            is GeoBlockCardItem -> "[GeoBlockCard $resolution]"
            is InlineNoticeCardItem -> "[InlineNoticeCard ${inlineNotice.noticeId}]"
            is ListInfoCardItem -> "[ListInfoCardItem] $javaClass"
            is ErrorCardItem -> "[ErrorCard ${this.errorType}]"
            is TutorialCardItem -> "[TutorialCard ${this.tutorialType}]"
            is ShowcaseCardItem -> "[ShowcasePromoCard ${this.showcaseType}]"
        }
}
