package ru.lorrevio.client.v3.domain.usecase.social.ok

import android.content.Context
import ru.lorrevio.client.v3.domain.usecase.social.ok.OkPhotosUseCase as OkAlbumPhotosUseCase
import ru.lorrevio.client.v3.domain.usecase.social.ok.model.OkPhoto
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.utils.Result as UseCaseResult
import ru.lorrevio.client.v3.domain.utils.getDataOrNull as resultOrNull

/**
 * Collects every photo of one album by following the paging anchor.
 */
class OkAllPhotosUseCase(scopes: Scopes, context: Context) :
    OkUseCase<String, List<OkPhoto>>(scopes, context) {

    override suspend fun handleRequest(request: OkRequest?): UseCaseResult<List<OkPhoto>?>? {
        val result = mutableListOf<OkPhoto>()
        val albumId = request?.albumId
        albumId?.let {
            var moreFlag = true
            // The first page uses an empty anchor; each later page uses the anchor returned by the
            // previous one.
            var anchor = ""

            val useCase = OkAlbumPhotosUseCase(scopes, context)
            var resultPhotos = useCase(
                OkAlbumPhotosUseCase.Params(albumId, anchor)
            )

            // Load pages until the server reports there are no more
            while (true) {
                resultPhotos?.resultOrNull()?.let {
                    val photoResult = it
                    moreFlag = photoResult.hasMore
                    anchor = photoResult.anchor
                    result.addAll(photoResult.photos)
                }
                // Any failed page fails the whole load, dropping photos already collected.
                when (resultPhotos) {
                    is UseCaseResult.Failure -> {
                        return UseCaseResult.Failure(null, "Error while loading OK photos from album $albumId")
                    }
                    else -> {}
                }

                if (resultPhotos?.resultOrNull() == null) {
                    return UseCaseResult.Failure(null, "Error while loading OK photos from album $albumId")
                }

                // Stops once a page reports hasMore as false.
                if (!moreFlag) {
                    break
                }

                resultPhotos = useCase(
                    OkAlbumPhotosUseCase.Params(albumId, anchor)
                )
            }
            return UseCaseResult.Success(result)
        }
        // Reached only when the request or its albumId is null.
        return UseCaseResult.Failure(null, "Empty albumId")
    }

    override suspend fun createRequest(params: String?): OkRequest {
        return OkRequest("", emptyMap(), "", params)
    }

}
