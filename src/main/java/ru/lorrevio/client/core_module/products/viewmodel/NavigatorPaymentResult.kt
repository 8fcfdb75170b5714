package ru.lorrevio.client.core_module.products.viewmodel

import android.os.Bundle
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel
import ru.lorrevio.client.v3.ui.sales.AdvancedPaymentsFragment

/**
 * Every field is read from the bundle at construction, so later changes to the bundle are not
 * seen.
 */
class NavigatorPaymentResult(bundleResult: AdvancedPaymentsFragment.BundleResult, bundle: Bundle) : IAdvancedPaymentResultViewModel.PaymentResult {

    override val isCompleted = bundleResult.getSuccessful(bundle)
    override val orderId = bundleResult.getOrderId(bundle)
    override val paymentType = bundleResult.getPaymentType(bundle)
    override val amount = bundleResult.getAmount(bundle)
    override val issue = bundleResult.getIssue(bundle)
}
