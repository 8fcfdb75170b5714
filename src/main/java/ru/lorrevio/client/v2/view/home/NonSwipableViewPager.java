/*
 * A ViewPager whose touch handling is gated by pagingEnabled, which starts false, so until
 * setPagingEnabled(true) is called, swipes neither get intercepted nor move pages.
 */
package ru.lorrevio.client.v2.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class NonSwipableViewPager extends ViewPager {
    public boolean pagingEnabled;

    public NonSwipableViewPager(@NonNull Context context) {
        super(context);
    }

    public NonSwipableViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while paging is disabled the superclass never sees the event
        // and starts no drag.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled reports the touch as not consumed.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
