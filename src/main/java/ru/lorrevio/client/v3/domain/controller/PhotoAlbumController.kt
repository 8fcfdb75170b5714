/*
 * Exposes photo and album operations as callback-driven calls. Each public method asks
 * networkManager for a request with a freshly built listener, then hands the request and the
 * caller's callback to bindAndExecute. Each listener is an anonymous ControllerApiResponse that
 * finds the caller's callback lazily and maps handleResponse and processError onto that callback's
 * typed methods. Most listeners forward only errors that are not resolvable, and a few error types
 * go to dedicated callback methods. File uploads check that the file exists and is readable before
 * any request is built.
 */
package ru.lorrevio.client.v3.domain.controller

import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.model.api.IAlbum
import ru.lorrevio.client.model.api.IPhotoHolder
import ru.lorrevio.client.model.photo.SocialPostPhoto
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IAlbums
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.IOmniAlbumList
import ru.lorrevio.client.v2.network.api.data.holder.IIdHolder
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6
import ru.lorrevio.client.v2.utils.logTraceGroup

@Singleton
class PhotoAlbumController @Inject constructor(
        val networkManager: MambaNetworkCallsManager,
        val accountGateway:IAccountGateway) : BaseController() {

    companion object {
        /**
         * Equals the simple class name and is also used for logging by GetPhotosForAlbumListener.
         */
        val TAG = PhotoAlbumController::class.java.simpleName
    }

    /**
     * The album list reaches callback.onListLoaded through createGetAlbumsListener.
     */
    fun getAlbums(anketaId: Long, callback: Callbacks.DataListCallback<IAlbum>) {
        bindAndExecute(networkManager.getAlbums(anketaId, true, 10000, createGetAlbumsListener()), callback)
    }

    fun deletePhoto(photoId: Long, callback: Callbacks.PhotoDeleteCallback) {
        bindAndExecute(networkManager.deletePhoto(photoId, createDeletePhotoListener()), callback)
    }

    fun makePhotoAsMainInAlbum(photoId: Long, callback: Callbacks.ApiCallback) {
        bindAndExecute(networkManager.setMainPhoto(photoId, createMakePhotoAsMainInAlbumListener()), callback)
    }

    fun uploadSocialPhotos(photos: ArrayList<SocialPostPhoto>,
                           albumId: Long,
                           callback: Callbacks.ObjectCallback<IIdHolder>) {
        // Logs under the same "PhotoUpload" group as UploadSocialPhotosCallback, so both steps of
        // a social upload appear together.
        logTraceGroup("PhotoUpload", "Post ${photos.size} social photos to album #${albumId}")
        // The album id is sent as its decimal string, for example 42 becomes "42".
        bindAndExecute(networkManager.uploadSocialPhotos(photos, albumId.toString(), createUploadSocialPhotoListener()),
                callback)
    }

    fun uploadPhoto(file: File, callback: Callbacks.UploadPhotoCallback) {
        // On a missing or unreadable file, no request is built and onError(null) is called at once
        // on the calling thread. The three upload methods share this guard and listener and differ
        // only in the networkManager call.
        if (file.exists() && file.canRead()) {
            bindAndExecute(networkManager.uploadMainPhoto(file, createUploadPhotoListener()), callback)
        } else {
            LogHelper.logDebug(TAG, "File does not exist or cannot be read: ${file.absolutePath}")
            callback.onError(null)
        }
    }

    fun uploadPhotoToAlbum(file: File, albumId: Long, callback: Callbacks.UploadPhotoCallback) {
        if (file.exists() && file.canRead()) {
            // Same guard as uploadPhoto, but the file goes to the album given by albumId.
            bindAndExecute(networkManager.uploadPhoto(file, albumId, createUploadPhotoListener()), callback)
        } else {
            LogHelper.logDebug(TAG, "File does not exist or cannot be read: ${file.absolutePath}")
            callback.onError(null)
        }
    }

    fun uploadPhotoFile(file: File, callback: Callbacks.UploadPhotoCallback) {
        // Same guard again, with the file sent through uploadPhotoToSupport.
        if (file.exists() && file.canRead()) {
            bindAndExecute(networkManager.uploadPhotoToSupport(file, createUploadPhotoListener()), callback)
        } else {
            LogHelper.logDebug(TAG, "File does not exist or cannot be read: ${file.absolutePath}")
            callback.onError(null)
        }
    }

    fun deletePhotos(photoIds: List<String>, callback: Callbacks.ApiCallback) {
        bindAndExecute(networkManager.deletePhotos(photoIds, createDeletePhotosListener()), callback)
    }

    fun deletePhotoFromAlbum(photoId: Long, callback: Callbacks.PhotoDeleteCallback) {
        bindAndExecute(networkManager.undeletePhoto(photoId, createDeletePhotoListener()), callback)
    }

    fun getOmniAlbums(anketaId: Long, offset: Int, limit: Int,
                      callback: Callbacks.OmniAlbumCallback) {
        // Offset and limit are passed on unchanged. Results or emptiness are reported through
        // createGetOmniAlbumListener.
        bindAndExecute(networkManager.getOmniAlbums(anketaId, offset, limit,
                createGetOmniAlbumListener()), callback)
    }

    fun createGetAlbumsListener(): ApiResponseCallback<IAlbums> = object : ControllerApiResponse<IAlbums>() {

        // The lazy lookup runs on first access, so it happens when a result is handled, not when
        // the listener is built before bindAndExecute. The as? cast yields null for a missing or
        // differently typed callback, and then every outcome is skipped silently.
        val callback : Callbacks.DataListCallback<IAlbum>? by lazy {
            findCallback(this) as? Callbacks.DataListCallback<IAlbum>
        }

        override fun processError(processErrorInfo: ProcessErrorInfo) {
            if (!isErrorResolvable) {
                callback?.apply {
                    LogHelper.logDebug(TAG, "Get album error")
                    onError(processErrorInfo)
                }
            }
        }

        override fun handleResponse(responseData: IAlbums?) {
            // A null response gives onListLoaded a null list rather than an empty one.
            callback?.onListLoaded(responseData?.albums)
        }
    }

    fun createDeletePhotoListener(): ControllerApiResponse<RetrofitResponseApi6> = object :
        ControllerApiResponse<RetrofitResponseApi6>() {

            val callback : Callbacks.PhotoDeleteCallback? by lazy {
                findCallback(this) as? Callbacks.PhotoDeleteCallback
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (!isErrorResolvable) {
                    callback?.apply {
                        // Runs only for errors that are not resolvable. Error type 1675735 goes to
                        // onPhotoDeleteFailed without a log, and every other type goes to onError.
                        when (errorType) {
                            1675735 -> {
                                onPhotoDeleteFailed()

                            }
                            else -> {
                                onError(processErrorInfo)

                            }
                        }
                    }
                }
            }

            // The response body is ignored, and success is signalled with no data.
            override fun handleResponse(responseData: RetrofitResponseApi6?) {
                callback?.apply {
                    onSuccess()
                }
            }
        }

    fun createMakePhotoAsMainInAlbumListener(): ApiResponseCallback<IApiData> = object :
        ControllerApiResponse<IApiData>() {

        // Same lazy lookup as the other listeners, typed to ApiCallback.
        val callback : Callbacks.ApiCallback? by lazy {
            findCallback(this) as? Callbacks.ApiCallback
        }

        override fun processError(processErrorInfo: ProcessErrorInfo) {
            if (!isErrorResolvable) {
                callback?.apply {
                    LogHelper.logDebug(TAG, "Make photo as main error")
                    onError(processErrorInfo)
                }
            }
        }

        override fun handleResponse(responseData: IApiData?) {
            callback?.apply {
                // Passes the server message, or null when the response is null, then logs after
                // the callback has returned.
                onSuccess(responseData?.message)
                LogHelper.logWarning(TAG, "Make photo as main success")
            }
        }
    }

    fun createUploadSocialPhotoListener(): ApiResponseCallback<IIdHolder> = object :
        ControllerApiResponse<IIdHolder>() {

        // The unchecked cast cannot verify the generic argument, so only the ObjectCallback type
        // itself is checked.
        val callback : Callbacks.ObjectCallback<IIdHolder>? by lazy {
            findCallback(this) as? Callbacks.ObjectCallback<IIdHolder>
        }

        override fun processError(processErrorInfo: ProcessErrorInfo) {
            if (!isErrorResolvable) {
                callback?.apply {
                    LogHelper.logDebug(TAG, "Upload social photos error")
                    onError(processErrorInfo)
                }
            }
        }

        override fun handleResponse(responseData: IIdHolder?) {
            callback?.onObjectLoaded(responseData)
        }
    }

    fun createUploadPhotoListener(): ApiResponseCallback<IPhotoHolder> = object :
        ControllerApiResponse<IPhotoHolder>() {

        val callback : Callbacks.UploadPhotoCallback? by lazy {
            findCallback(this) as? Callbacks.UploadPhotoCallback
        }

        override fun processError(processErrorInfo: ProcessErrorInfo) {
            // Error type 476 is checked first and goes to onNoPhotoSelected even when resolvable.
            // Error type -5 reaches onError even when resolvable, and any other type does only
            // when it is not resolvable.
            when (errorType) {
                476 -> {
                    callback?.onNoPhotoSelected()
                }
                else -> {
                    if (errorType == -5 || !isErrorResolvable) {
                        callback?.apply {
                            LogHelper.logDebug(TAG, "Upload photo error")
                            onError(processErrorInfo)
                        }
                    }
                }
            }
        }

        override fun handleResponse(responseData: IPhotoHolder?) {
            // The uploaded photo holder, possibly null, is passed to onPhotoUploaded.
            callback?.onPhotoUploaded(responseData)
        }
    }

    fun createGetOmniAlbumListener(): ApiResponseCallback<IOmniAlbumList> = object :
        ControllerApiResponse<IOmniAlbumList>() {

        val callback : Callbacks.OmniAlbumCallback? by lazy {
            findCallback(this) as? Callbacks.OmniAlbumCallback
        }

        override fun processError(processErrorInfo: ProcessErrorInfo) {
            // Error type 5654 goes to onOmniAlbumEmpty whether or not it is resolvable. Other
            // types go to onError only when not resolvable.
            when (errorType) {
                5654 -> {
                    callback?.onOmniAlbumEmpty()
                }
                else -> {
                    if (!isErrorResolvable) {
                        callback?.apply {
                            LogHelper.logDebug(TAG, "Get album error")
                            onError(processErrorInfo)
                        }
                    }
                }
            }
        }

        override fun handleResponse(responseData: IOmniAlbumList?) {
            // The omni-album list is forwarded unchanged, including null.
            callback?.onOmniAlbumLoaded(responseData)
        }
    }

    fun createDeletePhotosListener(): ApiResponseCallback<IApiData> = object :
        ControllerApiResponse<IApiData>() {

        val callback : Callbacks.ApiCallback? by lazy {
            findCallback(this) as? Callbacks.ApiCallback
        }

        override fun processError(processErrorInfo: ProcessErrorInfo) {
            // A bulk delete reports failure through onError only. It has no separate failed-delete
            // path like the single-photo listener.
            if (!isErrorResolvable) {
                callback?.apply {
                    LogHelper.logDebug(TAG, "Delete photos error")
                    onError(processErrorInfo)
                }
            }
        }

        override fun handleResponse(responseData: IApiData?) {
            callback?.apply {
                onSuccess(responseData?.message)
                LogHelper.logWarning(TAG, "Delete photos success!")
            }
        }
    }
}
