/*
 * Request body that carries a single email string under the key email.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class ResetByEmailRequest(
        @SerializedName("email")
        private val email: String): RetrofitRequestApi6()
