package ru.lorrevio.client.v3.ui.encounters.adapter.item

/**
 * Карта с промо-баннером X3 Featured.
 */
class X3FeaturedPromoCardItem : CardItem() {

    /**
     * Promo banner can always be swiped away.
     */
    override val isDraggable: Boolean
        get() = true
}
