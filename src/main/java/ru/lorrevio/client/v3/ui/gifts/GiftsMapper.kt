/*
 * Turns a gift showcase model into the GiftsShowcaseState that the showcase UI draws. It flattens
 * the category tree, moves subcategories to the front, picks one selected gift id, and maps each
 * category and gift into view objects. The selected id then sets each category's hasSelectedGift
 * flag and is used to look up the payment flow description. The only outside state it reads is the
 * account balance counter, which may choose the starting gift.
 */
package ru.lorrevio.client.v3.ui.gifts

import javax.inject.Inject

import ru.lorrevio.client.core_module.products.showcase.IImageFormat
import ru.lorrevio.client.core_module.products.showcase.gift.IGift
import ru.lorrevio.client.core_module.products.showcase.gift.IGiftCategory
import ru.lorrevio.client.core_module.products.showcase.gift.IGiftsShowcase
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift.GiftCategoryVO
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift.GiftVO
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift.GiftsShowcaseState

class GiftsMapper @Inject constructor(
    private val accountGateway: AccountGateway,
) {
    data class GiftsCategory(
        val category: IGiftCategory,
        val isSubcategory: Boolean,
    )

    fun toShowcaseState(
        showcase: IGiftsShowcase,
        startingGiftId: Int?,
        stopChatMessage: String?,
    ): GiftsShowcaseState {
        /**
         * The list arrives in depth-first order. Sorting by !isSubcategory puts false first, which
         * moves subcategories ahead, and because sortedBy is stable the original order survives
         * inside each group.
         */
        val events = mapCategories(showcase, showcase.categories)

        //putting subcategories to the start of the categories list
        val sortedEvents = events.sortedBy { !it.isSubcategory }

        val selectedGiftId = selectStartingGiftId(sortedEvents, startingGiftId)
        /**
         * paymentFlowDescription is null when either findGiftOrNull or getProductTariff returns
         * null for the selected id.
         */
        return GiftsShowcaseState(
            categories = sortedEvents.map { it.toCategoryVO(showcase, selectedGiftId) },
            selectedGiftId = selectedGiftId,
            stopChatText = stopChatMessage,
            paymentFlowDescription = showcase
                .findGiftOrNull(selectedGiftId)
                ?.let(showcase::getProductTariff)
                ?.paymentFlowDescription
        )
    }


    /**
     * Children are added before their parent, and every nested level is marked as a subcategory.
     * For example, top-level A with children [B, C] yields [B(sub), C(sub), A(top)].
     */
    private fun mapCategories(
        showcase: IGiftsShowcase,
        categories: List<IGiftCategory>,
        isSubcategory: Boolean = false
    ): List<GiftsCategory> {
        val result = mutableListOf<GiftsCategory>()

        for (category in categories) {
            val children = category.children
            if (children != null) {
                result += mapCategories(showcase, children, true)
            }

            result += GiftsCategory(category, isSubcategory)
        }

        return result
    }

    private fun selectStartingGiftId(
        categories: List<GiftsCategory>,
        startingGiftId: Int?,
    ): Int {
        // This requires at least one category, and the first category after sorting must have at
        // least one gift; otherwise first() throws NoSuchElementException.
        val defaultGiftId: Int = categories.first().category.gifts.first().giftId
        // The when below treats a counter value of -1 as "no gift to preselect".
        val giftIdByCurrentCounterValue = accountGateway.getBalanceCounter()

        // An explicit startingGiftId takes priority over the counter, and either one falls back to
        // the default when no category holds that id.
        return when {
            startingGiftId != null -> categories.findFirstGiftId(defaultGiftId, this, startingGiftId)
            giftIdByCurrentCounterValue != -1 -> categories.findFirstGiftId(
                defaultGiftId,
                this,
                giftIdByCurrentCounterValue
            )

            else -> defaultGiftId
        }

    }

    /**
     * The search runs through categories in sorted order. The result is either the searched id, if
     * any category contains it, or defaultGiftId; for example, id 42 missing everywhere returns
     * the default.
     */
    private fun List<GiftsCategory>.findFirstGiftId(
        defaultGiftId: Int,
        mapper: GiftsMapper,
        giftId: Int
    ) = firstNotNullOfOrNull {
        mapper.findGiftById(it.category, giftId)
    }?.giftId ?: defaultGiftId

    private fun findGiftById(category: IGiftCategory, giftId: Int): IGift? =
        category.gifts.find { it.giftId == giftId }

    /**
     * hasSelectedGift is true for every category that contains the selected id, so a gift listed
     * in several categories flags each of them.
     */
    private fun GiftsCategory.toCategoryVO(
        showcase: IGiftsShowcase,
        selectedGiftId: Int,
    ): GiftCategoryVO = GiftCategoryVO(
        title = category.name,
        gifts = category.gifts.map { it.toGiftVO(showcase) },
        hasSelectedGift = category.gifts.any { it.giftId == selectedGiftId },
        isSubcategory = isSubcategory
    )

    private fun IGift.toGiftVO(showcase: IGiftsShowcase): GiftVO = GiftVO(
        giftId = giftId,
        imageUrl = buildImageUrl(this, showcase.formats),
        cost = showcase.getProductCost(this),
        price = showcase.getProductPrice(this),
        isInternalCurrency = showcase.internalPayment(this),
        isFree = isFree
    )

    /**
     * The URL uses the widest format among those listed in the gift's formatIds, and the result is
     * an empty string when no format matches.
     */
    private fun buildImageUrl(gift: IGift, formats: List<IImageFormat>): String {
        val giftFormats = formats.filter { it.id in gift.image.formatIds }
        if (giftFormats.isEmpty()) {
            return ""
        }
        val format = giftFormats.maxBy { it:IImageFormat -> it.width }
        // The format's template is filled with the image name through String.format.
        return String.format(format.template, gift.image.name)
    }
}
