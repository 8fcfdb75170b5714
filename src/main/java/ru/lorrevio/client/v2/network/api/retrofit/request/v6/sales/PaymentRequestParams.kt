/*
 * Groups optional Google Play and AppGallery payment params, both null by default, under
 * googlePlayRequest and huaweiAppGallery.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales

import com.google.gson.annotations.SerializedName

class PaymentRequestParams(
    @SerializedName("googlePlayRequest")
    val playRequestParams: GooglePlayPaymentParams? = null,

    @SerializedName("huaweiAppGallery")
    val appGalleryParams: AppGalleryPaymentParams? = null
) {
    /**
     * Shows only playRequestParams; appGalleryParams is left out of the text.
     */
    override fun toString(): String {
        return "PaymentRequestParams, GoogleRequest=[$playRequestParams]"
    }
}
