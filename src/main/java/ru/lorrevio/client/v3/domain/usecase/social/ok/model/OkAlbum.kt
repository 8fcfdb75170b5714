/*
 * Gson maps one album's JSON keys onto these fields; only mainPhoto is nullable.
 */
package ru.lorrevio.client.v3.domain.usecase.social.ok.model

import com.google.gson.annotations.SerializedName

class OkAlbum(
    @SerializedName("aid")
    val albumId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("photos_count")
    val photosCount: Int,
    @SerializedName("main_photo")
    val mainPhoto: OkPhoto?,
)
