/*
 * Gson request body that serializes a nullable ValueUnitModel under the JSON key "height".
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeHeightRequest(@SerializedName("height") val height: ValueUnitModel?) : RetrofitRequestApi6(),
    ChangeProfileFieldRequest
