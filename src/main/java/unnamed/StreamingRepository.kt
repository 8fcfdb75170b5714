package unnamed

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.model.api.IStreamFullInfo
import ru.lorrevio.client.model.api.StreamAccessType
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.StreamController

/**
 * The user's own broadcast: it starts one with an access type and price, reopens the one already
 * running, and stops it. While a broadcast runs, [isOwn] is true.
 */
@Singleton
class StreamingRepository @Inject constructor(
    private val streamController: StreamController,
) {

    private var ownStream: IStreamFullInfo? = null

    fun isOwn(): Boolean = ownStream != null

    /** Loads the running broadcast again. */
    fun openOwn(callback: StreamInfoCallback) {
        streamController.getStreamFullInfo(remembering(callback))
    }

    /** Starts a broadcast with [accessType]; [accessValue] is its price. */
    fun openStream(accessType: StreamAccessType, accessValue: Int, callback: StreamInfoCallback) {
        streamController.changeAccessType(accessType, accessValue, remembering(callback))
    }

    /** Forgets the broadcast without a request, after the server has deleted it. */
    fun closeAll() {
        ownStream = null
    }

    fun leaveStream(callback: Callbacks.ApiSuccessCallback) {
        ownStream = null
        streamController.stopStream(callback)
    }

    private fun remembering(callback: StreamInfoCallback) = object : StreamInfoCallback {
        override fun onStreamInfoLoaded(streamFullInfo: IStreamFullInfo) {
            ownStream = streamFullInfo
            callback.onStreamInfoLoaded(streamFullInfo)
        }

        override fun onNoStreamAccess() = callback.onNoStreamAccess()

        override fun onStreamRestricted(details: String?) = callback.onStreamRestricted(details)

        override fun onError(errorInfo: ProcessErrorInfo?) = callback.onError(errorInfo)
    }
}
