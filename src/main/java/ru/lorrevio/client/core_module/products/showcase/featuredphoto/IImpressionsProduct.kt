package ru.lorrevio.client.core_module.products.showcase.featuredphoto

import ru.lorrevio.client.core_module.products.showcase.IProduct

/**
 * A pack of impressions for a featured photo.
 */
interface IImpressionsProduct : IProduct {
    val amount: Int

    /**
     * Whether the pack takes part in the x3 promo
     */
    val offeredAmount: Boolean
}
