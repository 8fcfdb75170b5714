/*
 * Gson-mapped photo pack for the photoline sales showcase: the JSON "photos" count becomes amount
 * and "tariff" becomes tariffId, and offeredAmount is always false for these packs.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.photoline

import ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales.BaseProduct

import unnamed.ISimpleProduct
import com.google.gson.annotations.SerializedName

class PhotolineProduct(
        @field:SerializedName("id") override val id: String?,
        @field:SerializedName("photos") override val amount: Int,
        @field:SerializedName("tariff") override val tariffId: Int
) : BaseProduct(), ISimpleProduct {

    override val offeredAmount: Boolean = false

    override fun toString(): String {
        return "PhotolineExposeProduct for amount of $amount with tariff '$tariff'"
    }
}
