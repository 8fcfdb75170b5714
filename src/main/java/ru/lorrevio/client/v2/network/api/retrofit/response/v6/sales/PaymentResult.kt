package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

import ru.lorrevio.client.core_module.products.IPaymentResult
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

/**
 * Result from payment-flow
 */
class PaymentResult: RetrofitResponseApi6(), IPaymentResult
