/*
 * Adapts the VK use cases to the upload album and photo models. getAlbums turns each fetched album
 * into an UploadAlbum through createAlbum. getAlbumPhotos picks a use case from the album id,
 * converts each photo with toUploadPhoto, and returns one page with a has-more flag and the next
 * offset. toUploadPhoto keeps a photo only when pickLargestUrl finds a URL, and adds the medium
 * URL from pickMediumUrl. A use-case failure is passed on with its error and message, a null
 * result stays null, and a success without data becomes a bare Result.Failure().
 */
package ru.lorrevio.client.v3.domain.usecase.social.endpoint

import android.text.TextUtils
import java.util.TreeSet
import javax.inject.Inject
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.usecase.social.endpoint.AuthorizedSocialEndpoint.SocialPhotosResponse
import ru.lorrevio.client.v3.domain.usecase.social.vk.VkGetAlbumsUseCase
import ru.lorrevio.client.v3.domain.usecase.social.vk.VkGetAllPhotosUseCase
import ru.lorrevio.client.v3.domain.usecase.social.vk.VkGetPhotosUseCase
import ru.lorrevio.client.v3.domain.usecase.social.vk.VkGetTaggedPhotosUseCase
import ru.lorrevio.client.v3.domain.usecase.social.vk.model.photo.VkontaktePhoto
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.content.model.UploadAlbum
import ru.lorrevio.client.v3.ui.content.model.UploadPhoto

class VkSocialEndpoint @Inject constructor(val scopes: Scopes) : SocialEndpointImpl() {

    override suspend fun getAlbums(): Result<List<UploadAlbum>>? {
        return when (val result = VkGetAlbumsUseCase(scopes).invoke()) {
            is Result.Success -> {
                result.data?.let { albums ->
                    // The album with the smallest id is exposed as the tagged-photos album
                    val taggedAlbum = albums.minByOrNull { it.albumId }
                    // The album whose idOrTitle matches the smallest-id album gets the id
                    // "tagged", which getAlbumPhotos sends to the tagged-photos use case. Every
                    // other album keeps idOrTitle as its id.
                    Result.Success(albums.map { vkontakteAlbum ->
                        createAlbum(
                            if (vkontakteAlbum.idOrTitle == taggedAlbum?.idOrTitle) {
                                "tagged"
                            } else {
                                vkontakteAlbum.idOrTitle
                            },
                            vkontakteAlbum.title,
                            vkontakteAlbum.size,
                            vkontakteAlbum.thumbUrl
                        )
                    })
                } ?: Result.Failure()
            }
            is Result.Failure -> Result.Failure(result.error, result.message)
            // A null result from the use case is returned as null, so callers must handle three
            // outcomes: success, failure and null.
            null -> null
        }
    }

    override suspend fun getAlbumPhotos(
        album: UploadAlbum,
        pagingData: Any?
    ): Result<SocialPhotosResponse>? {
        // Any pagingData that is not an Int, including null on the first page, gives a null
        // offset. That null is passed to the use case as is and counts as 0 when the next offset
        // is worked out.
        val offset = pagingData as? Int
        // "DEFAULT_ALBUM_ID" fetches all photos and "tagged", set by getAlbums, fetches tagged
        // photos. Any other id is passed to VkGetPhotosUseCase as the album id.
        return when (val result = when (album.albumId) {
            "DEFAULT_ALBUM_ID" ->
                VkGetAllPhotosUseCase(scopes, offset).invoke()
            "tagged" ->
                VkGetTaggedPhotosUseCase(scopes, offset).invoke()
            else ->
                VkGetPhotosUseCase(scopes, album.albumId, offset).invoke()
        }) {
            is Result.Success -> {
                // mapNotNull drops each photo for which toUploadPhoto returns null, that is,
                // photos with no large URL.
                result.data?.let { response ->
                    val photos = response.response.items.mapNotNull { photo -> toUploadPhoto(photo) }
                    // A full page of 30 means more may follow. The next offset adds this page to
                    // the previous one: offset 30 plus 30 photos gives 60. Photos dropped by
                    // toUploadPhoto are still counted.
                    val fetched = response.response.items.size
                    Result.Success(SocialPhotosResponse(photos, fetched >= 30, fetched + (offset ?: 0)))
                } ?: Result.Failure()
            }
            is Result.Failure -> Result.Failure(result.error, result.message)
            null -> null
        }
    }

    /**
     * Walks the sizes from largest to smallest; sizes without dimensions are judged by their type.
     */
    fun pickLargestUrl(vkPhoto: VkontaktePhoto): String? {
        // TreeSet sorts the sizes by their natural ordering and keeps only one of any entries that
        // compare equal. The ArrayList copy allows indexing, and the loop relies on that sorted
        // order.
        val sizes = ArrayList(TreeSet(vkPhoto.sizes))
        for (i in (sizes.size - 1) downTo 0) {
            val size = sizes[i]
            if (!TextUtils.isEmpty(size.url)) {
                var largeEnough = false
                // A zero width or height means the dimensions are unknown, so type "y" or above
                // decides. Otherwise isFullSize decides. The first match from the end wins, sizes
                // with an empty URL are skipped, and the method returns null if none qualify.
                if (size.height == 0 || size.width == 0) {
                    largeEnough = size.isTypeAtLeast("y")
                } else {
                    largeEnough = isFullSize(size.width, size.height)
                }
                if (largeEnough) {
                    return size.url
                }
            }
        }
        return null
    }

    /**
     * Walks the sizes from smallest to largest; sizes without dimensions are judged by their type.
     */
    fun pickMediumUrl(vkPhoto: VkontaktePhoto): String? {
        val sizes = ArrayList(TreeSet(vkPhoto.sizes))
        for (size in sizes) {
            if (!TextUtils.isEmpty(size.url)) {
                val mediumEnough: Boolean
                if (size.height == 0 || size.width == 0) {
                    // The threshold here is type "p", and known dimensions go to isThumbnailSize.
                    // The first qualifying size from the start is returned, and null if none
                    // qualify.
                    mediumEnough = size.isTypeAtLeast("p")
                } else {
                    mediumEnough = isThumbnailSize(size.width, size.height)
                }
                if (mediumEnough) {
                    return size.url
                }
            }
        }
        return null
    }

    /**
     * The method returns null when no non-empty large URL exists. The small URL may still be null.
     * The numeric photo id becomes the string id.
     */
    fun toUploadPhoto(socialPhoto: VkontaktePhoto): UploadPhoto? {
        val largeUrl = pickLargestUrl(socialPhoto)
        if (largeUrl?.isNotEmpty() == true) {
            val smallUrl = pickMediumUrl(socialPhoto)
            return createPhoto(socialPhoto.id.toString(), largeUrl, smallUrl)
        } else {
            return null
        }
    }

    companion object
}
