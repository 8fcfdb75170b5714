/*
 * Lists complaint causes for a given type, both nullable, read from the "type" and "causes" JSON
 * keys and exposed through IComplaintCausesList.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.v6.ComplaintCause
import ru.lorrevio.client.v2.network.api.data.IComplaintCausesList

data class ComplaintCausesResponse(
        @SerializedName("type")
        override val type: String?,
        @SerializedName("causes")
        override val causes: List<ComplaintCause>?
): RetrofitResponseApi6(), IComplaintCausesList
