/*
 * Loads every photo of one OK album by paging through OkPhotosUseCase with an anchor cursor. The
 * first request uses an empty anchor, and each response's hasMore and anchor drive the next
 * request, with that page's photos appended to one list. A failed page, or a page with no data,
 * fails the whole call and discards the photos already collected. The album id comes from the
 * string parameter through the request.
 */
package ru.lorrevio.client.v3.domain.usecase.social.ok

import android.content.Context
import ru.lorrevio.client.v3.domain.usecase.social.ok.OkPhotosUseCase
import ru.lorrevio.client.v3.domain.usecase.social.ok.model.OkPhoto
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull

class OkAllPhotosUseCase(scopes: Scopes, context: Context) :
    OkUseCase<String, List<OkPhoto>>(scopes, context) {

    override suspend fun handleRequest(request: OkRequest?): Result<List<OkPhoto>?>? {
        val result = mutableListOf<OkPhoto>()
        // An empty string is non-null and is still loaded, and only a null id reaches the Empty
        // albumId failure.
        val albumId = request?.albumId
        albumId?.let {
            var moreFlag = true
            var anchor = ""

            val useCase = OkPhotosUseCase(scopes, context)
            var resultPhotos = useCase(
                OkPhotosUseCase.Params(albumId, anchor)
            )

            // Load pages until the server reports there are no more
            while (true) {
                resultPhotos?.getDataOrNull()?.let {
                    val photoResult = it
                    moreFlag = photoResult.hasMore
                    anchor = photoResult.anchor
                    result.addAll(photoResult.photos)
                }
                // A Failure ends paging at once instead of requesting further pages.
                when (resultPhotos) {
                    is Result.Failure -> {
                        return Result.Failure(null, "Error while loading OK photos from album $albumId")
                    }
                    else -> {}
                }

                // A result that is not a Failure but has no data is also treated as an error.
                if (resultPhotos?.getDataOrNull() == null) {
                    return Result.Failure(null, "Error while loading OK photos from album $albumId")
                }

                // The loop stops only when a page reports hasMore as false.
                if (!moreFlag) {
                    break
                }

                // The next page continues from the anchor returned by the previous response.
                resultPhotos = useCase(
                    OkPhotosUseCase.Params(albumId, anchor)
                )
            }
            return Result.Success(result)
        }
        return Result.Failure(null, "Empty albumId")
    }

    override suspend fun createRequest(params: String?): OkRequest {
        // The other OkRequest arguments are fixed empty values, and only params varies between
        // calls.
        return OkRequest("", emptyMap(), "", params)
    }

}
