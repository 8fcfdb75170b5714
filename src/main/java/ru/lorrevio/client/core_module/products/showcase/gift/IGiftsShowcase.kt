package ru.lorrevio.client.core_module.products.showcase.gift

import ru.lorrevio.client.core_module.products.showcase.IImageFormat
import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase

/**
 * The gifts showcase: gifts by category, and the image formats their pictures come in.
 */
interface IGiftsShowcase : IServiceShowcase<IGift> {
    val categories: List<IGiftCategory>
    val formats: List<IImageFormat>

    /**
     * The gifts of a category and of its subcategories
     */
    fun getGifts(categoryId: Int): List<IGift>

    fun findGiftOrNull(giftId: Int): IGift?
}
