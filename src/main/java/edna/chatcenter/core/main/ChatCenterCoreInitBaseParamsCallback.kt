package edna.chatcenter.core.main

import edna.chatcenter.core.audio.audioConverter.callback.ILoadCallback
import edna.chatcenter.core.logger.LoggerEdna

/**
 * Only logs the outcome of loading the audio converter; failure is not rethrown.
 */
class ChatCenterCoreInitBaseParamsCallback : ILoadCallback {
    override fun onSuccess() {
        LoggerEdna.info("AndroidAudioConverter was successfully loaded")
    }

    override fun onFailure(error: Exception) {
        LoggerEdna.error("AndroidAudioConverter failed to load", error)
    }
}
