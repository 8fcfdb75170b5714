/*
 * Releases the recorder when recording is cancelled, logging any failure instead of letting it
 * reach the caller.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.logger.LoggerEdna

internal suspend fun RecordingCallback.releaseRecorderOnCancel() {
    runCatching {
        releaseRecorder()
    }.onFailure {
        LoggerEdna.error("initRecording -> onCancel $it")
    }
}
