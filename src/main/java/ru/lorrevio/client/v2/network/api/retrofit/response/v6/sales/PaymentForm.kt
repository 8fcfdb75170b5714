/*
 * Describes a payment form returned by the v6 API: a form type plus a nested Params object, both
 * mapped from JSON by Gson. Every property of the outer class reads straight from params, so each
 * getter reflects whatever Gson put into Params. width, height and origin are extra values that
 * are not part of IPaymentForm.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.products.payment.IPaymentForm
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

class PaymentForm(
    @SerializedName("type")
    val type: IPaymentForm.Type,
    @SerializedName("params")
    val params: Params,
) : IPaymentForm, RetrofitResponseApi6() {

    override val flowDescription: String?
        get() = params.flowDescription

    val height: Int
        get() = params.height

    override val onErrorUniNoticeId: String?
        get() = params.onErrorUniNoticeId

    override val onSuccessUniNoticeId: String?
        get() = params.onSuccessUniNoticeId

    val origin: String
        get() = params.origin

    /**
     * Params declares phone as non-null, but IPaymentForm exposes it as nullable.
     */
    override val phone: String?
        get() = params.phone

    override val priceDescription: String?
        get() = params.priceDescription

    override val url: String
        get() = params.url

    val width: Int
        get() = params.width

    /**
     * Only the type and url are logged, behind an "[API6]" prefix; the other parameters are left
     * out.
     */
    override fun toString(): String {
        return "[API6] PaymentForm '${type}': $url"
    }

    /**
     * The JSON keys contentWidth and contentHeight map to width and height. The defaults are empty
     * origin, zero sizes and null optional texts.
     */
    data class Params(

        @SerializedName("url")
        val url: String,
        @SerializedName("phone")
        val phone: String,

        @SerializedName("origin")
        val origin: String = "",

        @SerializedName("contentWidth")
        val width: Int = 0,

        @SerializedName("contentHeight")
        val height: Int = 0,

        @SerializedName("flowDescription")
        val flowDescription: String? = null,
        @SerializedName("priceDescription")
        val priceDescription: String? = null,

        @SerializedName("onSuccessUniNoticeId")
        val onSuccessUniNoticeId: String? = null,
        @SerializedName("onErrorUniNoticeId")
        val onErrorUniNoticeId: String? = null,
    )
}
