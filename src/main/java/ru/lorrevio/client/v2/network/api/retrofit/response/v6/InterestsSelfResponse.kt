/*
 * Parses the same interest list as InterestsResponse, but from the "d" key; null when that key is
 * absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.v6.Interest
import ru.lorrevio.client.v2.network.api.data.IInterestsList

class InterestsSelfResponse(
	@SerializedName("d")
	override val interests: List<Interest>?
): RetrofitResponseApi6(), IInterestsList
