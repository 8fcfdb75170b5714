/*
 * Coin pack read by Gson, with an optional id, a coins count and a tariff id taken from the tariff
 * field; as a data class it is compared by value.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.topup

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.core_module.products.showcase.topup.ICoinsPack
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.BaseProduct

data class CoinsPack(
    @SerializedName("id")
    override val id: String?,

    @SerializedName("coins")
    override val coins: Int,

    @SerializedName("tariff")
    override val tariffId: Int
) : BaseProduct(), ICoinsPack
