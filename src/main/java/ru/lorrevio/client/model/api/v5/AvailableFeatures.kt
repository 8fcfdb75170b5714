/*
 * Gson model of the server's feature switches, exposing its single calls flag through
 * IAvailableFeatures.getCalls().
 */
package ru.lorrevio.client.model.api.v5

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.v2.network.api.data.IAvailableFeatures

class AvailableFeatures(
        @SerializedName("calls")
        private val calls: Boolean
) : IAvailableFeatures {
    override fun getCalls(): Boolean = calls
}
