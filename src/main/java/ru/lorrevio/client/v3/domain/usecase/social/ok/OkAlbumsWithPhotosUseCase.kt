/*
 * Builds the app's photo albums from OK data: loads the OK album list, then all photos of each
 * album plus the photos loaded with an empty album id, and maps both into Album and Photo objects.
 * Photos are linked to albums by Long ids derived from the string ids' hashCode, and a null photo
 * album id becomes -1, the id of the default album. Failing to load the album list fails the whole
 * call. Albums left without photos are dropped.
 */
package ru.lorrevio.client.v3.domain.usecase.social.ok

import android.content.Context
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.model.api.v5.Album
import ru.lorrevio.client.model.api.v5.Photo
import ru.lorrevio.client.v3.domain.usecase.social.ok.model.OkAlbum
import ru.lorrevio.client.v3.domain.usecase.social.ok.model.OkPhoto
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull

class OkAlbumsWithPhotosUseCase(scopes: Scopes, context: Context) :
    OkUseCase<Void?, List<Album>>(scopes, context) {

    override suspend fun handleRequest(request: OkRequest?): Result<List<Album>?>? {
        val resultAlbums = OkAlbumsUseCase(scopes, context)()
        val okAlbums = resultAlbums?.getDataOrNull()
            ?: return Result.Failure(null, "Error while loading Ok albums")

        val photos = mutableListOf<OkPhoto>()
        // Photos outside of any album are loaded with an empty album id
        val defaultAlbumPhotos = OkAllPhotosUseCase(scopes, context)("")
            ?.getDataOrNull()
        defaultAlbumPhotos?.let { photos.addAll(it) }

        val albumPhotosUseCase = OkAllPhotosUseCase(scopes, context)
        val albumPhotos = okAlbums.map { albumPhotosUseCase(it.albumId) }
        // An album whose photo loading failed just contributes no photos, so the filter below
        // removes it.
        val allAlbumPhotos = albumPhotos.mapNotNull { it?.getDataOrNull() }
        photos.addAll(allAlbumPhotos.flatten())

        val albums = okAlbums.map { mapAlbum(it) }.toMutableList()
        val allPhotos = photos.map { mapPhoto(it) }.toMutableList()
        // Inserted at index 0 so the default album is listed first.
        albums.add(0, createDefaultAlbum())
        albums.forEach { album ->
            album.setPhotos(allPhotos.filter { it.albumId == album.id })
            album.photosCount = album.photos.size
        }

        // Removes empty albums, including the default album when it received no photos.
        val result = albums.filter { it.photos.isNotEmpty() }

        return Result.Success(result)
    }

    fun mapAlbum(okAlbum: OkAlbum): Album {
        val result = Album()
        // Must use the same hashCode derivation as albumId in mapPhoto, or photos will not match
        // their album.
        result.id = okAlbum.albumId.hashCode().toLong()
        result.name = okAlbum.title
        return result
    }

    fun createDefaultAlbum(): Album {
        val result = Album()
        // Matches the album id given to photos without an album
        result.id = -1
        result.name = MambaApplication.getContext().getString(R.string.ok_default_album_name)
        return result
    }

    fun mapPhoto(okPhoto: OkPhoto): Photo {
        return Photo().apply {
            setid(okPhoto.photoId.hashCode().toLong())
            // All three larger sizes share picMax, while the square thumbnail uses pic240Min.
            smallPhotoUrl = okPhoto.picMax
            mediumPhotoUrl = okPhoto.picMax
            hugePhotoUrl = okPhoto.picMax
            squarePhotoUrl = okPhoto.pic240Min
            // A null album id maps to -1, the id given to the default album.
            albumId = okPhoto.albumId?.hashCode()?.toLong() ?: -1L
        }
    }

}
