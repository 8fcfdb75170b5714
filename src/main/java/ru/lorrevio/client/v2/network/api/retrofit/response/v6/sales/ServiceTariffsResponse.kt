/*
 * Deserializes a response body into a tariff list plus an optional native payment issue notice
 * text.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

data class ServiceTariffsResponse(
        @SerializedName("tariffs") val tariffs: List<Tariff>,
        @SerializedName("nativePaymentIssueNotice") val issueNotice: String?
) : RetrofitResponseApi6()
