/*
 * Wraps a native ad and its source type as a card in the encounters stack, and the card can always
 * be dragged.
 */
package ru.lorrevio.client.v3.ui.encounters.adapter.item

import ru.lorrevio.client.v2.domain.social.advertising.NativeAd
import ru.lorrevio.client.v2.domain.social.advertising.SourceType

/**
 * Рекламная карточка в ленте Знакомств.
 */
class AdCardItem(
    val ad: NativeAd,
    val sourceType: SourceType
) : CardItem() {

    override val isDraggable: Boolean
        get() = true
}
