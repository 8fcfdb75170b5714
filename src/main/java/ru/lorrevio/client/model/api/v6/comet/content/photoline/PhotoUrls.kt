/*
 * Gson model of a photoline photo's id and its image URLs in three size variants.
 */
package ru.lorrevio.client.model.api.v6.comet.content.photoline

import ru.lorrevio.client.model.api.IPhotoUrls

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "url" maps to small, not to a generic url. Every field is nullable, so an absent
 * key leaves null.
 */
data class PhotoUrls(
    @SerializedName("id") override val id: Long?,
    @SerializedName("url") override val small: String?,
    @SerializedName("urlSquare") override val square: String?,
    @SerializedName("urlSquareSmall") override val squareSmall: String?
) : IPhotoUrls
