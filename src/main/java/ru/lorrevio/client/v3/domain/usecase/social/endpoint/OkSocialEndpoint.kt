/*
 * Adapts OK albums and photos to the shared upload models. Each method builds a new OK use case
 * with the injected Scopes and Context and invokes it. A Success is mapped into UploadAlbum or
 * UploadPhoto through the base-class factories, a Failure is rebuilt with the same error and
 * message, and a null result passes through as null. Photo paging is anchor-based.
 */
package ru.lorrevio.client.v3.domain.usecase.social.endpoint

import android.content.Context
import javax.inject.Inject
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.usecase.social.endpoint.AuthorizedSocialEndpoint.SocialPhotosResponse
import ru.lorrevio.client.v3.domain.usecase.social.ok.OkAlbumsUseCase
import ru.lorrevio.client.v3.domain.usecase.social.ok.OkPhotosUseCase
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.content.model.UploadAlbum

class OkSocialEndpoint @Inject constructor(
    private val scopes: Scopes,
    private val context: Context
) : SocialEndpointImpl() {

    override suspend fun getAlbums(): Result<List<UploadAlbum>>? {
        val oauc = OkAlbumsUseCase(scopes, context)

        return when (val result = oauc.invoke()) {
            is Result.Success -> {
                // A Success whose data is null is reported as a bare Failure, with no error or
                // message.
                val albums = result.data
                    ?: return Result.Failure()

                val mappedAlbums = albums.map {
                    // An album without a mainPhoto gets a null preview URL.
                    return@map createAlbum(
                        id = it.albumId,
                        title = it.title,
                        photoCount = it.photosCount,
                        previewUrl = it.mainPhoto?.pic240Min
                    )
                }

                Result.Success(mappedAlbums)
            }
            is Result.Failure -> Result.Failure(result.error, result.message)
            null -> null
        }

    }

    override suspend fun getAlbumPhotos(
        album: UploadAlbum,
        pagingData: Any?
    ): Result<SocialPhotosResponse>? {

        // The DEFAULT_ALBUM_ID placeholder becomes a null albumId for OkPhotosUseCase; any other
        // id is passed through as is.
        val albumId = if (album.albumId != "DEFAULT_ALBUM_ID") {
            album.albumId
        } else {
            null
        }

        val uc = OkPhotosUseCase(scopes, context)

        // pagingData that is not a String, including null on the first request, becomes a null
        // anchor.
        val params = OkPhotosUseCase.Params(
            albumId = albumId,
            anchor = pagingData as? String
        )

        return when (val result = uc.invoke(params)) {
            is Result.Success -> {
                val data = result.data
                    ?: return Result.Failure()

                val photos = data.photos

                val mappedPhotos = photos.map {
                    return@map createPhoto(
                        id = it.photoId,
                        url = it.picMax,
                        previewUrl = it.pic240Min
                    )
                }

                // The anchor from this response is what the caller sends back as pagingData to
                // fetch the next page.
                val canLoadMore = data.hasMore
                val nextPagingData = data.anchor

                Result.Success(
                    SocialPhotosResponse(
                        photos = mappedPhotos,
                        canLoadMore = canLoadMore,
                        paggingData = nextPagingData
                    )
                )
            }
            is Result.Failure -> Result.Failure(result.error, result.message)
            null -> null
        }

    }
}
