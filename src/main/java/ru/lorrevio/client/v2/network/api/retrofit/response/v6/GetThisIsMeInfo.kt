/*
 * Maps a reply holding an image string and sharing URLs, both nullable, and exposes them through
 * IThisIsMeInfo.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.v2.network.api.data.IThisIsMeInfo

data class GetThisIsMeInfo(
	@SerializedName("image")
	override val imageString: String?,

	@SerializedName("urls")
	override val urls: List<SharingUrl>?
): RetrofitResponseApi6(), IThisIsMeInfo
