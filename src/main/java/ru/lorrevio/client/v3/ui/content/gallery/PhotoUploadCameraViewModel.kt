/*
 * Drives photo upload for a single camera-captured image instead of a gallery. It reports one
 * default album and no photos, and turns off photo loading. On initialization it registers the
 * given Uri as an upload photo and publishes it as the crop target. onInitialize must run before
 * anything reads photoUri or photo, since both are lateinit.
 */
package ru.lorrevio.client.v3.ui.content.gallery

import android.net.Uri
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadInteractor
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.content.model.CropPhoto
import ru.lorrevio.client.v3.ui.content.model.UploadAlbum
import ru.lorrevio.client.v3.ui.content.model.UploadPhoto
import ru.lorrevio.client.v3.ui.content.shared.BasePhotoUploadViewModel

class PhotoUploadCameraViewModel @Inject constructor(
    photoUploadInteractor: PhotoUploadInteractor,
    sessionSettingsGateway: SessionSettingsGateway
) : BasePhotoUploadViewModel<Uri>(photoUploadInteractor, sessionSettingsGateway) {

    private lateinit var photoUri: Uri
    private lateinit var photo: UploadPhoto

    override fun shouldLoadPhotos(): Boolean = false

    override suspend fun loadAlbums(): Result.Success<AlbumListState> {
        return Result.Success(
            AlbumListState(
                albums = listOf(UploadAlbum.defaultAlbum),
                false
            )
        )
    }

    /**
     * Always empty; the photo arrives only through onInitialize.
     */
    override suspend fun loadPhotos(): Result.Success<PhotoList> {
        return Result.Success(PhotoList(emptyList(), false))
    }

    override fun clearSourceData() {}

    override fun onInitialize(savedStateRegistryOwner: SavedStateRegistryOwner, param: Uri) {
        photoUri = param
        // The Uri string fills all three UploadPhoto fields, so photoId equals the Uri text, and
        // getCropRect is looked up by it.
        photo = UploadPhoto(param.toString(), param.toString(), param.toString())
        uploadPhotos.add(photo)
        mutableStateFlow.update {
            it.copy(
                cropPhoto = CropPhoto(
                    photo = photo,
                    cropRect = getCropRect(photo.photoId)
                )
            )
        }
    }
}
