/*
 * Gson parses a photos response holding an anchor string, a hasMore flag and OkPhoto list.
 */
package ru.lorrevio.client.v3.domain.usecase.social.ok.model

import com.google.gson.annotations.SerializedName

class OkPhotosResponse(
    @SerializedName("anchor")
    val anchor: String,
    @SerializedName("hasMore")
    val hasMore: Boolean,
    @SerializedName("photos")
    val photos: List<OkPhoto>,
)
