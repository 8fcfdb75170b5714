/*
 * Gson model for a v6 response carrying an optional stream id.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

class ActiveUserStreamResponse(
    @field:SerializedName("streamId") val streamId: Int?
) : RetrofitResponseApi6()
