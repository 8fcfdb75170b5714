/*
 * A fixed list of three sample products: a 7-day bank-card product with a trial, and 30-day and
 * 90-day Google Play products marked popular that carry profit values.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product

import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.v3.ui.common.value.Quantitative

internal object TestProducts {
    /**
     * Only the first entry has hasTrial true, so its effective cost is 1.00 ₽ for 3 days; the
     * other two use their full cost and amount. Each productId is its day count written as a
     * string.
     */
    val products = listOf(
        ProductVO(
            productId = "7",
            amount = Quantitative.Days(7),
            cost = Quantitative.Money(370.50, "₽"),
            isInternalCurrency = false,
            paymentType = IInstantPayment.PaymentType.BankCard,
            trialCost = Quantitative.Money(1.00, "₽"),
            trialAmount = Quantitative.Days(3)
        ),
        ProductVO(
            productId = "30",
            amount = Quantitative.Days(30),
            cost = Quantitative.Money(734.00, "₽"),
            isInternalCurrency = false,
            profit = 53,
            paymentType = IInstantPayment.PaymentType.GooglePlay,
            isPopular = true
        ),
        ProductVO(
            productId = "90",
            amount = Quantitative.Days(90),
            cost = Quantitative.Money(1854.99, "₽"),
            isInternalCurrency = false,
            profit = 61,
            paymentType = IInstantPayment.PaymentType.GooglePlay,
            isPopular = true
        )
    )
}
