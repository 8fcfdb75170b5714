package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import unnamed.SerializedField

class ActiveUserStreamResponse(
    @field:SerializedField("streamId") val streamId: Int?
) : RetrofitResponseApi6()
