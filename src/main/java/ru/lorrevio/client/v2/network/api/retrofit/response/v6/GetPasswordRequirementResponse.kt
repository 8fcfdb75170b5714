/*
 * Gson-mapped response that keeps the "required" flag in a private field and exposes it only
 * through IPasswordRequirement's isRequired.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.v2.network.api.data.verification.IPasswordRequirement

class GetPasswordRequirementResponse(
    @SerializedName("required") private val required: Boolean
) : RetrofitResponseApi6(), IPasswordRequirement {

    override fun isRequired() = required
}
