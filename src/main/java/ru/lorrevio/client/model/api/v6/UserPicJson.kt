/*
 * Holds one user picture's id and its URLs in several sizes, each nullable. SearchProfile reads
 * the id plus the huge, medium, squareSmall and squareLarge URLs.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName

data class UserPicJson(
		@SerializedName("id") val id: Long?,
		@SerializedName("square") val square: String?,
		@SerializedName("squareLarge") val squareLarge: String?,
		@SerializedName("squareSmall") val squareSmall: String?,
		@SerializedName("huge") val huge: String?,
		@SerializedName("medium") val medium: String?,
		@SerializedName("small") val small: String?,
		@SerializedName("smallWithFace") val smallWithFace: String?)
