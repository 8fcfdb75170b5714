/*
 * A gift showcase read from JSON that turns a tree of gift categories into flat product lists.
 * Each query walks the category tree again, visiting children before each parent's own gifts, and
 * caches nothing.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.gift

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.products.showcase.gift.IGift
import ru.lorrevio.client.core_module.products.showcase.gift.IGiftsShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ImageFormat
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceShowcaseBase

class GiftsServiceShowcase(
        @field:SerializedName("orderId") override val orderId: String,
        @field:SerializedName("serviceId") override val serviceId: String,
        @field:SerializedName("categories") override val categories: List<GiftCategory>,
        @field:SerializedName("imageFormats") override val formats: List<ImageFormat>
) : ServiceShowcaseBase<IGift>(), IGiftsShowcase {

    /**
     * Only top-level categories are matched by id, so a child category's id gives an empty list. A
     * matched category returns its own gifts plus those of every category below it.
     */
    override fun getGifts(categoryId: Int) =
            categories.find { it.id == categoryId }?.run { getGifts(this, ArrayList()) } ?: emptyList()

    /**
     * A free gift always counts as covered, without calling the base tariff check.
     */
    override fun hasTariffForProduct(product: IGift): Boolean {
        return if (product.isFree) {
            true
        } else {
            super.hasTariffForProduct(product)
        }
    }

    // Collects gifts of nested child categories first, then the category's own gifts
    private fun getGifts(category: GiftCategory, gifts: ArrayList<IGift>): ArrayList<IGift> {
        // Recursion fills the same list, so for category A with child B the result is B's gifts
        // and then A's.
        category.children?.forEach {
            getGifts(it, gifts)
        }
        gifts.addAll(category.gifts)
        return gifts
    }

    /**
     * This rebuilds the full list on each call and returns the first gift with that giftId in
     * traversal order, or null if there is none.
     */
    override fun findGiftOrNull(giftId: Int) = getAvailableProducts().find { it.giftId == giftId }

    /**
     * Each top-level category gets a fresh list, and the lists are then joined; gifts that appear
     * twice are kept twice.
     */
    override fun getAvailableProducts() =
            categories.map { getGifts(it, ArrayList()) }.flatten()

    override fun toString() = "GiftsShowcase#$orderId. Categories: \'${categories.size}\', products: \'${getAvailableProducts().joinToString()}\'"
}
