/*
 * Carries one coubstat event as a JSON body keyed type, eventId and fromId; generic T and S decide
 * how type and fromId serialize.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.coubstat.CoubstatEventId

data class CoubstatEventRequest<S, T>(
    @SerializedName("type") private val eventType: T,
    @SerializedName("eventId") private val eventId: CoubstatEventId,
    @SerializedName("fromId") private val eventSource: S
) : RetrofitRequestApi6()
