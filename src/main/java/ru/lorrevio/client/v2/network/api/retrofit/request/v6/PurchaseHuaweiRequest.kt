/*
 * Reports a Huawei purchase by token and product id, with an optional subscription id.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class PurchaseHuaweiRequest(@SerializedName("purchaseToken") val purchaseToken: String,
                                 @SerializedName("productId") val productId: String,
                                 @SerializedName("subscriptionId") val subscriptionId: String? = null

) : RetrofitRequestApi6()
