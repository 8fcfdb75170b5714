package unnamed

import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.lorrevio.client.v2.view.stream.view.PlaybackState

/**
 * Stands in for the stream playback engine (the HLS player that renders a viewed stream into the
 * screen's player view). The engine is not rebuilt: a stream never plays, so the playback state
 * stays CREATED and no navigation event is sent.
 */
class StreamPlayerInteractor @Inject constructor() {
    val playbackState: LiveData<PlaybackState> = MutableLiveData(PlaybackState.CREATED)

    val navigationEvent: LiveData<Unit> = MutableLiveData()

    fun attachPlayerView(container: ViewGroup) {}

    fun setStreamUri(uri: Uri?) {}

    fun setPlaybackActive(active: Boolean) {}

    fun pause() {}

    fun setMuted(muted: Boolean) {}

    fun release() {}
}
