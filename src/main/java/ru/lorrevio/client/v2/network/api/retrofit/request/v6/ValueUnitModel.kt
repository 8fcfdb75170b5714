/*
 * Wraps a single nullable integer that Gson writes under the key value.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ValueUnitModel(
    @SerializedName("value")
    val value: Int?
)
