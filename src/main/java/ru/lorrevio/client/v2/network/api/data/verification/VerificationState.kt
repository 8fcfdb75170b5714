/*
 * Lists the verification states read from the API, approved and not_started, by their Gson names.
 */
package ru.lorrevio.client.v2.network.api.data.verification

import com.google.gson.annotations.SerializedName

enum class VerificationState {
    @SerializedName("approved")
    APPROVED,
    @SerializedName("not_started")
    NOT_STARTED,
}
