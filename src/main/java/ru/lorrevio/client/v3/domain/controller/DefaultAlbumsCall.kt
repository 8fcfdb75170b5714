/*
 * Turns an album-list response into the id of the default album. The first album flagged isDefault
 * is passed to callback.onObjectLoaded. A null response, a list with no flagged album, or an error
 * that is not resolvable all end in callback.onError.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IAlbums
import ru.lorrevio.client.v2.utils.logTrace

class DefaultAlbumsCall protected constructor() :
        BaseController.ControllerApiResponse<IAlbums>() {
    /**
     * Must be assigned before any response or error arrives, because lateinit throws on access
     * otherwise.
     */
    lateinit var callback: Callbacks.ObjectCallback<Long>

    override fun processError(processErrorInfo: ProcessErrorInfo) {
        if (!processErrorInfo.isErrorResolvable) {
            callback!!.onError(processErrorInfo)
        }
    }

    override fun handleResponse(responseData: IAlbums?) {
        if (responseData != null) {
            // The loop returns at the first match, so for albums #5, #7 (default) and #9 (default)
            // only 7 is reported.
            for (album in responseData.albums) {
                if (album.isDefault) {
                    logTrace("Found default album: #" + album.id)
                    callback!!.onObjectLoaded(album.id)
                    return
                }
            }
        }
        // Reached only when nothing was reported, so the callback receives exactly one of
        // onObjectLoaded or onError(null).
        callback!!.onError(null)
    }
}
