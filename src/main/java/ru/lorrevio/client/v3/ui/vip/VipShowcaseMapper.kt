/*
 * Builds VipShowcaseState values for the VIP subscription screen in four situations: no products,
 * super-like loading, a loaded showcase and a bought trial. Every state gets the same promo
 * carousel, which has an optional stop-chat item first and then the promo mapper's items for the
 * opening place. The loaded-showcase path turns each subscription product into a ProductVO and
 * drops products whose tariff lacks payment data. It falls back to the empty state when nothing
 * remains, and otherwise preselects the middle product.
 */
package ru.lorrevio.client.v3.ui.vip

import android.content.Context

import javax.inject.Inject

import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.products.showcase.vip.IVipSubscriptionProduct
import ru.lorrevio.client.core_module.products.showcase.vip.IVipSubscriptionShowcase
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v3.mvp.topup.presenter.FlowStrategyUtil
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.product.ProductVO
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo.CarouselItem
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo.StopChatCarouselItem
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip.VipShowcaseState
import ru.lorrevio.client.v3.ui.common.value.Quantitative
import ru.lorrevio.client.v3.ui.superlike.SuperLikeRedirection

class VipShowcaseMapper @Inject constructor(
    private val context: Context,
    private val promoMapper: VipShowcasePromoMapper
) {
    fun buildEmptyState(
        vipOpenedFrom: VipOpeningPlace,
        promoScrollEnabled: Boolean,
        stopChatTitle: String?,
        stopChatMessage: String?
    ) = VipShowcaseState(
        promos = buildCarouselItems(vipOpenedFrom, stopChatTitle, stopChatMessage),
        products = emptyList(),
        selectedProductId = "",
        isVipBought = false,
        areProductsLoading = false,
        isPromosAutoScrollEnabled = promoScrollEnabled
    )

    /**
     * Products start as loading here, and the secondary action title appears only when a
     * redirection is given.
     */
    fun buildSuperLikeState(
        vipOpenedFrom: VipOpeningPlace,
        redirection: SuperLikeRedirection?,
        promoScrollEnabled: Boolean,
        stopChatTitle: String?,
        stopChatMessage: String?
    ) = VipShowcaseState(
        promos = buildCarouselItems(vipOpenedFrom, stopChatTitle, stopChatMessage),
        products = emptyList(),
        selectedProductId = null,
        isVipBought = false,
        areProductsLoading = true,
        secondaryActionTitle = resolveSuperLikeText(redirection),
        isPromosAutoScrollEnabled = promoScrollEnabled
    )

    /**
     * The stop-chat item is added only for a non-empty message, and it always comes before the
     * promo items.
     */
    private fun buildCarouselItems(vipOpenedFrom: VipOpeningPlace, stopChatTitle: String?, stopChatMessage: String?): List<CarouselItem> {
        val items = mutableListOf<CarouselItem>()

        if (!stopChatMessage.isNullOrEmpty()) {
            // A missing title becomes an empty string, so the item is built with just the message.
            items.add(StopChatCarouselItem(stopChatTitle.orEmpty(), stopChatMessage))
        }

        items += promoMapper.buildCarouselItems(vipOpenedFrom)

        return items
    }

    fun buildShowcaseState(
        vipShowcase: IVipSubscriptionShowcase,
        vipOpenedFrom: VipOpeningPlace,
        redirection: SuperLikeRedirection?,
        promoScrollEnabled: Boolean,
        stopChatTitle: String?,
        stopChatMessage: String?
    ): VipShowcaseState {
        FlowStrategyUtil.log("Vip subscription showcase loaded: $vipShowcase")
        FlowStrategyUtil.log("Products: ${vipShowcase.products}")
        // An empty showcase short-circuits before any index is taken, which keeps
        // products[selectedIndex] below in range.
        if (vipShowcase.products.isEmpty()) {
            return buildEmptyState(vipOpenedFrom, promoScrollEnabled, stopChatTitle, stopChatMessage)
        }

        // The middle product of the showcase is the one preselected by default
        val selectedIndex = vipShowcase.products.size / 2
        // The isPopular flag is set by position in the raw list, so if the middle product is
        // dropped, no mapped item is popular.
        val products = vipShowcase.products.mapIndexedNotNull { index, product ->
            mapProduct(product, vipShowcase, selectedIndex == index)
        }
        // Every product was dropped for missing payment data, so the screen shows the empty state
        // instead of an empty selectable list.
        if (products.isEmpty()) {
            return buildEmptyState(vipOpenedFrom, promoScrollEnabled, stopChatTitle, stopChatMessage)
        }

        val popularProduct = vipShowcase.products[selectedIndex]
        // Because productId is the day count, any mapped product of the same duration matches.
        // Example: raw durations 7, 30 and 90 with 30 dropped leaves no match and no popular flag,
        // so 90, the last item, is selected.
        val selectedProduct = products.find { it.productId == popularProduct.productId }
            ?: products.find { it.isPopular }
            ?: products.last()

        return VipShowcaseState(
            promos = buildCarouselItems(vipOpenedFrom, stopChatTitle, stopChatMessage),
            products = products,
            selectedProductId = selectedProduct.productId,
            areProductsLoading = false,
            secondaryActionTitle = resolveSuperLikeText(redirection),
            isPromosAutoScrollEnabled = promoScrollEnabled
        )
    }

    /**
     * Any non-null redirection gives the same localized label, whatever its value.
     */
    private fun resolveSuperLikeText(redirection: SuperLikeRedirection?): String? {
        return when (redirection) {
            null -> null
            else -> context.getString(R.string.superlike_showcase_send)
        }
    }

    /**
     * Marks VIP as already bought, with no products to pick and no secondary action.
     */
    fun buildTrialState(
        vipOpenedFrom: VipOpeningPlace,
        promoScrollEnabled: Boolean,
        stopChatTitle: String?,
        stopChatMessage: String?
    ) = VipShowcaseState(
        promos = buildCarouselItems(vipOpenedFrom, stopChatTitle, stopChatMessage),
        products = emptyList(),
        selectedProductId = null,
        isVipBought = true,
        areProductsLoading = false,
        secondaryActionTitle = null,
        isPromosAutoScrollEnabled = promoScrollEnabled
    )

    /**
     * Returns null, after logging against the product, when the tariff or its payment is absent,
     * and the caller filters these out.
     */
    private fun mapProduct(
        product: IVipSubscriptionProduct,
        showcase: IVipSubscriptionShowcase,
        isPopular: Boolean
    ): ProductVO? {
        val tariff = showcase.getProductTariff(product)
        val tariffPayment = tariff?.payment
        if (tariff == null || tariffPayment == null) {
            product.logException(IllegalStateException("Empty payment for product ${product.id}, orderId=${showcase.orderId}"))
            return null
        }
        return ProductVO(
            productId = product.productId,
            amount = Quantitative.Days(product.days),
            cost = Quantitative.Money(
                value = showcase.getProductCost(product),
                currencyCode = tariffPayment.currencyName,
            ),
            isInternalCurrency = showcase.internalPayment(product),
            profit = tariff.profit ?: 0,
            paymentType = tariffPayment.paymentType,
            isPopular = isPopular,
            trialCost = tariff.trialCost?.let {
                Quantitative.Money(it, tariffPayment.currencyName)
            },
            trialAmount = tariff.trial?.let {
                Quantitative.Days(it)
            }
        )
    }
}

// Showcase products are identified by their duration in days
val IVipSubscriptionProduct.productId: String
    get() = days.toString()
