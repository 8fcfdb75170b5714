/*
 * Sends phone and code with a nested reason object; the deleteReason property serializes under the
 * key removalReason.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ProfileConfirmRemoveByPhoneRequest(
        @SerializedName("phone") val phone: String,
        @SerializedName("code") val code: String,
        @SerializedName("removalReason") val deleteReason: RemovalReasonValue
) : RetrofitRequestApi6()
