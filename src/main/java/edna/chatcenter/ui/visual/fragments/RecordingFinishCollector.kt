/*
 * Reacts to each recording-finished signal by passing the recorded voice file on for preview. It
 * logs instead of throwing when the recorder is missing or a step fails.
 */
package edna.chatcenter.ui.visual.fragments

import android.os.Build
import edna.chatcenter.core.logger.LoggerEdna
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal class RecordingFinishCollector(private val fragment: ChatFragment) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        val recorder = fragment.recorder
        if (recorder != null) {
            runCatching {
                // This return leaves emit itself, so a finish that arrives while the fragment is
                // not resumed produces no preview.
                if (fragment.isResumed == false) {
                    return
                }

                val file = File(recorder.voiceFilePath)
                // On Android 10 and above, the file goes straight to the preview. On older
                // versions it is handed to the audio converter, with the fragment as the second
                // argument.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    fragment.addVoiceMessagePreview(file)
                } else {
                    fragment.audioConverter.convertToWav(file, fragment)
                }
            }.onFailure {
                LoggerEdna.error("recorder onFinish ", it)
            }
        } else {
            LoggerEdna.error("error finishing voice message recording")
        }
    }
}
