/*
 * Showcase response with an order, a service and its products; the product list is empty when the
 * constructor gets none.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

class CheckShowcaseResponse(
        override val orderId: String,
        override val serviceId: String,
        private val availableProducts: List<BaseProduct> = emptyList()
) : ServiceShowcaseBase<BaseProduct>() {

    override fun getAvailableProducts() = availableProducts
}
