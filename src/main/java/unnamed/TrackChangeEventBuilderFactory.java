/*
 * Creates a TrackChangeEvent builder for the given int track type.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEventBuilderFactory {
    public static TrackChangeEvent.Builder create(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }
}
