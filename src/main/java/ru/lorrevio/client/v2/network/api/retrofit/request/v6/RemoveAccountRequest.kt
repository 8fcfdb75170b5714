/*
 * Builds an account removal body from a reason string plus the code and mailstat fields.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class RemoveAccountRequest(reason: String,
                           @SerializedName("code") val code: String,
                           @SerializedName("mailstat") val mailstat: String) {

    @SerializedName("removalReason")
    val removalReason: RemovalReason

    /**
     * The reason parameter is not kept as a field; wrapping it here makes the JSON carry
     * removalReason as an object holding that string under value.
     */
    init {
        removalReason = RemovalReason(reason)
    }

    class RemovalReason(@SerializedName("value") val value: String)
}
