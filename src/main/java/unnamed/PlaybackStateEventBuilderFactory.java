/*
 * Returns a new PlaybackStateEvent builder on each call, with nothing preset.
 */
package unnamed;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateEventBuilderFactory {
    public static PlaybackStateEvent.Builder create() {
        return new PlaybackStateEvent.Builder();
    }
}
