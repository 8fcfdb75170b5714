/*
 * Sends a Dnd mode string with an optional window bounded by nullable dndFrom and dndTo DndTime
 * values.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.v6.DndTime

class DndSettingRequest(
    @SerializedName("mode") val mode: String,
    @SerializedName("dndFrom") val dndFrom: DndTime?,
    @SerializedName("dndTo") val dndTo: DndTime?
) : RetrofitRequestApi6()
