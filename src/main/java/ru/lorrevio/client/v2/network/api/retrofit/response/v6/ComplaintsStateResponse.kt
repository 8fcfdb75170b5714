/*
 * Gson decodes the complaint state from the "permissions" and "existingComplaint" JSON keys into
 * ComplaintPermissions and ExistingComplaint objects, and either one may be null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.v6.complaint.ComplaintPermissions
import ru.lorrevio.client.model.api.v6.complaint.ExistingComplaint

data class ComplaintsStateResponse(
        @SerializedName("permissions")
        val permissions: ComplaintPermissions?,
        @SerializedName("existingComplaint")
        val existingComplaint: ExistingComplaint?
): RetrofitResponseApi6()
