/*
 * Holds an album id plus an optional title and preview URL, with equality, hash and string form
 * all built from those three fields.
 */
package ru.lorrevio.client.v3.domain.interactors.content

class SocialPhotoAlbum(
    var albumId: String,
    var title: String?,
    var previewUrl: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SocialPhotoAlbum) return false

        if (albumId != other.albumId) return false
        if (title != other.title) return false
        if (previewUrl != other.previewUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = albumId.hashCode()
        // title and previewUrl are nullable; Kotlin's Any?.hashCode() returns 0 for null, so null
        // fields hash without throwing.
        result = 31 * result + title.hashCode()
        result = 31 * result + (previewUrl.hashCode())
        return result
    }

    override fun toString(): String {
        return "SocialPhotoAlbum(id=$albumId, title=$title, previewUrl=$previewUrl)"
    }

}
