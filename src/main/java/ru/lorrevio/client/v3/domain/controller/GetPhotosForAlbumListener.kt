/*
 * Forwards an album-holder response, or an error that is not resolvable, to a callback held in a
 * Lazy wrapper. The callback is resolved only when a result is first handled. If it resolves to
 * null, results are silently dropped.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.holder.IAlbumHolder

class GetPhotosForAlbumListener protected constructor() :
        BaseController.ControllerApiResponse<IAlbumHolder>() {
    /**
     * lateinit, so it must be set before handleResponse or processError runs.
     */
    lateinit var callback: Lazy<Callbacks.ObjectCallback<IAlbumHolder>?>

    val currentCallback: Callbacks.ObjectCallback<IAlbumHolder>?
        get() = callback.value

    override fun processError(processErrorInfo: ProcessErrorInfo) {
        // Resolvability is read from the base class here, not from processErrorInfo as
        // DefaultAlbumsCall does.
        if (!isErrorResolvable) {
            currentCallback?.apply {
                LogHelper.logDebug(PhotoAlbumController.TAG, "Get photos error")
                onError(processErrorInfo)
            }
        }
    }

    override fun handleResponse(responseData: IAlbumHolder?) {
        // A null response is passed on as null rather than turned into an error.
        currentCallback?.onObjectLoaded(responseData)
    }
}
