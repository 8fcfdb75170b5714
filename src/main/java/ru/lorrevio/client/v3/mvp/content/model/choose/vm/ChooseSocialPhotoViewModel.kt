/*
 * Loads albums and paged photos from the social-network endpoint chosen for a SocialUploadSource,
 * and hands them to the ChoosePhotoViewModel base class. bindEndpoint must run before loadAlbums
 * or loadMorePhotosInternal, because socialEndpoint is lateinit and reading it earlier throws.
 * Each photo request sends the cursor saved from the previous page. resetContent drops that
 * cursor, so the next load starts again from the first page of the selected album.
 */
package ru.lorrevio.client.v3.mvp.content.model.choose.vm

import ru.lorrevio.client.v3.domain.usecase.social.endpoint.SocialEndpoint
import ru.lorrevio.client.v3.ui.content.model.SocialUploadSource
import unnamed.AlbumList
import unnamed.Album
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadInteractor
import ru.lorrevio.client.v3.domain.utils.Result
import androidx.savedstate.SavedStateRegistryOwner
import ru.lorrevio.client.v3.domain.usecase.social.SocialPhotoEndpointsProvider

/**
 * Photo picker VM with a social network as data source.
 *
 */
class ChooseSocialPhotoViewModel(
    private val socialPhotoEndpointsProvider: SocialPhotoEndpointsProvider,
    photoUploadInteractor: PhotoUploadInteractor
) : ChoosePhotoViewModel<SocialUploadSource>(photoUploadInteractor) {

    /**
     * Set only in bindEndpoint; calling again replaces the endpoint, for example to switch source.
     */
    private lateinit var socialEndpoint: SocialEndpoint
    /**
     * Null means no page has been loaded yet, so the request is sent with a null cursor.
     */
    private var endpointCursor: SocialEndpoint.Cursor? = null

    /**
     * Prepends a synthetic summary album; a null album list from the endpoint becomes
     * Result.Failure.
     */
    override suspend fun loadAlbums(): Result<AlbumList?> {
        return when (val result = socialEndpoint.getAlbums()) {
            is Result.Failure -> result
            is Result.Data -> result.value?.let { albums ->
                // Summary album: total photo count over all albums, cover of the first album that has one
                var sumTotal = 0
                var cover: String? = null
                for (album in albums) {
                    // Albums with a null count add zero: counts 3, null and 5 give a summary count
                    // of 8.
                    sumTotal += album.count ?: 0
                    // The elvis keeps the first non-null cover, so later albums never overwrite
                    // it.
                    cover = cover ?: album.cover
                }

                // toMutableList makes a new list, so inserting the summary album leaves the
                // endpoint's list unchanged.
                val albumList = albums.toMutableList()
                albumList.add(
                    0, Album(
                        id = "DEFAULT_ALBUM_ID",
                        name = null,
                        count = sumTotal,
                        cover = cover
                    )
                )

                // canLoadMore is always true here, whatever the endpoint returned.
                Result.Data(
                    AlbumList(
                        items = albumList,
                        canLoadMore = true
                    )
                )
            } ?: Result.Failure()
        }
    }

    override suspend fun loadMorePhotosInternal(): Result<PhotoList?> {
        // With no album selected, Failure is returned and the endpoint is not called.
        val selectedAlbum = selectedAlbum.value ?: return Result.Failure()
        return when (val result = socialEndpoint.getPhotos(selectedAlbum, endpointCursor?.cursor)) {
            is Result.Failure -> result
            is Result.Data -> result.value?.let { cursor ->
                endpointCursor = cursor
                // The cursor is stored just above, so the next call continues after this page. A
                // Failure or null result keeps the old cursor, so the same page is requested
                // again.
                Result.Data(
                    value = PhotoList(
                        photos = cursor.photos,
                        canLoadMore = cursor.canLoadMore
                    )
                )
            } ?: Result.Failure()
        }
    }

    /**
     * Only the paging position is cleared; the bound endpoint stays.
     */
    override fun resetContent() {
        endpointCursor = null
    }

    override fun bindEndpoint(savedStateRegistryOwner: SavedStateRegistryOwner, param: SocialUploadSource) {
        socialEndpoint = socialPhotoEndpointsProvider.endpointFor(param)
    }
}
