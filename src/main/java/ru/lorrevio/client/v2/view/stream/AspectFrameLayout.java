/*
 * Scales the layout so its content keeps the aspect ratio of the video size it was given. It
 * either fills the available height or fills the width, and shifts the view with offsets to centre
 * or edge-align the result. onMeasure computes the scaled size and the offsets, and onLayout
 * applies the offsets through setX/setY after normal layout. setSize and setTopPadding request a
 * new layout. setOrientation only stores the value, which measureHeight reads on the next measure
 * to decide whether to keep the largest height seen. Until a video size is set, measuring falls
 * back to the plain FrameLayout result.
 */
package ru.lorrevio.client.v2.view.stream;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Px;

import unnamed.Logger;
import ru.lorrevio.client.R;
import unnamed.VideoSize;

/**
 * Layout that always respects video aspect ratio
 */
public final class AspectFrameLayout extends FrameLayout {
    public static final String TAG = "AspectFrameLayout";

    public int sidePadding;
    public int topPadding;
    public VideoSize videoSize;
    public int orientation;
    public int lastOrientation;
    public int measuredSize;
    public int offsetX;
    public int offsetY;

    public AspectFrameLayout(Context context) {
        this(context, null);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectFrameLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 1 is read as the top padding and index 0 as the side padding, both defaulting to 0
        // px.
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.AspectFrameLayout, defStyleAttr, 0);
        topPadding = styled.getDimensionPixelSize(1, 0);
        sidePadding = styled.getDimensionPixelSize(0, 0);
        styled.recycle();
    }

    /**
     * Keeps the largest height seen while the orientation stays the same
     */
    public final int measureHeight(int heightMeasureSpec) {
        int screenHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Example: in one orientation, heights 1800 then 1700 keep measuredSize at 1800. After a
        // setOrientation change, the next height is taken as is and becomes the new baseline.
        if (lastOrientation == orientation) {
            measuredSize = Math.max(measuredSize, screenHeight);
        } else {
            measuredSize = screenHeight;
            lastOrientation = orientation;
        }

        return measuredSize;
    }

    public final boolean isRtl() {
        return getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Px
    public int getTopPadding() {
        return topPadding;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Move the view to the offsets computed in onMeasure
        setX(offsetX);
        setY(offsetY);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring first with the incoming specs sets a valid measured size even when the method
        // returns early for a missing video size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Logger.info(TAG, "On measure request:");
        Logger.info(TAG, "set width=[" + MeasureSpec.toString(widthMeasureSpec) + "] " +
                "height=[" + MeasureSpec.toString(heightMeasureSpec) + "]");

        if (videoSize == null) {
            Logger.info(TAG, "Video size unavailable. Return");
            return;
        }

        int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        int screenHeight = measureHeight(heightMeasureSpec);

        double screenRatio = (double)screenWidth / screenHeight;
        double pictureRatio = (double)videoSize.getWidth() / videoSize.getHeight();
        // True when the screen and the picture are both portrait (ratio below 1) or both landscape
        // (ratio 1 or more).
        final boolean isOrientationSame = screenRatio < 1 && pictureRatio < 1 || pictureRatio >= 1 && screenRatio >= 1;
        Logger.debug(TAG, "Measure. Video size: " + videoSize.getWidth() + "x" + videoSize.getHeight() +
                ". Orientation: " + orientation + "." + "Screen size: " + screenWidth + "x" + screenHeight);
        Logger.debug(TAG, String.format("ScreenRatio=%f, pictureRatio=%f, isOrientationSame=%b", screenRatio, pictureRatio, isOrientationSame));

        // Example: a 480x800 video (0.6) on a 1080x1920 screen (0.5625) has the same orientation
        // and 0.6 > 0.5625, so it fills the height. A 1280x720 video on the same screen has
        // mismatched orientations and 1.78 is not below 0.5625, so it fills the width.
        boolean isFitHeight = isOrientationSame ? pictureRatio > screenRatio : pictureRatio < screenRatio;
        Logger.debug(TAG, String.format("expandHeight=%b", isFitHeight));

        if (isFitHeight) {
            // Continuing the 480x800 example, the width becomes 1920*0.6 = 1152, which is wider
            // than the 1080 available.
            screenWidth = (int) (screenHeight * pictureRatio);
            if (isOrientationSame) {
                // With a width of 1152 against 1080, offsetX is -36, so the frame overflows
                // equally on both sides and stays centred.
                offsetX = -(screenWidth - MeasureSpec.getSize(widthMeasureSpec)) / 2;
            } else if (isRtl()) {
                // When the orientations differ, the narrower frame sits at the left edge plus
                // sidePadding in right-to-left layouts, and at the right edge minus sidePadding
                // otherwise.
                offsetX = sidePadding;
            } else {
                offsetX = MeasureSpec.getSize(widthMeasureSpec) - screenWidth - sidePadding;
            }

            offsetY = 0;
            Logger.info(TAG, "fit video height to screen, move by x to " + offsetX);
        }
        // Expand width
        else {
            screenHeight = (int) (screenWidth / pictureRatio);
            if (isOrientationSame) {
                // measuredSize still holds the available height from measureHeight, because
                // screenHeight was overwritten just above, so the overflow is split evenly above
                // and below.
                offsetY = -(screenHeight - measuredSize) / 2;
            } else {
                offsetY = topPadding;
            }

            offsetX = 0;
            Logger.info(TAG, "fit video width to screen, move by y to " + offsetY);
        }

        Logger.info(TAG, "Video frame: (" + offsetX + ":" + offsetY + "), [" + screenWidth + "x" + screenHeight + "]");

        // Children are re-measured at exactly the scaled frame size, which may be larger than the
        // parent offered.
        int widthSpec = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * No layout is requested here, so a new orientation only takes effect on the next measure
     * pass.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @MainThread
    public void setSize(VideoSize videoSize) {
        this.videoSize = videoSize;
        requestLayout();
    }

    @MainThread
    public void setTopPadding(@Px int padding) {
        this.topPadding = padding;
        requestLayout();
    }
}
