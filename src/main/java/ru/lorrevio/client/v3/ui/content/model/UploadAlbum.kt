/*
 * Describes an album that photos can be uploaded to, where only the id is required; Parcelize
 * writes the four constructor fields to a Parcel, and equals and hashCode compare all four by
 * value.
 */
package ru.lorrevio.client.v3.ui.content.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
class UploadAlbum(
    val albumId: String,
    val title: String?,
    val photoCount: Int?,
    val previewUrl: String?
) : Parcelable {

    companion object {
        /**
         * A shared fallback album; any album built with these same four values compares equal to
         * it.
         */
        val defaultAlbum = UploadAlbum(albumId = "DEFAULT_ALBUM_ID", title = "", photoCount = null, previewUrl = null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadAlbum) return false

        if (albumId != other.albumId) return false
        if (title != other.title) return false
        if (photoCount != other.photoCount) return false
        if (previewUrl != other.previewUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = albumId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        // A null count adds 0, as does a count of 0, so those two albums hash alike but are
        // unequal.
        result = 31 * result + (photoCount?.hashCode() ?: 0)
        result = 31 * result + (previewUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UploadAlbum(albumId=$albumId, title=$title, photoCount=$photoCount, previewUrl=$previewUrl)"
    }

}
