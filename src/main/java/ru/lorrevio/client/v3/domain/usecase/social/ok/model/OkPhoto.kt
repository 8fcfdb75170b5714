/*
 * Gson fills one photo from JSON keys id, album_id, pic_max and pic240min; only albumId is
 * nullable.
 */
package ru.lorrevio.client.v3.domain.usecase.social.ok.model

import com.google.gson.annotations.SerializedName

class OkPhoto(
    @SerializedName("id")
    val photoId: String,
    @SerializedName("album_id")
    val albumId: String?,
    @SerializedName("pic_max")
    val picMax: String,
    @SerializedName("pic240min")
    val pic240Min: String,
)
