/*
 * Request body that carries a new AgeRange under the JSON key "lookForAgeRange" as a profile-field
 * change.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.v6.AgeRange

data class ChangeLookForAgeRangeRequest(
        @SerializedName("lookForAgeRange") val lookForAgeRange: AgeRange
) : RetrofitRequestApi6(), ChangeProfileFieldRequest
