package ru.lorrevio.client.v3.ui.encounters.adapter.item

import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor

/**
 * Карта, показывающая на то, что сервис недоступен в данном регионе.
 */
class GeoBlockCardItem(
    val resolution: GeoRestrictionsCheckInteractor.Resolution,
) : CardItem() {

    /**
     * The region block cannot be dismissed by swiping.
     */
    override val isDraggable: Boolean
        get() = false
}
