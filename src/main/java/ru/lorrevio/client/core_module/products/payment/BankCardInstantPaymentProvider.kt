/*
 * Reuses SimplePaymentProvider unchanged; the renewable argument is accepted but not forwarded.
 */
package ru.lorrevio.client.core_module.products.payment

class BankCardInstantPaymentProvider(
    orderId: String,
    serviceId: String,
    paymentType: String,
    productVolume: Long,
    renewable: Boolean
) : SimplePaymentProvider(orderId, serviceId, paymentType, productVolume)
