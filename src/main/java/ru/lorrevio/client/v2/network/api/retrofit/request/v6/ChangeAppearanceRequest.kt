/*
 * Gson request body that sends the appearance value under the JSON key "appearance", and the value
 * may be null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeAppearanceRequest(@SerializedName("appearance") val appearance: String?) : RetrofitRequestApi6(),
    ChangeProfileFieldRequest
