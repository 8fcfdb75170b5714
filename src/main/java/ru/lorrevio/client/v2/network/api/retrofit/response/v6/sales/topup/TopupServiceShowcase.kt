/*
 * Top-up showcase that Gson fills with the order and service ids and with the coin packs from the
 * products field. The packs are exposed through the showcase base typed on the coin pack contract.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.topup

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.products.showcase.topup.ICoinsPack
import ru.lorrevio.client.core_module.products.showcase.topup.ITopupShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceShowcaseBase

class TopupServiceShowcase(
    @SerializedName("products")
    private val availableProducts: List<CoinsPack>,
    @SerializedName("orderId")
    override val orderId: String,
    @SerializedName("serviceId")
    override val serviceId: String
) : ServiceShowcaseBase<ICoinsPack>(), ITopupShowcase {

    /**
     * Returns the parsed list field directly.
     */
    override fun getAvailableProducts() = availableProducts

    override fun toString(): String {
        return "TopupServiceShowcase#$orderId"
    }
}
