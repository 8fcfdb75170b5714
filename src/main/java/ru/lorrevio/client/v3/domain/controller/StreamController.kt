package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.model.api.Glyph
import ru.lorrevio.client.model.api.IStreamFullInfo
import ru.lorrevio.client.model.api.IStreamListSettings
import ru.lorrevio.client.model.api.StreamAccessType
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.stream.IStreamList
import ru.lorrevio.client.v2.network.api.data.stream.IStreamViewers
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ActiveUserStreamResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetStreamListSettingsResponse

import ru.lorrevio.client.v2.network.api.error.ApiError
import unnamed.ResultCallback as DataCallback
import unnamed.GlyphCallback
import unnamed.JoinStreamCallback
import unnamed.Logger as Logger2
import unnamed.MessageCallback
import unnamed.NetworkManager
import unnamed.RateLimiter
import unnamed.StreamInfoCallback
import unnamed.StreamListCallback
import unnamed.StreamListProvider
import unnamed.StreamSettingsCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback as SuccessCallback
import unnamed.TimeProvider
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback as UpdateLocationCallback
import unnamed.ViewersCallback

class StreamController(
    private val networkManager: NetworkManager
) : BaseController(), StreamListProvider {

    /**
     * One limiter per controller instance; it is shared by every sendGlyph call regardless of
     * stream id.
     */
    private val rateLimiter = RateLimiter(TimeProvider.getDefault(), MAX_CALLS_PER_INTERVAL, RATE_LIMIT_MS)

    override fun getStreams(offset: Int, limit: Int, callback: StreamListCallback) {
        val apiCall = networkManager.getStreamList(offset, limit, object :
            ControllerCallback<IStreamList?>() {
            // Resolved lazily on first use, so the stored callback is looked up only once the call
            // has been registered below and the response arrives.
            private val storedCallback by lazy { getStoredCallback(this) as? StreamListCallback }
            override fun onData(data: IStreamList?) {
                storedCallback?.onStreamListLoaded(data)
            }

            override fun onError(processErrorInfo: ApiError) {
                // Errors after cancellation are dropped; onData has no such check and still
                // forwards data if the stored callback is present.
                if (!isCanceled()) {
                    storedCallback?.onError(processErrorInfo)
                }
            }
        })
        // Registration must come after the network call is created, because getStoredCallback
        // looks the listener up by the response callback registered here.
        registerCall(apiCall, callback)
    }

    override fun loadStreamListSettings(callback: StreamSettingsCallback) {
        val apiCall = networkManager.getStreamListSettings(StreamListSettingsCallback())
        registerCall(apiCall, callback)
    }

    override fun saveStreamListSettings(settings: IStreamListSettings, callback: SuccessCallback) {
        val apiCall = networkManager.saveStreamListSettings(
            settings.sortType.type,
            settings.ageRange,
            settings.gender,
            StreamFiltersSaveCallback()
        )
        registerCall(apiCall, callback)
    }

    //region Stream

    private inner class StreamListSettingsCallback : ResponseCallback<GetStreamListSettingsResponse, StreamSettingsCallback>() {
        override fun getCallback(): StreamSettingsCallback? {
            return getStoredCallback(this) as StreamSettingsCallback?
        }

        override fun onSuccess(responseData: GetStreamListSettingsResponse, callback: StreamSettingsCallback) {
            Logger2.debug(this, "Stream filters get success")
            callback.onSettingsLoaded(responseData)
        }

        override fun onError(processErrorInfo: ApiError, callback: StreamSettingsCallback) {
            Logger2.debug(this, "Error while get stream filters")
            callback.onError(processErrorInfo)
        }
    }

    private inner class StreamFiltersSaveCallback : NullableResponseCallback<IApiData, SuccessCallback>() {
        override fun getCallback(): SuccessCallback? {
            return getStoredCallback(this) as SuccessCallback?
        }

        override fun onSuccess(responseData: IApiData, callback: SuccessCallback) {
            Logger2.debug(this, "Stream filters save success")
            // Both a body and an empty response count as a saved result; the body is ignored and
            // the caller always receives null.
            callback.onSuccess(null)
        }

        override fun onSuccessEmpty(callback: SuccessCallback) {
            Logger2.debug(this, "Stream filters save success")
            callback.onSuccess(null)
        }

        override fun onError(processErrorInfo: ApiError, callback: SuccessCallback) {
            Logger2.debug(this, "Error while save stream filters")
            callback.onError(processErrorInfo)
        }
    }

    //endregion

    //region Stream info

    fun getStreamFullInfo(callback: StreamInfoCallback) {
        val apiCall = networkManager.getStreamFullInfo(StreamFullInfoCallback())
        registerCall(apiCall, callback)
    }

    private inner class StreamFullInfoCallback : ResponseCallback<IStreamFullInfo, StreamInfoCallback>() {
        override fun getCallback(): StreamInfoCallback? {
            return getStoredCallback(this) as StreamInfoCallback?
        }

        override fun onSuccess(responseData: IStreamFullInfo, callback: StreamInfoCallback) {
            callback.onStreamInfoLoaded(responseData)
        }

        override fun onError(processErrorInfo: ApiError, callback: StreamInfoCallback) {
            // Code 80 is reported as no access and 1678 as a restriction carrying the error
            // details; every other code goes to the generic error path.
            when (getErrorCode()) {
                80 -> callback.onNoStreamAccess()
                1678 -> callback.onStreamRestricted(getErrorDetails())
                else -> callback.onError(processErrorInfo)
            }
        }
    }

    fun changeAccessType(accessType: StreamAccessType, price: Int, callback: StreamInfoCallback) {
        val apiCall = networkManager.setStreamAccessType(StreamAccessCallback(), accessType, price)
        registerCall(apiCall, callback)
    }

    private inner class StreamAccessCallback : ResponseCallback<IStreamFullInfo, StreamInfoCallback>() {
        override fun getCallback(): StreamInfoCallback? {
            return getStoredCallback(this) as StreamInfoCallback?
        }

        override fun onSuccess(responseData: IStreamFullInfo, callback: StreamInfoCallback) {
            callback.onStreamInfoLoaded(responseData)
        }

        override fun onError(processErrorInfo: ApiError, callback: StreamInfoCallback) {
            // Same error-code mapping as for loading full info, since both responses carry the
            // stream full info.
            when (getErrorCode()) {
                80 -> callback.onNoStreamAccess()
                1678 -> callback.onStreamRestricted(getErrorDetails())
                else -> callback.onError(processErrorInfo)
            }
        }
    }

    fun stopStream(callback: UpdateLocationCallback) {
        val apiCall = networkManager.stopStream(StreamCloseCallback())
        registerCall(apiCall, callback)
    }

    private inner class StreamCloseCallback : NullableResponseCallback<Void, UpdateLocationCallback>() {
        override fun getCallback(): UpdateLocationCallback? {
            return getStoredCallback(this) as UpdateLocationCallback?
        }

        /**
         * A non-empty and an empty response are treated alike, as plain success.
         */
        override fun onSuccess(responseData: Void, callback: UpdateLocationCallback) {
            callback.onSuccess()
        }

        override fun onSuccessEmpty(callback: UpdateLocationCallback) {
            callback.onSuccess()
        }

        override fun onError(processErrorInfo: ApiError, callback: UpdateLocationCallback) {
            callback.onError(processErrorInfo)
        }
    }

    fun joinToStream(streamId: Int, callback: JoinStreamCallback) {
        val apiCall =
            networkManager.joinStream(object : BaseController.ControllerCallback<IStreamFullInfo>() {
                private val storedCallback by lazy { getStoredCallback(this) as? JoinStreamCallback }

                override fun onError(processErrorInfo: ApiError) {
                    if (!isCanceled()) {
                        storedCallback?.let {
                            // Code 405 is reported as a rejected join rather than a generic error.
                            if (getErrorCode() == 405) {
                                it.onJoinRejected()
                            } else {
                                it.onError(processErrorInfo)
                            }
                        }
                    }
                }

                override fun onData(streamFullInfo: IStreamFullInfo?) {
                    storedCallback?.let {
                        // A successful response with no body is reported as an error with null
                        // details, so callers never get onJoined with null.
                        if (streamFullInfo != null) {
                            it.onJoined(streamFullInfo)
                        } else {
                            it.onError(null)
                        }
                    }
                }
            }, streamId)
        registerCall(apiCall, callback)
    }

    //endregion

    //region chat

    fun sendMessage(streamId: Int, text: String, callback: MessageCallback) {
        // Every message from this method is sent with the "regular" type.
        val apiCall = networkManager.sendStreamMessage(SendMessageCallback(), streamId, text, "regular")
        registerCall(apiCall, callback)
    }

    private inner class SendMessageCallback : NullableResponseCallback<IApiData, MessageCallback>() {
        override fun getCallback(): MessageCallback? {
            return getStoredCallback(this) as MessageCallback?
        }

        override fun onSuccess(responseData: IApiData, callback: MessageCallback) {
            callback.onSuccess()
        }

        override fun onSuccessEmpty(callback: MessageCallback) {
            callback.onSuccess()
        }

        override fun onError(processErrorInfo: ApiError, callback: MessageCallback) {
            when (getErrorCode()) {
                // Code 136 is reported as a rejected message; other codes go to onError.
                136 -> callback.onMessageRejected()
                else -> callback.onError(processErrorInfo)
            }
        }
    }

    //endregion

    //region user actions in chat

    fun sendGlyph(streamId: Int, glyph: Glyph, callback: GlyphCallback) {
        // Calls over the limit return without invoking the callback at all, so the caller gets
        // neither success nor error for a dropped glyph. With the constants below, at most 3
        // glyphs pass per 1000 ms window.
        if (!rateLimiter.tryAcquire()) {
            return
        }
        val apiCall = networkManager.sendStreamGlyph(SetGlyphCallback(), streamId, glyph)
        registerCall(apiCall, callback)
    }

    private inner class SetGlyphCallback : NullableResponseCallback<IApiData, GlyphCallback>() {
        override fun getCallback(): GlyphCallback? {
            return getStoredCallback(this) as GlyphCallback?
        }

        override fun onSuccess(responseData: IApiData, callback: GlyphCallback) {
            callback.onSuccess()
        }

        override fun onSuccessEmpty(callback: GlyphCallback) {
            callback.onSuccess()
        }

        override fun onError(processErrorInfo: ApiError, callback: GlyphCallback) {
            callback.onError(processErrorInfo)
        }
    }

    //endregion

    //region stream viewers

    fun getStreamViewers(streamId: Int, page: Int, pageSize: Int, callback: ViewersCallback) {
        // The network call takes pageSize before page, the reverse of this method's parameters.
        val apiCall = networkManager.getStreamViewers(streamId, pageSize, page, StreamViewersCallback())
        registerCall(apiCall, callback)
    }

    private inner class StreamViewersCallback : ResponseCallback<IStreamViewers, ViewersCallback>() {
        override fun getCallback(): ViewersCallback? {
            return getStoredCallback(this) as ViewersCallback?
        }

        override fun onSuccess(responseData: IStreamViewers, callback: ViewersCallback) {
            callback.onViewersLoaded(responseData)
        }

        override fun onError(processErrorInfo: ApiError, callback: ViewersCallback) {
            callback.onError(processErrorInfo)
        }
    }

    //endregion

    fun getActiveUserStream(userId: Int, callback: DataCallback<ActiveUserStreamResponse>) {
        val apiCall = networkManager.getActiveUserStream(ActiveUserStreamCallback(), userId)
        registerCall(apiCall, callback)
    }

    private inner class ActiveUserStreamCallback : ResponseCallback<ActiveUserStreamResponse, DataCallback<ActiveUserStreamResponse>>() {
        override fun getCallback(): DataCallback<ActiveUserStreamResponse>? {
            // The cast is unchecked for the generic type argument; it relies on registerCall
            // having stored a DataCallback of this response type.
            return getStoredCallback(this) as DataCallback<ActiveUserStreamResponse>?
        }

        override fun onSuccess(responseData: ActiveUserStreamResponse, callback: DataCallback<ActiveUserStreamResponse>) {
            callback.onDataReceived(responseData)
        }

        override fun onError(processErrorInfo: ApiError, callback: DataCallback<ActiveUserStreamResponse>) {
            callback.onError(processErrorInfo)
        }
    }

    companion object {
        /**
         * Length of the rate-limiting window in milliseconds, paired with the call count below.
         */
        private const val RATE_LIMIT_MS = 1_000
        private const val MAX_CALLS_PER_INTERVAL = 3
    }
}
