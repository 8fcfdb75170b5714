/*
 * Gson-mapped response whose JSON "items" array is read into the requests list as
 * ContactRequestItem entries.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.v6.ContactRequestItem

class GetContactRequestsResponse(
    @SerializedName("items")
    val requests: List<ContactRequestItem>
) : RetrofitResponseApi6()
