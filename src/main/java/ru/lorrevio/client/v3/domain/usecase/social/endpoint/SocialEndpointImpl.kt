/*
 * Base for social endpoints, supplying size checks and factories that build the upload album and
 * photo models from vendor fields.
 */
package ru.lorrevio.client.v3.domain.usecase.social.endpoint

import ru.lorrevio.client.v3.ui.content.model.UploadAlbum
import ru.lorrevio.client.v3.ui.content.model.UploadPhoto

abstract class SocialEndpointImpl : AuthorizedSocialEndpoint {

    /**
     * Photo is suitable for preview
     */
    protected fun isThumbnailSize(width: Int, height: Int): Boolean {
        // Both sides must reach the limit: 250x199 gives false, 200x200 gives true.
        return (width >= 200) && (height >= 200)
    }

    /**
     * Full size photo
     */
    protected fun isFullSize(width: Int, height: Int): Boolean {
        // Same rule with a 600 limit, so 600x599 is not full size.
        return (width >= 600) && (height >= 600)
    }

    protected fun createAlbum(
        id: String,
        title: String,
        photoCount: Int?,
        previewUrl: String?
    ): UploadAlbum {
        return UploadAlbum(
            albumId = id,
            title = title,
            photoCount = photoCount,
            previewUrl = previewUrl,
        )
    }

    protected fun createPhoto(
        id: String,
        url: String,
        previewUrl: String?
    ): UploadPhoto {
        // When no preview URL is given, the full url is used instead, so the previewUrl passed in
        // is never null.
        return UploadPhoto(
            photoId = id,
            url = url,
            previewUrl = previewUrl ?: url,
        )
    }

}
