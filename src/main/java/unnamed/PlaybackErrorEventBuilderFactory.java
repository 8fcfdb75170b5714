/*
 * Returns a new PlaybackErrorEvent builder on each call, with nothing preset.
 */
package unnamed;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorEventBuilderFactory {
    public static PlaybackErrorEvent.Builder create() {
        return new PlaybackErrorEvent.Builder();
    }
}
