/*
 * Builds a BlendModeColorFilter that applies the given color with the given blend mode.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class BlendModeFilterFactory {
    public static BlendModeColorFilter create(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
