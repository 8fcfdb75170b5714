/*
 * Carries a new password together with the current one as one JSON body, under the keys
 * newPassword and currentPassword.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class PasswordChangeRequest(
        @SerializedName("newPassword") private val newPassword: String?,
        @SerializedName("currentPassword") private val currentPassword: String?
) : RetrofitRequestApi6()
