package ru.lorrevio.client.core_module.products.showcase.gift

import ru.lorrevio.client.core_module.products.showcase.IImageInfo
import ru.lorrevio.client.core_module.products.showcase.IProduct

/**
 * A gift that can be sent to another user; a free one needs no tariff.
 */
interface IGift : IProduct {
    val giftId: Int
    val isFree: Boolean
    val image: IImageInfo
}
