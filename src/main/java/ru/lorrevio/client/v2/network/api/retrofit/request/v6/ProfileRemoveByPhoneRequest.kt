/*
 * Sends only the phone number, under the key phone, to start profile removal by phone.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ProfileRemoveByPhoneRequest(
        @SerializedName("phone") val phone: String
) : RetrofitRequestApi6()
