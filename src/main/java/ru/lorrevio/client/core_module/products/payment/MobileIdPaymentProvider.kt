/*
 * Mobile ID payments reuse SimplePaymentProvider with no added behaviour.
 */
package ru.lorrevio.client.core_module.products.payment

class MobileIdPaymentProvider(orderId: String, serviceId: String, paymentType: String, productVolume: Long) :
    SimplePaymentProvider(orderId, serviceId, paymentType, productVolume)
