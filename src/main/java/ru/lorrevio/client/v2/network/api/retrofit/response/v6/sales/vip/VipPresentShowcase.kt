/*
 * VIP present showcase that Gson fills with the order and service ids and with the present
 * products from the products field. The products are exposed through the showcase base typed on
 * the VIP present contract.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.vip

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.products.showcase.vip.IVipPresentProduct
import ru.lorrevio.client.core_module.products.showcase.vip.IVipPresentShowcase
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.ServiceShowcaseBase

class VipPresentShowcase(
        @SerializedName("orderId")
        override val orderId: String,

        @SerializedName("serviceId")
        override val serviceId: String,

        @SerializedName("products")
        private val availableProducts: List<VipPresentProduct>
) : ServiceShowcaseBase<IVipPresentProduct>(), IVipPresentShowcase {

    override fun getAvailableProducts() = availableProducts

    override fun toString(): String {
        // joinToString calls each product's own toString and separates the entries with commas.
        return "VipPresentShowcase#$orderId. Products: '${availableProducts.joinToString()}'"
    }
}
