package ru.lorrevio.client.v3.domain.usecase.social.endpoint

import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.content.model.UploadAlbum
import ru.lorrevio.client.v3.ui.content.model.UploadPhoto

/**
 * Read-only source of a social network's albums and photos for upload.
 */
interface AuthorizedSocialEndpoint {

    /**
     * Request to get albums
     */
    suspend fun getAlbums(): Result<List<UploadAlbum>>?

    /***
     * Request to get photos for album(or all photos)
     *
     * @return paged result
     */
    suspend fun getAlbumPhotos(
        album: UploadAlbum,
        pagingData: Any?
    ): Result<SocialPhotosResponse>?

    data class SocialPhotosResponse(
        val photos: List<UploadPhoto>,
        val canLoadMore: Boolean,
        val paggingData: Any?
    )

}
