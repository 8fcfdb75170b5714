/*
 * Gson-mapped response that reads the JSON number "count" into totalCount.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

class GetContactRequestsTotalCountResponse(
    @SerializedName("count")
    val totalCount: Int
) : RetrofitResponseApi6()
