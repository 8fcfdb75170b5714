/*
 * Converts showcase gift categories and gifts into UI models, asking the showcase for each gift's
 * pricing, payment and tariff data. Categories are converted recursively, so each subcategory goes
 * through the same mapping. A null children list stays null in the model.
 */
@file:JvmName("GiftCategoryModelKt")

package ru.lorrevio.client.v3.ui.gifts.adapter.model

import ru.lorrevio.client.core_module.products.showcase.IImageFormat
import ru.lorrevio.client.core_module.products.showcase.gift.IGift
import ru.lorrevio.client.core_module.products.showcase.gift.IGiftCategory
import ru.lorrevio.client.core_module.products.showcase.gift.IGiftsShowcase

fun IGiftCategory.toCategoryModel(showcase: IGiftsShowcase): GiftCategoryModel =
        GiftCategoryModel(
                id,
                name,
                gifts.map { gift -> gift.toGiftProduct(showcase) },
                children?.map { subcategory -> subcategory.toCategoryModel(showcase) }
        )

/**
 * A gift counts as available only when the showcase returns a tariff whose default flag is true;
 * the amount is always 1.
 */
fun IGift.toGiftProduct(showcase: IGiftsShowcase): GiftProduct =
    GiftProduct(
                giftId,
                formatImageUrl(this, showcase.formats),
                showcase.getProductTariff(this)?.default == true,
                1,
                showcase.getProductCost(this),
                showcase.internalPayment(this),
                showcase.getProductPrice(this),
                showcase.getProductPaymentType(this),
                showcase.getProductTariffType(this),
                showcase.getProductTariff(this)?.paymentFlowDescription
        )

// Подставляет имя картинки в шаблон самого широкого из подходящих форматов
private fun formatImageUrl(gift: IGift, formats: List<IImageFormat>): String {
    // Keeps only the formats whose id appears in the gift image's format list.
    val suitableFormats = formats.filter { gift.image.formatIds.contains(it.id) }
    if (suitableFormats.isEmpty())
        return ""
    // Picks the widest format: with widths 100 and 300, the 300-wide template is used.
    val format = suitableFormats.maxByOrNull { it.width } ?: suitableFormats.first()
    // The template is a format string that receives the image name as its only argument.
    return String.format(format.template, gift.image.name)
}
