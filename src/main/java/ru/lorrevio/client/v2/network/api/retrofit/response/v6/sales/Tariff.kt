/*
 * Deserializes one tariff and derives display values from it. A tariff counts as instant when it
 * carries an instant payment; otherwise its payment and profit come from the offer price.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.products.showcase.ITariff

data class Tariff(
        @SerializedName("tariff") override val id: Int,
        @SerializedName("coins") override val coinsAmount: Int,
        @SerializedName("chosen") override val default: Boolean,
        @SerializedName("instantPayment") override val instantPayment: InstantPayment?,
        @SerializedName("trial") override val trial: Int?,
        @SerializedName("trialPrice") private val trialPriceData: Price?,
        @SerializedName("offerPrice") private val offerPrice: InstantPayment?
) : ITariff {

    override val trialPrice: String? get() =
        trialPriceData?.run {
            "$amount $currency"
        }

    override val trialCost get() = trialPriceData?.amount

    override val paymentFlowDescription get() = instantPayment?.paymentFlowDescription

    override val type: ITariff.Type get() =
        if (instantPayment != null) ITariff.Type.INSTANT else ITariff.Type.ADVANCED

    override val payment get() = instantPayment ?: offerPrice

    /**
     * Zero when neither payment is present.
     */
    override val profit: Int get() = payment?.profit ?: 0

    override fun toString(): String = "Tariff #$id for $coinsAmount coins with instant payment $instantPayment"

}
