package ru.lorrevio.client.v2.network.api.retrofit.response.v6.search

import com.google.gson.annotations.SerializedName

/**
 * "request":
    {
        "offset":0,
        "limit":40,
        "whoAreNear":false
    }
 * */
data class Request(
        @SerializedName("offset")
        val offset: Int,

        @SerializedName("limit")
        val limit: Int,

        @SerializedName("whoAreNear")
        val whoAreNear: Boolean
)
