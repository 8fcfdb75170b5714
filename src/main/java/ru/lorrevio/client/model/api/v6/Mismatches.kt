/*
 * Gson fills the mismatched interests and parameter names; interestsList exposes the private
 * interests list typed as IInterest, passing a null list through unchanged.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.IMismatches

data class Mismatches(
        @SerializedName("interests")
        private val interests: List<Interest>?,
        @SerializedName("parameters")
        val parameters: List<String>?
) : IMismatches {
    override val interestsList: List<IInterest>?
        get() = interests
}
