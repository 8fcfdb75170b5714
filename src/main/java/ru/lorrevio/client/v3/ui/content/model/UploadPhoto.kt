/*
 * Identifies one uploadable photo by id, url and optional preview url; equals and hashCode use all
 * three, and CropPhoto's equality relies on them.
 */
package ru.lorrevio.client.v3.ui.content.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
class UploadPhoto(
    val photoId: String,
    val url: String,
    val previewUrl: String?,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadPhoto) return false

        if (photoId != other.photoId) return false
        if (url != other.url) return false
        if (previewUrl != other.previewUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = photoId.hashCode()
        // The running value is multiplied by 31 before each field is added; with previewUrl null
        // the result is 31 * (31 * photoId hash + url hash).
        result = 31 * result + url.hashCode()
        result = 31 * result + (previewUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UploadPhoto(photoId=$photoId, url=$url, previewUrl=$previewUrl)"
    }

}
