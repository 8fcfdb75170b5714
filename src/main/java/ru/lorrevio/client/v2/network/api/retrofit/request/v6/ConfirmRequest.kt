/*
 * Sends a nullable "uid" plus required "mailstat" and "secret" strings; Gson serializes these
 * private properties through reflection.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class ConfirmRequest(
        @SerializedName("uid") private val userId: Long?,
        @SerializedName("mailstat") private val mailstat: String,
        @SerializedName("secret") private val secret: String
): RetrofitRequestApi6()
