/*
 * Builds a RoundedCorner from a position, a radius and center x and y coordinates.
 */
package unnamed;

import android.view.RoundedCorner;

public final class RoundedCornerFactory {
    public static RoundedCorner create(int position, int radius, int centerX, int centerY) {
        return new RoundedCorner(position, radius, centerX, centerY);
    }
}
