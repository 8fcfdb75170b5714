/*
 * Keeps the swipe-to-refresh layout from taking a gesture once the finger has moved sideways past
 * the touch slop. That gesture is left to the children until the next down event.
 */
package com.vk.lists;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.vk.common.presentation.base.view.swiperefreshlayout.SwipeDrawableRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeDrawableRefreshLayout {
    public boolean wasDragged;
    public float downX;
    public int touchSlop;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                wasDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = Math.abs(ev.getX() - downX);

                // Once set, wasDragged holds for the rest of the gesture. For example, with a slop
                // of 16, moving from x 100 to 120 gives a difference of 20, which stops
                // interception.
                if (wasDragged || diff > touchSlop) {
                    wasDragged = true;
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
