/*
 * Sends a secret and a uid, both non-null strings, as the body of a login.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class EmailSecretLoginRequest(
    @SerializedName("secret")
    val secret: String,
    @SerializedName("uid")
    val uid: String
) : RetrofitRequestApi6()
