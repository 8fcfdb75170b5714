/*
 * Parses the interests array under the "interests" key; the list is null when the key is absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.v6.Interest
import ru.lorrevio.client.v2.network.api.data.IInterestsList

class InterestsResponse (
	@SerializedName("interests")
	override val interests: List<Interest>?
): RetrofitResponseApi6(), IInterestsList
