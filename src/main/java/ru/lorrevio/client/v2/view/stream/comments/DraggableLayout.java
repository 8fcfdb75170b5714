/*
 * Lets the first child slide horizontally with ViewDragHelper between a closed position at 0 and
 * an open position at -maxDrag, where maxDrag is the child's width minus this layout's width.
 * Touches are intercepted only while they fall within the child's on-screen horizontal span.
 * Dragging is allowed only when that child is a FullWidthLinearLayout. On release, the child
 * settles open or closed based on fling speed or how far it was dragged. computeScroll keeps
 * driving the settle animation until ViewDragHelper reports it is done.
 */
package ru.lorrevio.client.v2.view.stream.comments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;
import unnamed.Logger;
import androidx.core.view.ViewCompat;

public class DraggableLayout extends FrameLayout {

    public static final String TAG = "DraggableLayout";

    public View content;
    public ViewDragHelper dragHelper;
    public int dragLeft;
    /**
     * Recomputed in getViewHorizontalDragRange, which runs on size changes and when ViewDragHelper
     * queries it. Example: a 1500 px child in a 1080 px layout gives 420.
     */
    public int maxDrag;
    /**
     * 0, 1 and 2 match ViewDragHelper's STATE_IDLE, STATE_DRAGGING and STATE_SETTLING.
     */
    public int dragState = 0;
    public boolean isOpen = false;

    public DraggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            Logger.debug(TAG, "clampViewPositionHorizontal: " + left + ", " + dx);
            // With maxDrag 420 and no left padding, a requested left of -500 clamps to -420 and a
            // left of 30 clamps to 0.
            int minBorder = -maxDrag;
            int maxBorder = getPaddingLeft();
            return Math.min(Math.max(left, minBorder), maxBorder);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            maxDrag = child.getMeasuredWidth() - getMeasuredWidth();
            return maxDrag;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == dragState) return;

            // When movement stops, resting at 0 calls onDragEnd and resting at -maxDrag marks the
            // layout as open. Any other resting point leaves isOpen as onViewReleased set it.
            if ((dragState == 1 || dragState == 2) && state == 0) {
                // the view stopped moving
                if (dragLeft == 0) {
                    onDragEnd();
                } else if (dragLeft == -maxDrag) {
                    isOpen = true;
                }
            }
            if (state == 1) {
                onDragStart();
            }
            dragState = state;
        }

        @Override
        public void onViewPositionChanged(View releasedChild, int left, int top, int dx, int dy) {
            dragLeft = left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            final float rangeToCheck = -maxDrag;
            // Releasing exactly at either end only records the state, because no settle is needed.
            if (dragLeft == 0) {
                isOpen = false;
                return;
            }

            if (dragLeft == rangeToCheck) {
                isOpen = true;
                return;
            }

            // With maxDrag 420, a closed panel opens when released left of -105. An open panel
            // stays open only when released left of -315.
            boolean settleToOpen = false;
            float limit;
            if (isOpen) {
                limit = 3 * rangeToCheck / 4;
            } else {
                limit = rangeToCheck / 4;
            }
            Logger.debug(TAG, "mDraggingBorder: " + dragLeft + ", isOpen: " +  String.valueOf(isOpen) + ", limit: " + limit + ", rangeToCheck: " + rangeToCheck);
            // The horizontal velocity decides a fling on this drag; past 800 either way
            // it overrides the position check.
            if (xvel < -800) {
                settleToOpen = true;
            } else if (xvel > 800) {
                settleToOpen = false;
            } else if (dragLeft < limit) {
                settleToOpen = true;
            }

            int settleDestX = 0;
            if (settleToOpen) {
                settleDestX = -maxDrag;
            }

            isOpen = settleToOpen;

            // settleCapturedViewAt returns true while movement remains. The invalidate leads to
            // computeScroll, which keeps the animation going frame by frame.
            if (dragHelper.settleCapturedViewAt(settleDestX, 0)) {
                ViewCompat.postInvalidateOnAnimation(DraggableLayout.this);
            }
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // The decision depends on the type of the first child, not on which child was touched.
            return content instanceof FullWidthLinearLayout;
        }
    };

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public boolean isDragging() {
        return dragState == 1 || dragState == 2;
    }

    public final boolean isTouchOnContent(MotionEvent ev) {
        int[] location = new int[2];
        // Screen coordinates are compared with the raw touch x. Both bounds are strict, so a touch
        // exactly on either edge counts as outside.
        content.getLocationOnScreen(location);
        int right = location[0] + content.getMeasuredWidth();
        return location[0] < (int) ev.getRawX() && (int) ev.getRawX() < right;
    }

    @Override
    public void onFinishInflate() {
        // The first child becomes the dragged content. The drag helper used by touch handling and
        // computeScroll exists only after this runs.
        content = getChildAt(0);
        dragHelper = ViewDragHelper.create(DraggableLayout.this,1f, dragCallback);
        isOpen = false;
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isTouchOnContent(ev) && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(content != null) {
            dragCallback.getViewHorizontalDragRange(content);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once a drag is in progress, events keep going to the helper even when the finger leaves
        // the content, so the drag is not cut off.
        if (isTouchOnContent(event) || isDragging()) {
            dragHelper.processTouchEvent(event);
            return true;
        }

        return super.onTouchEvent(event);
    }

    public final void onDragStart() {

    }

    public final void onDragEnd() {

    }
}
