// Stand-in for the missing part of the edna chat center SDK: plays voice messages and reports the
// progress.
package edna.chatcenter.core.media

import android.content.Context
import android.media.MediaPlayer
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.FileDescription
import kotlinx.coroutines.channels.Channel

class FileDescriptionMediaPlayer(private val context: Context) {
    var mediaPlayer: MediaPlayer? = null
        private set

    /** The file now loaded in the player. */
    var fileDescription: FileDescription? = null
        private set

    /** Gets a Unit on every play, pause, seek or completion. */
    val updateChannel = Channel<Unit>(Channel.CONFLATED)

    /** Starts [fd], or pauses/resumes it when it is the file already loaded. */
    fun processPlayPause(fd: FileDescription) {
        val player = mediaPlayer
        if (player != null && fileDescription == fd) {
            if (player.isPlaying) player.pause() else player.start()
        } else {
            reset()
            val uri = fd.fileUri ?: fd.downloadPath?.let(android.net.Uri::parse) ?: return
            try {
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(context, uri)
                    setOnCompletionListener { updateChannel.trySend(Unit) }
                    prepare()
                    start()
                }
                fileDescription = fd
            } catch (e: Exception) {
                LoggerEdna.error("FileDescriptionMediaPlayer: cannot play $uri", e)
                reset()
            }
        }
        updateChannel.trySend(Unit)
    }

    fun reset() {
        mediaPlayer?.release()
        mediaPlayer = null
        fileDescription = null
        updateChannel.trySend(Unit)
    }
}
