package ru.lorrevio.client.v2.network.api.retrofit.response.v6.search

import com.google.gson.annotations.SerializedName

/**
 * "paging":
    {
        "total":376,
        "limit":20,
        "offset":0
    }
 * */
data class Paging(
        @SerializedName("total")
        val total: Int,

        @SerializedName("limit")
        val limit: Int,

        @SerializedName("offset")
        val offset: Int
)
