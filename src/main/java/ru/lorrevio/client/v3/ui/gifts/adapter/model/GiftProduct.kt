/*
 * A gift view model that adds a gift id and image URL to the shared showcase payment fields, which
 * it passes unchanged to the base payment model.
 */
package ru.lorrevio.client.v3.ui.gifts.adapter.model

import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.core_module.products.showcase.ITariff
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel

/**
 * Every instance passes the same base id, so only giftId tells gifts apart.
 */
class GiftProduct(
    val giftId: Int,
    val imageUrl: String,
    val available: Boolean,
    amount: Int,
    cost: Double,
    internalCurrency: Boolean,
    price: String,
    paymentType: IInstantPayment.PaymentType,
    tariffType: ITariff.Type?,
    paymentFlowDescription: String?
    // FIXME: Тут мы нарушаем контракт и поднимаем id = константе.
) : ShowcaseProductPaymentViewModel("id", amount, cost, internalCurrency, price, paymentType, tariffType = tariffType, paymentFlowDescription = paymentFlowDescription)
