/*
 * Auto-advances a ratio-sized ViewPager one page at a time. The view is itself the Runnable,
 * posted after autoScrollPeriodSec seconds; run moves to the next page and posts itself again. A
 * post is made only while auto-scroll is enabled and both the pager and a listened-to AbsListView
 * are idle. Any drag, settle or list scroll cancels the pending post, and a return to idle
 * reschedules it.
 */
package com.vk.core.view.infiniteviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

import unnamed.R;
import unnamed.TouchInterceptor;

public class ViewPagerInfinite extends ViewPagerRatio implements Runnable, AbsListView.OnScrollListener {
    public int autoScrollPeriodSec = 0;
    public int pageMarginPx = 0;

    public boolean attached = false;
    /**
     * Starts false and is not set in this class, so scheduleAutoScroll posts nothing until other
     * code sets it.
     */
    public boolean autoScrollEnabled = false;
    public int pagerScrollState = 0;
    public int listScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    public TouchInterceptor touchInterceptor;

    public ViewPagerInfinite(Context context) {
        super(context);
    }

    public ViewPagerInfinite(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor creates the interceptor, reads the attributes and registers the
        // page listener. With the one-argument constructor, onInterceptTouchEvent falls back to
        // the parent and pagerScrollState never changes.
        touchInterceptor = new TouchInterceptor(this, ev -> {
            boolean event = super.onInterceptTouchEvent(ev);
            return event;
        });
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerInfinite);
        if (a != null) {
            autoScrollPeriodSec = a.getInteger(R.styleable.ViewPagerInfinite_nextPeriodSec, autoScrollPeriodSec);
            pageMarginPx = a.getDimensionPixelOffset(R.styleable.ViewPagerInfinite_pageMargin, pageMarginPx);
            a.recycle();
        }
        setPageMargin(pageMarginPx);
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                pagerScrollState = state;
                // 0 is ViewPager's idle state; dragging or settling cancels the pending advance so
                // it does not fight the user.
                if (state == 0) {
                    scheduleAutoScroll();
                } else {
                    removeCallbacks(ViewPagerInfinite.this);
                }
            }
        });
    }

    public final void scheduleAutoScroll() {
        if (autoScrollPeriodSec > 0) {
            if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == listScrollState && 0 == pagerScrollState) {
                if (autoScrollEnabled) {
                    removeCallbacks(ViewPagerInfinite.this);
                    // Removing first keeps at most one pending post, so repeated calls restart the
                    // delay instead of stacking advances; a period of 3 posts after 3000 ms.
                    postDelayed(ViewPagerInfinite.this, autoScrollPeriodSec * 1000);
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        scheduleAutoScroll();
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
        // Pending advances are dropped once detached; run also checks attached before paging.
        removeCallbacks(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        listScrollState = scrollState;
        if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState) {
            scheduleAutoScroll();
        } else {
            removeCallbacks(this);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Steps to a neighbour and back without animation, so the pager ends on the same page
        // after a resize. On the last page the neighbour is the previous one: with 5 pages at item
        // 4 it goes to 3, then back to 4.
        if (getAdapter() != null && getCurrentItem() + 1 >= getAdapter().getCount()) {
            setCurrentItem(getCurrentItem() - 1, false);
            setCurrentItem(getCurrentItem() + 1, false);
        } else {
            setCurrentItem(getCurrentItem() + 1, false);
            setCurrentItem(getCurrentItem() - 1, false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchInterceptor == null) {
            return super.onInterceptTouchEvent(ev);
        }
        return touchInterceptor.intercept(ev);
    }

    @Override
    public void run() {
        if (attached) {
            // Uses the plain ViewPager index, because this class extends ViewPagerRatio rather
            // than InfiniteViewPager, and animates the move.
            setCurrentItem(getCurrentItem() + 1, true);
            scheduleAutoScroll();
        }
    }
}
