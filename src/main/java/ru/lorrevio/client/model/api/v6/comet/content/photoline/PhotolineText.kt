/*
 * Gson model of photoline text in its original and transliterated forms, and either may be null.
 */
package ru.lorrevio.client.model.api.v6.comet.content.photoline

import ru.lorrevio.client.model.api.IPhotolineText

import com.google.gson.annotations.SerializedName

/**
 * PhotolineContentPost reads only orig from this.
 */
data class PhotolineText(
    @SerializedName("orig") override val orig: String?,
    @SerializedName("translit") override val translit: String?
) : IPhotolineText
