/*
 * Advances a ViewPager on a timer and wraps around at either end, in one fixed direction.
 * startAutoScroll schedules scrollToNextPage through delayOnScope, and each tick schedules the
 * next one while running stays true. A page change listener cancels the pending tick when a page
 * moves and restarts the cycle once the pager goes idle again. running, job and interval are
 * shared by all of these paths.
 */
package ru.lorrevio.client.v2.view.component;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

import kotlin.Unit;

import kotlinx.coroutines.Job;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.util.CoroutineExtensionsKt;

public class CircularPagerScroller {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FORWARD, BACKWARD})
    public @interface Direction {}

    public static final int FORWARD = 1;
    public static final int BACKWARD = 0;

    public final Scopes scopes;

    public Job job;

    /**
     * Delay handed to delayOnScope. The constructor turns a non-positive value into 5_000, and
     * each tick resets it to 5_000.
     */
    public int interval;

    // controls state (playing and scrolling)
    public boolean running;
    /**
     * When this is false, the next tick clears running and returns without scheduling another
     * tick. The idle callback sets it back to true.
     */
    public boolean autoScrollEnabled = true;

    /**
     * The pager is held weakly. A tick after the pager has been collected returns without
     * scrolling or scheduling another tick.
     */
    public WeakReference<ViewPager> pagerRef;
    public final @Direction int direction;

    public CircularPagerScroller(@NonNull ViewPager viewPager, Scopes scopes) {
        this(viewPager, scopes, FORWARD, 5_000);
    }

    public CircularPagerScroller(@NonNull ViewPager viewPager, Scopes scopes, @Direction int direction, int interval) {
        this.pagerRef = new WeakReference<>(viewPager);
        this.direction = direction;
        this.interval = (interval <= 0) ? 5_000 : interval;
        this.scopes = scopes;

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
                // A nonzero offset means a page is moving, so the pending tick is cancelled.
                if (positionOffset != 0) {
                    stopAutoScroll();
                }
            }

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int state) {
                // startAutoScroll does nothing if a tick is already pending, so repeated idle
                // events never stack jobs.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startAutoScroll();
                    autoScrollEnabled = true;
                }
            }
        });
    }

    public final void scrollToNextPage() {
        if (!autoScrollEnabled) {
            running = false;
            return;
        }

        ViewPager viewPager = pagerRef.get();
        if (viewPager == null) return;

        final int currentPage = viewPager.getCurrentItem();
        // This assumes the adapter is set. With 3 pages, lastPage is 2: going forward from page 2
        // jumps to page 0 without animation, and from page 0 it animates to page 1.
        final int lastPage = viewPager.getAdapter().getCount() - 1;

        if (direction == FORWARD) {
            if (currentPage == lastPage) {
                viewPager.setCurrentItem(0, false);
            } else {
                viewPager.setCurrentItem(currentPage + 1, true);
            }
        } else if (direction == BACKWARD) {
            if (currentPage == 0) {
                viewPager.setCurrentItem(lastPage, false);
            } else {
                viewPager.setCurrentItem(currentPage - 1, true);
            }
        }

        if (running) {
            job = CoroutineExtensionsKt.delayOnScope(scopes, interval, this::onTickFromScroll);
        }
        // A custom interval therefore applies only to the first delay. For example, with 2_000 the
        // first tick comes after 2_000 and every later one after 5_000.
        interval = 5_000;
    }

    public final void startAutoScroll() {
        // The guard keeps a second job from being scheduled while one is pending.
        if (!running) {
            job = CoroutineExtensionsKt.delayOnScope(scopes, interval, this::onTickFromStart);
            running = true;
        }
    }

    public final void stopAutoScroll() {
        if (running) {
            if (job != null) {
                job.cancel(null);
            }
            running = false;
        }
    }

    public void setAutoScrollEnabled(boolean enabled) {
        autoScrollEnabled = enabled;
    }

    /**
     * Returns Unit so it fits the Kotlin function type that delayOnScope expects. Its result is
     * null.
     */
    public final Unit onTickFromScroll() {
        scrollToNextPage();
        return null;
    }

    public final Unit onTickFromStart() {
        scrollToNextPage();
        return null;
    }

    /**
     * Cancels any pending tick, then schedules a fresh one using the current interval.
     */
    public void restart() {
        if (running) {
            stopAutoScroll();
        }
        startAutoScroll();
    }

    public void pause() {
        stopAutoScroll();
    }
}
