/*
 * Supplies albums and photo pages from a social source for the photo upload screen, through the
 * BasePhotoUploadViewModel hooks. onInitialize must run first, because it creates the endpoint
 * that both load methods call. loadAlbums puts an all-photos entry in front of the endpoint's
 * albums. loadPhotos keeps each response so that its paging data is sent with the next request,
 * and clearSourceData drops that response so paging starts over.
 */
package ru.lorrevio.client.v3.ui.content.gallery

import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadInteractor
import ru.lorrevio.client.v3.domain.usecase.social.SocialPhotoEndpointsProvider
import ru.lorrevio.client.v3.domain.usecase.social.endpoint.AuthorizedSocialEndpoint
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.content.model.SocialUploadSource
import ru.lorrevio.client.v3.ui.content.model.UploadAlbum
import ru.lorrevio.client.v3.ui.content.shared.BasePhotoUploadViewModel

class PhotoUploadSocialViewModel @Inject constructor(
    private val socialPhotoEndpointsProvider: SocialPhotoEndpointsProvider,
    sessionSettingsGateway: SessionSettingsGateway,
    photoUploadInteractor: PhotoUploadInteractor
) : BasePhotoUploadViewModel<SocialUploadSource>(photoUploadInteractor, sessionSettingsGateway) {

    lateinit var socialEndpoint: AuthorizedSocialEndpoint
    /**
     * Last page response; its paging data selects the next page, and null means the first page is
     * requested.
     */
    private var socialResponse: AuthorizedSocialEndpoint.SocialPhotosResponse? = null

    override fun onInitialize(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        param: SocialUploadSource
    ) {
        this.socialEndpoint = socialPhotoEndpointsProvider.createEndpoint(param)
    }

    override suspend fun loadAlbums(): Result<AlbumListState> {
        return socialEndpoint.getAlbums()
            .mapSuccess { source ->
                // The first entry covers the photos of all albums
                val defaultAlbum = UploadAlbum(
                    albumId = "DEFAULT_ALBUM_ID",
                    title = null,
                    photoCount = source.sumOf { it.photoCount ?: 0 },
                    previewUrl = source.firstOrNull { it.previewUrl != null }?.previewUrl
                )

                source.toMutableList()
                    .apply { add(0, defaultAlbum) }
            }
            .mapSuccess { AlbumListState(it, canChooseAlbum = true) }
    }

    override suspend fun loadPhotos(): Result<PhotoList> {
        // Fails without a current album, before any request is made.
        val currentAlbum = stateFlow.value.currentAlbum ?: return Result.Failure()
        val pagingData = socialResponse?.paggingData

        // A failed result, or a success without data, leaves socialResponse unchanged, so the next
        // call requests the same page again.
        return socialEndpoint.getAlbumPhotos(
            album = currentAlbum,
            pagingData = pagingData
        )
            .mapSuccess { response ->
                socialResponse = response
                PhotoList(
                    photos = response.photos,
                    canLoadMore = response.canLoadMore
                )
            }
    }

    override fun clearSourceData() {
        socialResponse = null
    }
}

/**
 * Maps the data of a success; a failure, a success without data and a missing result all give a
 * failure.
 */
private fun <T, R> Result<T>?.mapSuccess(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> data?.let { Result.Success(transform(it)) } ?: Result.Failure()
    is Result.Failure -> this
    null -> Result.Failure()
}
