/*
 * Sealed set of showcase events, so a when over it can be exhaustive: completed purchase with
 * amount, advanced payment request, compensated earlier purchase, sale-flow error and showcase
 * error.
 */
package ru.lorrevio.client.v3.ui.sales

import ru.lorrevio.client.core_module.products.flow.ISaleFlow

sealed class ShowcaseSideEffect {

    data class PurchaseCompleted(val amount: Long) : ShowcaseSideEffect()

    data class AdvancedPaymentRequested(val showcase: AdvancedShowcase?) : ShowcaseSideEffect()

    data class PreviousPurchaseCompensated(val isPurchaseCancelled: Boolean) : ShowcaseSideEffect()

    data class OnSaleFlowError(val issue: ISaleFlow.ErrorType) : ShowcaseSideEffect()

    data class OnShowcaseError(var type: Int) : ShowcaseSideEffect()
}
