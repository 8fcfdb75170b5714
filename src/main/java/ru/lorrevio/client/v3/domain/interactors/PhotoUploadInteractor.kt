/*
 * Starts background photo uploads by building a WorkManager request from the cropped photos. Only
 * when a request is produced does it tell the upload repository how many photos are starting and
 * enqueue the work.
 */
package ru.lorrevio.client.v3.domain.interactors

import androidx.work.WorkManager
import javax.inject.Inject
import ru.lorrevio.client.repository_module.photo.UploadPhotoRepository
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.mvp.photoupload.model.UploadPhotoWorker
import ru.lorrevio.client.v3.ui.content.model.CropPhotoNullSafety

class PhotoUploadInteractor @Inject constructor(
    var workManager: WorkManager,
    private val uploadPhotoRepository: UploadPhotoRepository
) {

    companion object

    fun uploadPhotos(
        cropPhotos: List<CropPhotoNullSafety>,
        albumId: Long,
        isSupport: Boolean,
        isCropRequired: Boolean
    ) {
        logTrace(
            "uploadPhotos, size = ${cropPhotos.size}, albumId = $albumId, isSupport = $isSupport, isCropRequired = $isCropRequired"
        )
        val request = UploadPhotoWorker.buildWorkRequest(cropPhotos, albumId, isSupport, isCropRequired)
        // A null request means nothing is enqueued and the repository never hears of a start.
        if (request == null) return
        // Reported before enqueueing, using the count of photos passed in, for example 3 for three
        // cropped photos.
        uploadPhotoRepository.onUploadPhotosStarted(cropPhotos.size)
        workManager.enqueue(request)
    }
}
