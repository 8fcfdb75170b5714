/*
 * Loads photos for two fixed VK albums, "profile" and "tagged", and returns each one as an album
 * with its photos attached. handleRequest builds the album list and passes it to requestPhotos.
 * requestPhotos walks the albums one at a time, running a separate use case for each album and
 * waiting for it to finish before starting the next. An album whose request fails is logged and
 * left out, so the overall result is a Success even when every request fails.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk

import com.vk.api.sdk.requests.VKRequest
import javax.inject.Inject
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.usecase.social.vk.model.album.VkontakteAlbum
import ru.lorrevio.client.v3.domain.usecase.social.vk.model.album.VkontakteAlbumWithPhotos
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.Result.Failure
import ru.lorrevio.client.v3.domain.utils.Result.Success

class VkGetProfileAlbumsWithPhotosUseCase @Inject constructor(
    scopes: Scopes
) : VkUseCase<Any?, List<VkontakteAlbumWithPhotos>>(scopes) {

    override suspend fun handleRequest(request: VKRequest<List<VkontakteAlbumWithPhotos>>?): Result<List<VkontakteAlbumWithPhotos>> {
        logTrace("Request Vk Albums with Profile photos...")

        // The order here sets the order of the returned list: profile first, then tagged, minus
        // any album whose request failed.
        val albumsToGetPhotos: List<VkontakteAlbum> = listOf(
            VkontakteAlbum.createWithTitle("profile"),
            VkontakteAlbum.createWithTitle("tagged"))

        return requestPhotos(albumsToGetPhotos)
    }

    private suspend fun requestPhotos(
        albumsToGetPhotos: List<VkontakteAlbum>
    ): Result<List<VkontakteAlbumWithPhotos>> {
        // This local holder only describes a request in log lines; index is one-based, so the
        // first album logs as index=1.
        class RequestOpt(
            val index: Int,
            val id: String,
            val type: String){
            override fun toString(): String {
                return "RequestOpt(index=$index, id=$id, type=$type)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RequestOpt) return false

                if (index != other.index) return false
                if (id != other.id) return false
                if (type != other.type) return false

                return true
            }

            override fun hashCode(): Int {
                var result = index
                result = 31 * result + id.hashCode()
                result = 31 * result + type.hashCode()
                return result
            }
        }

        val albumsWithPhotos = mutableListOf<VkontakteAlbumWithPhotos>()
        logTrace("Total albums to load: ${albumsToGetPhotos.size}")
        albumsToGetPhotos.forEachIndexed { index, vkonntakteAlbum ->
            val id = vkonntakteAlbum.idOrTitle
            val requestOpt = RequestOpt(
                index + 1,
                id,
                "PhotosForAlbum"
            )
            logTrace("Issued request: $requestOpt")
            // The choice is made by title alone: the album titled "tagged" is fetched with a null
            // offset, and every other album is fetched by its idOrTitle.
            val photos = if (vkonntakteAlbum.title == "tagged") {
                VkGetTaggedPhotosUseCase(scopes,  null).invoke()
            } else {
                VkGetPhotosUseCase(scopes, id, 0).invoke()
            }
            when (photos) {
                is Failure -> {
                    logDebug("Failed to issue request: $requestOpt; errorCode: ${photos.error}")
                }
                is Success -> {
                    logTrace("Request: $requestOpt received ${photos.data?.response?.items?.size} photos!")
                    val albumWithPhotos = VkontakteAlbumWithPhotos.fromAlbum(vkonntakteAlbum)
                    // A Success with null data or null items still adds the album, with an empty
                    // photo list.
                    albumWithPhotos.setPhotos(photos.data?.response?.items ?: listOf())
                    albumsWithPhotos.add(albumWithPhotos)

                }
                // The VK use cases always answer with a Result, so null does not occur here.
                null -> {}
            }
        }
        // If both requests fail, this is a Success holding an empty list.
        return Success(albumsWithPhotos)
    }
}
