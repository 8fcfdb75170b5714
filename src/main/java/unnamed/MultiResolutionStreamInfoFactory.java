/*
 * Builds a camera MultiResolutionStreamInfo from a width, a height and a String argument, in that
 * order.
 */
package unnamed;

import android.hardware.camera2.params.MultiResolutionStreamInfo;

public final class MultiResolutionStreamInfoFactory {
    public static MultiResolutionStreamInfo create(int width, int height, String format) {
        return new MultiResolutionStreamInfo(width, height, format);
    }
}
