package ru.lorrevio.client.v3.domain.usecase.social.ok

import android.content.Context
import kotlin.collections.b
import unnamed.OkAlbumPhotosUseCase
import ru.lorrevio.client.v3.domain.usecase.social.ok.model.OkPhoto
import unnamed.OkRequestUseCase
import unnamed.Scopes
import unnamed.UseCaseResult
import unnamed.resultOrNull

/**
 * Collects every photo of one album by following the paging anchor.
 */
class OkAllPhotosUseCase(val scopes: Scopes, val context: Context) :
    OkRequestUseCase(scopes, context) {

    override suspend fun doRequest(request: Request?): UseCaseResult<List<OkPhoto>> {
        val result = mutableListOf<OkPhoto>()
        val albumId = request?.albumId
        albumId?.let {
            var moreFlag = true
            // The first page uses an empty anchor; each later page uses the anchor returned by the
            // previous one.
            var anchor = ""

            val useCase = OkAlbumPhotosUseCase(scopes, context)
            var resultPhotos = useCase.execute(
                OkAlbumPhotosUseCase.Params(albumId, anchor)
            )

            // Load pages until the server reports there are no more
            while (true) {
                resultPhotos.resultOrNull()?.let {
                    val photoResult = it
                    moreFlag = photoResult.hasMore
                    anchor = photoResult.anchor
                    result.addAll(photoResult.photos)
                }
                // Any failed page fails the whole load, dropping photos already collected.
                when (resultPhotos) {
                    is UseCaseResult.Error -> {
                        return UseCaseResult.Error(null, "Error while loading OK photos from album $albumId")
                    }
                    else -> {}
                }

                if (resultPhotos.resultOrNull() == null) {
                    return UseCaseResult.Error(null, "Error while loading OK photos from album $albumId")
                }

                // Stops once a page reports hasMore as false.
                if (!moreFlag) {
                    break
                }

                resultPhotos = useCase.execute(
                    OkAlbumPhotosUseCase.Params(albumId, anchor)
                )
            }
            return UseCaseResult.Success(result)
        }
        // Reached only when the request or its albumId is null.
        return UseCaseResult.Error(null, "Empty albumId")
    }

    override suspend fun createRequest(params: String): Request {
        return Request("", b.h(), "", params)
    }

}
