// Stand-in for the missing part of the edna chat center SDK: the voice message button and the
// recorder settings behind it (this stand-in does not record).
package edna.chatcenter.ui.visual.views.recordview

import android.content.Context
import android.media.MediaRecorder
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

fun interface VoiceRecordOnRecordClickListener {
    fun onClick(v: View?)
}

/** While it listens for recording a press records; otherwise a click goes to the listener. */
class VoiceRecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageButton(context, attrs) {
    var isListenForRecord: Boolean = true
        private set
    private var onRecordClickListener: VoiceRecordOnRecordClickListener? = null

    fun setListenForRecord(listen: Boolean) {
        isListenForRecord = listen
    }

    fun setOnRecordClickListener(listener: VoiceRecordOnRecordClickListener?) {
        onRecordClickListener = listener
        setOnClickListener(listener?.let { l -> OnClickListener { l.onClick(it) } })
    }
}

/** Where and how a voice message is recorded. */
data class RecorderConfig(
    val filePath: String,
    val outputFormat: Int = MediaRecorder.OutputFormat.MPEG_4,
    val audioEncoder: Int = MediaRecorder.AudioEncoder.AAC,
) {
    val extension: String get() = filePath.substringAfterLast('.', "")
}

/** Where voice messages are recorded and in which format. */
class VoiceRecorder(private val directory: File) {
    /** The config of the recording now made, if any. */
    var currentConfig: RecorderConfig? = null
        private set

    val voiceFilePath: String
        get() = currentConfig?.filePath.orEmpty()

    /** An m4a file in the recorder's directory, named after the time by [dateFormat]. */
    fun getDefaultConfig(dateFormat: SimpleDateFormat): RecorderConfig =
        RecorderConfig(File(directory, "voice_${dateFormat.format(Date())}.m4a").absolutePath)
}
