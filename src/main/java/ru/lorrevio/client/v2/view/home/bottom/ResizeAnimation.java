/*
 * Animation that moves a view's layout height linearly from its height at construction toward a
 * target height, requesting a new layout on each frame.
 */
package ru.lorrevio.client.v2.view.home.bottom;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {
    public final int startHeight;
    public final int targetHeight;
    public View view;

    public ResizeAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
        // The start height is read once, at construction. A view that has not been laid out yet
        // reports 0.
        startHeight = view.getHeight();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // With a start of 100, a target of 300 and an interpolated time of 0.5, the height is 100
        // + 200 * 0.5 = 200.
        int newHeight = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
