// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
// Plain stand-in for the factory of calls: the calls media engine (signaling, WebRTC peer
// connections) is not part of this build, so every call or answer it is asked for fails through the
// params' onError with MediaEngineUnavailableException, and no Conversation is ever prepared.
package ru.ok.android.externcalls.sdk

import android.content.Context
import ru.ok.android.externcalls.analytics.CallAnalyticsSender
import ru.ok.android.externcalls.sdk.factory.AnswerCallParams
import ru.ok.android.externcalls.sdk.factory.OutgoingCallParams
import ru.ok.android.sdk.api.OkApi
import ru.ok.android.webrtc.RTCLog

class ConversationFactory(
    val api: OkApi,
    val context: Context,
    val appName: String,
) {
    val analyticsSender = CallAnalyticsSender()

    private var logger: RTCLog = RTCLog.NoOp.INSTANCE

    fun setLogger(logger: RTCLog) {
        this.logger = logger
    }

    fun call(block: (OutgoingCallParams.Builder) -> OutgoingCallParams) {
        val params = block(OutgoingCallParams.Builder())
        fail(params.onError)
    }

    fun answer(block: AnswerCallParams.Builder.() -> AnswerCallParams) {
        val params = AnswerCallParams.Builder().block()
        fail(params.onError)
    }

    private fun fail(onError: (Throwable) -> Unit) {
        val error = MediaEngineUnavailableException()
        logger.log(TAG, error.message.orEmpty())
        onError(error)
    }

    class MediaEngineUnavailableException : IllegalStateException("The calls media engine is not part of this build")

    companion object {
        private const val TAG = "ConversationFactory"

        @Volatile
        private var initParams: ConversationFactoryInitParams? = null

        @Volatile
        private var obsoleteStatisticsEnabled = true

        @JvmStatic
        fun disableObsoleteStatistics() {
            obsoleteStatisticsEnabled = false
        }

        @JvmStatic
        fun init(params: ConversationFactoryInitParams) {
            initParams = params
        }
    }
}
