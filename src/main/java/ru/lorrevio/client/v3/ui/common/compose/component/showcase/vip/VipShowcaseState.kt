/*
 * Immutable snapshot of the VIP showcase: promos, products and the selected product id.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.product.ProductVO
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo.CarouselItem

/**
 * Only promos, products and selectedProductId are required, and selectedProductId may be null.
 * Promo auto-scroll starts enabled.
 */
@Immutable
data class VipShowcaseState(
    val promos: List<CarouselItem>,
    val products: List<ProductVO>,
    val selectedProductId: String?,
    val isVipBought: Boolean = false,
    val areProductsLoading: Boolean = false,
    val secondaryActionTitle: String? = null,
    val isPromosAutoScrollEnabled: Boolean = true,
)
