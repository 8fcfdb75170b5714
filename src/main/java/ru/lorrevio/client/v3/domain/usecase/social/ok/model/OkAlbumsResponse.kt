/*
 * Gson parses the albums JSON array into a list of OkAlbum.
 */
package ru.lorrevio.client.v3.domain.usecase.social.ok.model

import com.google.gson.annotations.SerializedName

class OkAlbumsResponse(
    @SerializedName("albums")
    val albums: List<OkAlbum>,
)
