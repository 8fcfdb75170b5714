/*
 * Maps a JSON complaint cause onto IComplaintCause; all three fields are nullable, so readers must
 * handle missing values.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.IComplaintCause

class ComplaintCause(
    @SerializedName("id")
    override val id: Int?,
    @SerializedName("message")
    override val message: String?,
    @SerializedName("realComplaint")
    override val realComplaint: Boolean?,
) : IComplaintCause
