/*
 * Requests featured photos and sends photo ratings through NetworkManager, delivering results to a
 * ResultCallback. Each request builds a fresh listener, passes it to the network call, then
 * bindCall links that call to the caller's callback. The listeners later recover the callback with
 * findCallback(this), so the lookup relies on the listener being the one given to the bound call.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.network.api.data.IFeaturedPhotos
import ru.lorrevio.client.v2.network.api.data.IRatingFeaturedRatio
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import unnamed.ResultCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.NetworkManager
import unnamed.ResponseListener

class FeaturePhotoController(
    private val networkManager: NetworkManager,
    private val accountGateway: IAccountGateway,
    private val analyticsManager: AnalyticsManager
) : BaseController() {

    companion object {
        private val TAG: String = javaClass.simpleName
    }

    fun getFeaturedPhotos(callback: ResultCallback<IFeaturedPhotos>) {
        val listener = FeaturedPhotosListener()
        val apiCall = networkManager.getFeaturedPhotos(listener)
        bindCall(apiCall, callback)
    }

    /**
     * Оценка фото
     */
    fun ratePhoto(photoId: Long, callback: ResultCallback<IRatingFeaturedRatio>) {
        val listener: ResponseListener<IRatingFeaturedRatio> = createArchivePhotosListener()
        val apiCall = networkManager.getRatingFeaturedRatio(photoId, listener)
        bindCall(apiCall, callback)
    }

    /**
     * Passes results and errors straight through, and getCallback repeats the findCallback lookup
     * each time it is invoked.
     */
    inner class FeaturedPhotosListener
        : BaseController.CallbackListener<IFeaturedPhotos, ResultCallback<IFeaturedPhotos>>() {

        override fun handleResponse(
            responseData: IFeaturedPhotos,
            callback: ResultCallback<IFeaturedPhotos>
        ) {
            callback.onResponse(responseData)
        }

        override fun handleError(
            processErrorInfo: ProcessErrorInfo,
            callback: ResultCallback<IFeaturedPhotos>
        ) {
            callback.onError(processErrorInfo)
        }

        override fun getCallback(): ResultCallback<IFeaturedPhotos>? {
            return findCallback(this) as ResultCallback<IFeaturedPhotos>?
        }

    }

    /**
     * Unlike FeaturedPhotosListener, this listener reports success through onDataReceived, may
     * pass a null payload, and stays silent on errors once cancelled.
     */
    fun createArchivePhotosListener(): ResponseListener<IRatingFeaturedRatio> =
        object : BaseController.BaseListener<IRatingFeaturedRatio>() {

            override fun handleResponse(responseData: IRatingFeaturedRatio?) {
                storedCallback?.onDataReceived(responseData)
            }

            override fun handleError(processErrorInfo: ProcessErrorInfo) {
                if (!isCancelled()) {
                    storedCallback?.onError(processErrorInfo)
                }
            }

            // Callback bound to this listener, looked up on first use
            val storedCallback: ResultCallback<IRatingFeaturedRatio>? by lazy {
                // The safe cast yields null when no callback of this type is bound, and lazy
                // caches that null, so both handlers then skip delivery.
                findCallback(this) as? ResultCallback<IRatingFeaturedRatio>
            }
        }
}
