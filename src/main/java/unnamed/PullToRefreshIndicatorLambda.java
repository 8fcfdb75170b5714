/*
 * Captures a placeable, a pull-to-refresh state, a refreshing flag, a threshold, a top padding and
 * a shape in a Kotlin one-argument function, so they can later be passed to
 * PullToRefreshDefaults.d along with a placement scope.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PullToRefreshIndicatorLambda implements Function1 {
    public final Placeable placeable;
    public final PullToRefreshState state;
    public final boolean isRefreshing;
    public final float threshold;
    public final float topPadding;
    public final Shape shape;

    public PullToRefreshIndicatorLambda(Placeable placeable, PullToRefreshState state, boolean isRefreshing, float threshold, float topPadding, Shape shape) {
        this.placeable = placeable;
        this.state = state;
        this.isRefreshing = isRefreshing;
        this.threshold = threshold;
        this.topPadding = topPadding;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object p1) {
        // The single argument must be a Placeable.PlacementScope, or the cast throws
        // ClassCastException; whatever PullToRefreshDefaults.d returns is passed back unchanged.
        return PullToRefreshDefaults.d(this.placeable, this.state, this.isRefreshing, this.threshold, this.topPadding, this.shape, (Placeable.PlacementScope) p1);
    }
}
