/*
 * Checks whether a user has a photo awaiting moderation by loading their albums through
 * PhotoAlbumController and reporting the outcome through a three-way Callback.
 * checkAlbumsForModeration starts the asynchronous load, and checkModeratingPhotos scans photo
 * statuses in the loaded list. The log helpers write under the PhotoBeggar group and are public so
 * LoadProfileCallback can log under the same group.
 */
package ru.lorrevio.client.v3.domain.interactors

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.model.api.IAlbum
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController
import ru.lorrevio.client.v3.domain.controller.ProfileController

/**
 * Интерактор для проверки заливки дефотного аватара и фото, отправленные на модерацию.
 */
@Singleton
class HasMainPhotoInteractor @Inject constructor(
    private val profileController: ProfileController,
    private val photoAlbumController: PhotoAlbumController,
    private val accountGateway: IAccountGateway
) {

    fun logInfo(message: String) {
        logTraceGroup("PhotoBeggar", message)
    }

    fun logError(message: String) {
        logDebugGroup("PhotoBeggar", message)
    }

    /**
     * Returns null for a null list, true at the first photo whose status contains moderating in
     * any letter case, else false; a status "Moderating" matches, a null status does not.
     */
    fun checkModeratingPhotos(albums: List<IAlbum>?): Boolean? {
        albums ?: return null

        for (album in albums) {
            val photos = album.photos
            if (photos.isEmpty()) {
                continue
            }
            for (photo in photos) {
                if (photo.status?.contains("moderating", ignoreCase = true) == true) {
                    return true
                }
            }
        }

        return false
    }

    fun checkAlbumsForModeration(profileId: Long, callback: Callback) {
        photoAlbumController.getAlbums(profileId, object : Callbacks.DataListCallback<IAlbum> {
            override fun onListLoaded(albums: MutableList<IAlbum>?) {
                // A null list gives null, which is not true, so it is reported as no moderating
                // photos rather than as a failure.
                if (checkModeratingPhotos(albums) == true) {
                    logInfo("User has moderating photos.")
                    callback.onHasModerationPhotos()
                } else {
                    logInfo("User has no photos on moderation.")
                    callback.onNoModerationPhotos()
                }
            }

            // Every load error maps to onFailure; the error info is not passed on.
            override fun onError(info: ProcessErrorInfo?) {
                logError("Failed to get albums.")
                callback.onFailure()
            }
        })
    }

    /**
     * Each album load result ends in exactly one of these calls.
     */
    interface Callback {
        fun onFailure()
        fun onNoModerationPhotos()
        fun onHasModerationPhotos()
    }
}
