/*
 * Builds a ScrollCaptureTarget from a view, its scroll bounds rectangle, a Point and the
 * ScrollCaptureCallback that serves the capture, passing each argument in that order.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public final class ScrollCaptureTargetFactory {
    public static ScrollCaptureTarget create(View view, Rect scrollBounds, Point point, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(view, scrollBounds, point, callback);
    }
}
