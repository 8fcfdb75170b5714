/*
 * Sends a new email together with the password, both nullable, under newEmail and password.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class EmailChangeRequest(
    @SerializedName("newEmail") private val newEmail: String?,
    @SerializedName("password") private val password: String?
) : RetrofitRequestApi6()
