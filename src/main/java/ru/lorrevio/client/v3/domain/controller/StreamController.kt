/*
 * Turns stream-related NetworkManager calls into listener callbacks. Each public method creates a
 * response handler, gets the call from networkManager with that handler, then hands the call and
 * the listener to bindAndExecute. When the call finishes, the handler looks its listener up again
 * with findCallback(this) and maps a body, an empty body or an error onto listener methods. Named
 * handlers build on OftenApiResponse or NullableApiResponse, while getStreams and joinToStream use
 * anonymous ControllerApiResponse objects with their own cancellation check. Only glyph sending
 * passes through a shared RateLimiter.
 */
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
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.ResultCallback
import unnamed.GlyphCallback
import unnamed.JoinStreamCallback
import unnamed.Logger
import unnamed.MessageCallback
import unnamed.NetworkManager
import unnamed.RateLimiter
import unnamed.StreamInfoCallback
import unnamed.StreamListCallback
import unnamed.StreamListProvider
import unnamed.StreamSettingsCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback
import unnamed.TimeProvider
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import unnamed.ViewersCallback

/**
 * getStreams and the two stream list settings methods override StreamListProvider; the other
 * methods are public members of this class only.
 */
class StreamController(
    private val networkManager: NetworkManager
) : BaseController(), StreamListProvider {

    /**
     * There is one limiter per controller, so every sendGlyph call shares the same budget whatever
     * the stream or glyph; it reads time from the default TimeProvider.
     */
    private val rateLimiter = RateLimiter(TimeProvider.getDefault(), MAX_CALLS_PER_INTERVAL, RATE_LIMIT_MS)

    /**
     * Offset and limit pass straight through to networkManager, and the list arrives through
     * onStreamListLoaded.
     */
    override fun getStreams(offset: Int, limit: Int, callback: StreamListCallback) {
        val apiCall = networkManager.getStreamList(offset, limit, object :
            ControllerApiResponse<IStreamList>() {
            // by lazy defers findCallback until the first response or error, by which time
            // bindAndExecute below has registered the listener; an eager lookup here would run
            // before registration. The result is then cached for this handler.
            private val storedCallback by lazy { findCallback<StreamListCallback>(this) }
            override fun handleResponse(responseData: IStreamList?) {
                // With no registered listener the response is dropped and no listener method is
                // called.
                storedCallback?.let {
                    // A successful response with no body is reported as an error with null details.
                    if (responseData != null) {
                        it.onStreamListLoaded(responseData)
                    } else {
                        it.onError(null)
                    }
                }
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                // Errors after cancellation are dropped; handleResponse has no such check and
                // still forwards data if the stored callback is present.
                if (errorType != ApiError.CANCELLED) {
                    storedCallback?.onError(processErrorInfo)
                }
            }
        })
        // Registration must come after the network call is created, because findCallback
        // looks the listener up by the response callback registered here.
        bindAndExecute(apiCall, callback)
    }

    override fun loadStreamListSettings(callback: StreamSettingsCallback) {
        // The typed handler passes the settings response unchanged to onSettingsLoaded.
        val apiCall = networkManager.getStreamListSettings(StreamListSettingsCallback())
        bindAndExecute(apiCall, callback)
    }

    override fun saveStreamListSettings(settings: IStreamListSettings, callback: ApiCallback) {
        // The sort type is unwrapped to its type value before sending, while age range and gender
        // are passed as they are.
        val apiCall = networkManager.saveStreamListSettings(
            settings.sortType.type,
            settings.ageRange,
            settings.gender,
            StreamFiltersSaveCallback()
        )
        bindAndExecute(apiCall, callback)
    }

    //region Stream

    private inner class StreamListSettingsCallback : OftenApiResponse<GetStreamListSettingsResponse, StreamSettingsCallback>() {
        override fun getCallback(): StreamSettingsCallback? {
            return findCallback(this)
        }

        override fun onResponse(responseData: GetStreamListSettingsResponse, callback: StreamSettingsCallback) {
            Logger.debug(this, "Stream filters get success")
            callback.onSettingsLoaded(responseData)
        }

        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: StreamSettingsCallback) {
            Logger.debug(this, "Error while get stream filters")
            callback.onError(processErrorInfo)
        }
    }

    /**
     * Built on NullableApiResponse, so a save reply with a body and one without both end in
     * onSuccess(null).
     */
    private inner class StreamFiltersSaveCallback : NullableApiResponse<IApiData, ApiCallback>() {
        override fun getCallback(): ApiCallback? {
            return findCallback(this)
        }

        override fun onResponse(responseData: IApiData, callback: ApiCallback) {
            Logger.debug(this, "Stream filters save success")
            callback.onSuccess(null)
        }

        override fun handleNullResponse(callback: ApiCallback) {
            Logger.debug(this, "Stream filters save success")
            callback.onSuccess(null)
        }

        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ApiCallback) {
            Logger.debug(this, "Error while save stream filters")
            callback.onError(processErrorInfo)
        }
    }

    //endregion

    //region Stream info

    fun getStreamFullInfo(callback: StreamInfoCallback) {
        // The request takes no stream id here; only the handler is passed to networkManager.
        val apiCall = networkManager.getStreamFullInfo(StreamFullInfoCallback())
        bindAndExecute(apiCall, callback)
    }

    /**
     * StreamAccessCallback has the same shape: both load IStreamFullInfo and map the same error
     * codes onto listener methods.
     */
    private inner class StreamFullInfoCallback : OftenApiResponse<IStreamFullInfo, StreamInfoCallback>() {
        override fun getCallback(): StreamInfoCallback? {
            return findCallback(this)
        }

        override fun onResponse(responseData: IStreamFullInfo, callback: StreamInfoCallback) {
            callback.onStreamInfoLoaded(responseData)
        }

        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: StreamInfoCallback) {
            // errorType selects the outcome: 80 goes to onNoStreamAccess, 1678 passes errorMessage
            // to onStreamRestricted, and every other value reaches onError with the full error
            // info.
            when (errorType) {
                80 -> callback.onNoStreamAccess()
                1678 -> callback.onStreamRestricted(errorMessage)
                else -> callback.onError(processErrorInfo)
            }
        }
    }

    fun changeAccessType(accessType: StreamAccessType, price: Int, callback: StreamInfoCallback) {
        // The handler comes first, then the access type and price; a successful change reports the
        // updated stream info through onStreamInfoLoaded, just as a fresh load would.
        val apiCall = networkManager.setStreamAccessType(StreamAccessCallback(), accessType, price)
        bindAndExecute(apiCall, callback)
    }

    private inner class StreamAccessCallback : OftenApiResponse<IStreamFullInfo, StreamInfoCallback>() {
        override fun getCallback(): StreamInfoCallback? {
            return findCallback(this)
        }

        override fun onResponse(responseData: IStreamFullInfo, callback: StreamInfoCallback) {
            callback.onStreamInfoLoaded(responseData)
        }

        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: StreamInfoCallback) {
            // This is the same code mapping as StreamFullInfoCallback; keep the two in step so
            // that access changes and info loads report failures alike.
            when (errorType) {
                80 -> callback.onNoStreamAccess()
                1678 -> callback.onStreamRestricted(errorMessage)
                else -> callback.onError(processErrorInfo)
            }
        }
    }

    fun stopStream(callback: ApiSuccessCallback) {
        // Stopping takes no arguments besides the handler.
        val apiCall = networkManager.stopStream(StreamCloseCallback())
        bindAndExecute(apiCall, callback)
    }

    /**
     * The body type is Void, so the stop reply is not read and both the body path and the
     * empty-body path map to onSuccess.
     */
    private inner class StreamCloseCallback : NullableApiResponse<Void, ApiSuccessCallback>() {
        override fun getCallback(): ApiSuccessCallback? {
            return findCallback(this)
        }

        override fun onResponse(responseData: Void, callback: ApiSuccessCallback) {
            callback.onSuccess()
        }

        override fun handleNullResponse(callback: ApiSuccessCallback) {
            callback.onSuccess()
        }

        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ApiSuccessCallback) {
            callback.onError(processErrorInfo)
        }
    }

    fun joinToStream(streamId: Int, callback: JoinStreamCallback) {
        val apiCall =
            networkManager.joinStream(object : ControllerApiResponse<IStreamFullInfo>() {
                // This is the same deferred lookup as in getStreams, for the JoinStreamCallback
                // registered below.
                private val storedCallback by lazy { findCallback<JoinStreamCallback>(this) }

                override fun processError(processErrorInfo: ProcessErrorInfo) {
                    // The cancellation check comes first, so a cancelled join never reaches
                    // onJoinRejected or onError.
                    if (errorType != ApiError.CANCELLED) {
                        storedCallback?.let {
                            // Error code 405 becomes onJoinRejected; every other code goes to
                            // onError with the full error info.
                            if (errorType == 405) {
                                it.onJoinRejected()
                            } else {
                                it.onError(processErrorInfo)
                            }
                        }
                    }
                }

                // A join reply with no stream info is reported as onError(null), as getStreams
                // does for an empty list reply.
                override fun handleResponse(streamFullInfo: IStreamFullInfo?) {
                    storedCallback?.let {
                        if (streamFullInfo != null) {
                            it.onJoined(streamFullInfo)
                        } else {
                            it.onError(null)
                        }
                    }
                }
            }, streamId)
        bindAndExecute(apiCall, callback)
    }

    //endregion

    //region chat

    fun sendMessage(streamId: Int, text: String, callback: MessageCallback) {
        // The message type is always sent as the literal regular, and the text is passed
        // unchanged.
        val apiCall = networkManager.sendStreamMessage(SendMessageCallback(), streamId, text, "regular")
        bindAndExecute(apiCall, callback)
    }

    private inner class SendMessageCallback : NullableApiResponse<IApiData, MessageCallback>() {
        override fun getCallback(): MessageCallback? {
            return findCallback(this)
        }

        override fun onResponse(responseData: IApiData, callback: MessageCallback) {
            callback.onSuccess()
        }

        override fun handleNullResponse(callback: MessageCallback) {
            callback.onSuccess()
        }

        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: MessageCallback) {
            // Code 136 becomes onMessageRejected without error details; other codes reach onError.
            when (errorType) {
                136 -> callback.onMessageRejected()
                else -> callback.onError(processErrorInfo)
            }
        }
    }

    //endregion

    //region user actions in chat

    fun sendGlyph(streamId: Int, glyph: Glyph, callback: GlyphCallback) {
        // When the limiter refuses, the glyph is dropped: no request is made and the callback is
        // never invoked, so the caller gets no signal.
        if (!rateLimiter.tryAcquire()) {
            return
        }
        val apiCall = networkManager.sendStreamGlyph(SetGlyphCallback(), streamId, glyph)
        bindAndExecute(apiCall, callback)
    }

    private inner class SetGlyphCallback : NullableApiResponse<IApiData, GlyphCallback>() {
        override fun getCallback(): GlyphCallback? {
            return findCallback(this)
        }

        override fun onResponse(responseData: IApiData, callback: GlyphCallback) {
            callback.onSuccess()
        }

        override fun handleNullResponse(callback: GlyphCallback) {
            callback.onSuccess()
        }

        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: GlyphCallback) {
            callback.onError(processErrorInfo)
        }
    }

    //endregion

    //region stream viewers

    fun getStreamViewers(streamId: Int, page: Int, pageSize: Int, callback: ViewersCallback) {
        // networkManager takes pageSize before page, the reverse of this method's parameters;
        // swapping them would fetch the wrong slice.
        val apiCall = networkManager.getStreamViewers(streamId, pageSize, page, StreamViewersCallback())
        bindAndExecute(apiCall, callback)
    }

    private inner class StreamViewersCallback : OftenApiResponse<IStreamViewers, ViewersCallback>() {
        override fun getCallback(): ViewersCallback? {
            return findCallback(this)
        }

        override fun onResponse(responseData: IStreamViewers, callback: ViewersCallback) {
            callback.onViewersLoaded(responseData)
        }

        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ViewersCallback) {
            callback.onError(processErrorInfo)
        }
    }

    //endregion

    fun getActiveUserStream(userId: Int, callback: ResultCallback<ActiveUserStreamResponse>) {
        // The handler comes first, then userId; on success the whole ActiveUserStreamResponse is
        // handed on, and its streamId may be null.
        val apiCall = networkManager.getActiveUserStream(ActiveUserStreamCallback(), userId)
        bindAndExecute(apiCall, callback)
    }

    private inner class ActiveUserStreamCallback : OftenApiResponse<ActiveUserStreamResponse, ResultCallback<ActiveUserStreamResponse>>() {
        override fun getCallback(): ResultCallback<ActiveUserStreamResponse>? {
            // The cast is unchecked for the generic type argument; it relies on bindAndExecute
            // having stored a ResultCallback of this response type.
            return findCallback(this)
        }

        override fun onResponse(responseData: ActiveUserStreamResponse, callback: ResultCallback<ActiveUserStreamResponse>) {
            callback.onSuccess(responseData)
        }

        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ResultCallback<ActiveUserStreamResponse>) {
            callback.onError(processErrorInfo)
        }
    }

    companion object {
        /**
         * Both values are passed to the RateLimiter constructor, MAX_CALLS_PER_INTERVAL before
         * RATE_LIMIT_MS; the limiter decides how they are applied.
         */
        private const val RATE_LIMIT_MS = 1_000
        private const val MAX_CALLS_PER_INTERVAL = 3
    }
}
