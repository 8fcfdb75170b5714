/*
 * Adapts an advanced-payment result bundle to the PaymentResult interface, reading each field
 * through the Bundle extensions of AdvancedPaymentsFragment.BundleResult.
 */
package ru.lorrevio.client.core_module.products.viewmodel

import android.os.Bundle
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel
import ru.lorrevio.client.v3.ui.sales.AdvancedPaymentsFragment

class NavigatorPaymentResult(bundleResult: AdvancedPaymentsFragment.BundleResult, bundle: Bundle) : IAdvancedPaymentResultViewModel.PaymentResult {

    /**
     * All five values are read once, at construction, so later changes to the bundle are not
     * reflected.
     */
    override val isCompleted = with(bundleResult) { bundle.successful }
    override val orderId = with(bundleResult) { bundle.orderId }
    override val paymentType = with(bundleResult) { bundle.paymentType }
    override val amount = with(bundleResult) { bundle.amount }
    override val issue = with(bundleResult) { bundle.issue }
}
