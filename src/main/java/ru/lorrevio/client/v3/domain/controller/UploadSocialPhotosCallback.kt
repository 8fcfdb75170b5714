/*
 * Bridges an album-id lookup to a social photo upload. When an id arrives, it starts
 * controller.uploadSocialPhotos with the stored photos and the final callback. Errors from the
 * lookup go straight to that callback. All three lateinit fields must be set before either
 * callback method runs.
 */
package ru.lorrevio.client.v3.domain.controller

import java.util.ArrayList
import ru.lorrevio.client.model.photo.SocialPostPhoto
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.holder.IIdHolder
import ru.lorrevio.client.v2.utils.logTraceGroup

class UploadSocialPhotosCallback : Callbacks.ObjectCallback<Any> {
    lateinit var controller: PhotoAlbumController
    lateinit var photos: ArrayList<SocialPostPhoto>
    lateinit var callback: Callbacks.ObjectCallback<IIdHolder>

    /**
     * Any Number is accepted, so an Int 42 becomes 42L. A value that is not a Number throws
     * ClassCastException.
     */
    override fun onObjectLoaded(id: Any) {
        uploadWithAlbumId((id as Number).toLong())
    }

    override fun onError(processErrorInfo: ProcessErrorInfo?) {
        // The error is passed through unchanged, so the final callback cannot tell a lookup
        // failure from an upload failure.
        callback!!.onError(processErrorInfo)
    }

    /**
     * Can be called directly when the album id is already known, which skips the lookup.
     */
    fun uploadWithAlbumId(albumId: Long) {
        logTraceGroup("PhotoUpload", "Default AlbumdId=$albumId")
        controller.uploadSocialPhotos(photos, albumId, callback)
    }
}
