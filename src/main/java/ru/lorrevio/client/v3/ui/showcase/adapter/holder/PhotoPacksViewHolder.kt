/*
 * Binds photo-pack and featured-photo products. The base bind shows the cost with a coin icon, and
 * the title is a plural phrase picked by product type and driven by the amount.
 */
package ru.lorrevio.client.v3.ui.showcase.adapter.holder

import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.UniversalShowcasePurchaseItemBinding
import ru.lorrevio.client.v3.ui.showcase.adapter.model.ProductType
import ru.lorrevio.client.v3.ui.showcase.adapter.model.ShowcaseProductModel

class PhotoPacksViewHolder(
    private val binding: UniversalShowcasePurchaseItemBinding
) : ProductsViewHolder(binding) {

    override fun bind(product: ShowcaseProductModel) {
        super.bind(product)
        applyCoinIcon()
    }

    override fun getDescription(product: ShowcaseProductModel): String {
        val amount = product.amount
        // Any other product type gets an empty title. For example, amount 5 with PHOTO_PACK uses
        // the plural form for 5.
        return when (product.productType) {
            ProductType.PHOTO_PACK -> resources.getQuantityString(
                R.plurals.plurals_photos, amount, amount
            )
            ProductType.FEATURED_PHOTOS -> resources.getQuantityString(
                R.plurals.plurals_guaranteed_views, amount, amount
            )
            else -> ""
        } ?: ""
    }

}
