/*
 * Reads device images from the media store for the photo upload screen, through the hooks of
 * BasePhotoUploadViewModel. loadAlbums runs one query over all images, newest first, and groups
 * the rows by bucket into albums, with an all-photos entry put in front. loadPhotos pages through
 * a second cursor, which stays open between calls in the cursor field. That cursor is limited to
 * the current album's bucket unless the all-photos entry is chosen. clearSourceData and onCleared
 * close that cursor, and one cancellationSignal is shared by both queries and cancelled when the
 * view model is cleared.
 */
package ru.lorrevio.client.v3.ui.content.gallery

import android.app.Application
import android.content.ContentUris
import android.database.Cursor
import android.os.CancellationSignal
import android.provider.MediaStore
import androidx.core.content.ContentResolverCompat
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadInteractor
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.content.model.UploadAlbum
import ru.lorrevio.client.v3.ui.content.model.UploadPhoto
import ru.lorrevio.client.v3.ui.content.shared.BasePhotoUploadViewModel

class PhotoUploadGalleryViewModel @Inject constructor(
    val application: Application,
    photoUploadInteractor: PhotoUploadInteractor,
    sessionSettingsGateway: SessionSettingsGateway
) : BasePhotoUploadViewModel<Boolean>(photoUploadInteractor, sessionSettingsGateway) {

    /**
     * Open photo cursor whose position carries over from one loadPhotos call to the next; it is
     * null until loadPhotoCursor runs and again after clearSourceData, which makes the next load
     * query anew.
     */
    var cursor: Cursor? = null
    /**
     * Passed to every query here and cancelled in onCleared; it is never replaced or reset.
     */
    private val cancellationSignal = CancellationSignal()

    override fun onInitialize(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        param: Boolean
    ) {
        onStateRestored(savedStateRegistryOwner, param)
    }

    fun onStateRestored(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        isAlbumSelected: Boolean
    ) {
    }

    override suspend fun loadAlbums(): Result<AlbumListState> {
        // Returns Failure when the resolver gives no cursor.
        val albumsCursor: Cursor = ContentResolverCompat.query(
            application.contentResolver,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATE_MODIFIED,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
            ),
            null,
            null,
            "${MediaStore.Images.ImageColumns.DATE_MODIFIED} DESC",
            cancellationSignal
        )
            ?: return Result.Failure()

        logTrace("albums cursor loaded, count = ${albumsCursor.count}")

        val albums = mutableListOf<UploadAlbum>()
        val idColumn = albumsCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
        val bucketIdColumn =
            albumsCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID)
        val bucketDisplayNameColumn =
            albumsCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
        // totalCount counts every row, including rows without a bucket, and previewUrl keeps the
        // first row's uri, which is the newest image given the DATE_MODIFIED DESC order.
        var totalCount = 0
        var previewUrl: String? = null
        while (albumsCursor.moveToNext()) {
            val id = albumsCursor.getLong(idColumn)
            val uri = buildPhotoUri(id)
            if (previewUrl == null) {
                previewUrl = uri.toString()
            }
            totalCount++
            val bucketId = albumsCursor.getString(bucketIdColumn) ?: continue
            val bucketDisplayName = albumsCursor.getString(bucketDisplayNameColumn)
            // Rows without a bucket id were already counted above but join no album. Example: rows
            // A (bucket X), B (Y), C (X) give X with 2 photos and preview A, and Y with 1 photo
            // and preview B; because an updated album is removed and added again, the list ends as
            // Y, X.
            val album = albums.firstOrNull { it.albumId == bucketId }
            if (album == null)
                albums.add(
                    UploadAlbum(
                        albumId = bucketId,
                        title = bucketDisplayName,
                        photoCount = 1,
                        previewUrl = uri.toString()
                    )
                )
            else {
                albums.remove(album)
                albums.add(
                    UploadAlbum(
                        albumId = album.albumId,
                        title = album.title,
                        photoCount = (album.photoCount ?: 0) + 1,
                        previewUrl = album.previewUrl
                    )
                )
            }
        }
        // This cursor is closed at once, unlike the photo cursor, which is kept open.
        albumsCursor.close()

        logTrace("albums loaded, count = ${albums.size}")

        // The first entry covers all photos on the device
        albums.add(
            0,
            UploadAlbum(
                albumId = "DEFAULT_ALBUM_ID",
                title = null,
                photoCount = totalCount,
                previewUrl = previewUrl
            )
        )

        // Album choice is offered only when there is at least one bucket besides the all-photos
        // entry.
        return Result.Success(AlbumListState(albums, albums.size > 1))
    }

    fun loadPhotoCursor() {
        // Without a current album this returns early and leaves cursor unchanged.
        val currentAlbum = stateFlow.value.currentAlbum ?: return

        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // The all-photos entry queries with no selection, so every image is returned; any other
        // album filters on BUCKET_ID equal to its albumId.
        val isDefaultAlbum = currentAlbum.albumId == "DEFAULT_ALBUM_ID"

        val cursor = ContentResolverCompat.query(
            application.contentResolver,
            uri,
            arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATE_MODIFIED,
            ),
            currentAlbum.takeUnless { isDefaultAlbum }?.let {
                "${MediaStore.Images.ImageColumns.BUCKET_ID} = ?"
            },
            currentAlbum.takeUnless { isDefaultAlbum }?.let { arrayOf(it.albumId) },
            "${MediaStore.Images.ImageColumns.DATE_MODIFIED} DESC",
            cancellationSignal
        )
        // May store null, which loadPhotos then reports as Failure.
        this.cursor = cursor

        logTrace("photos cursor loaded, count = ${cursor?.count}")
    }

    override suspend fun loadPhotos(): Result<PhotoList> {
        // Queries only when no cursor is open, so later calls continue from the previous position.
        if (cursor == null)
            loadPhotoCursor()

        val photoCursor = cursor
        if (photoCursor == null) {
            logTrace("loadMorePhotosInternal cursor == null")
            return Result.Failure()
        }

        val photos = mutableListOf<UploadPhoto>()

        val idColumn = photoCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)

        // Reads up to 30 rows per call from wherever the cursor stands. Example: 65 images give
        // pages of 30, 30 and 5; the third call ends with maxCount at 25, so the flag below is
        // false.
        var maxCount: Int = 30
        while (maxCount > 0 && photoCursor.moveToNext()) {
            val id = photoCursor.getLong(idColumn)
            val uri = buildPhotoUri(id)
            // The same content uri serves as id, preview and url.
            photos += UploadPhoto(
                photoId = uri.toString(),
                previewUrl = uri.toString(),
                url = uri.toString(),
            )
            maxCount--
        }
        // True only when a full page of 30 was read; it is passed as PhotoList's second argument,
        // so a last page of exactly 30 rows leads to one more call that returns an empty page with
        // false.
        val isLast = maxCount == 0

        logTrace("loadMorePhotosInternal photos size = ${photos.size}")

        return Result.Success(PhotoList(photos, isLast))
    }

    fun buildPhotoUri(
        id: Long
    ) = ContentUris.withAppendedId(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        id
    )

    /**
     * Closes and drops the cursor so that the next loadPhotos queries again, using whatever album
     * is current at that time.
     */
    override fun clearSourceData() {
        cursor?.close()
        cursor = null
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any query still running with the shared signal before the cursor is closed.
        cancellationSignal.cancel()
        cursor?.close()
        cursor = null
    }
}
