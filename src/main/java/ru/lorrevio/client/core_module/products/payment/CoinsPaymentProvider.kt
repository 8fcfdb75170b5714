/*
 * Coin payments use SimplePaymentProvider as it is, passing all four arguments straight through.
 */
package ru.lorrevio.client.core_module.products.payment

class CoinsPaymentProvider(orderId: String,
                           serviceId: String,
                           paymentType: String,
                           productVolume : Long) : SimplePaymentProvider(orderId, serviceId, paymentType, productVolume)
