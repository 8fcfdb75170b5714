/*
 * An order payload for impressions on one photo, whose pack size is exposed only as the order
 * quantity.
 */
package ru.lorrevio.client.core_module.products.showcase.featuredphoto

import ru.lorrevio.client.core_module.products.showcase.IOrderPayload

/**
 * Impressions for the photo with the given id.
 */
class ImpressionsPayload(val photoId: Long, private val amount: Int) : IOrderPayload {
    /**
     * Widens the Int amount to Long, so 100 becomes 100L.
     */
    override val quantity: Long
        get() = amount.toLong()

    override fun toString(): String = "ImpressionsPayload(photoId=$photoId, amount=$amount)"
}
