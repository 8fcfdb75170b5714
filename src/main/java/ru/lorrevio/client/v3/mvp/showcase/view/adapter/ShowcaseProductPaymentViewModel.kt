/*
 * Holds one purchasable product as shown in the showcase list: its amount, cost or price text,
 * payment type, and optional trial, profit and description data. All values are fixed at
 * construction. hasTrialDays treats a null or zero trialDays as no trial.
 */
package ru.lorrevio.client.v3.mvp.showcase.view.adapter

import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.core_module.products.showcase.ITariff

open class ShowcaseProductPaymentViewModel(
        val id: String?,
        val amount: Int,
        val cost: Double,
        val internalCurrency: Boolean,
        val price: String,
        val paymentType: IInstantPayment.PaymentType,
        val profit: Int = 0,
        val description: String? = null,
        val trialDays: Int? = null,
        val popular: Boolean = false,
        val tariffType: ITariff.Type? = null,
        val offeredAmount: Boolean = false,
        val trialPrice: String? = null,
        val paymentFlowDescription: String?
) {
    fun hasTrialDays(): Boolean {
        return (trialDays ?: 0) > 0
    }

    override fun toString(): String {
        return "ShowcaseViewProduct for amount of '$amount' for '$price'"
    }
}
