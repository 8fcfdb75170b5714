/*
 * Presents a ViewPager over a CyclicAdapter as if it held only the real items. setCurrentItem
 * shifts a requested index into a block far from the start, and getCurrentItem folds the raw index
 * back with a modulo over the real count. setAdapter resets through that mapping, and
 * getAdapterCurrentItem returns the unfolded index.
 */
package com.vk.core.view.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.CyclicAdapter;

public class InfiniteViewPager extends ViewPager {
    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Maps the position onto the 100th cycle of the adapter's real items.
    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            super.setCurrentItem(position, smoothScroll);
            return;
        }

        // Example: with getCount 1000 and getRealCount 5, position 7 gives curPos 500 and a raw
        // item of 7 % 1000 + 500 = 507. For other adapter types curPos is 0, so the index is only
        // reduced modulo the count.
        final int curPos = getAdapter().getCount() != 0 && (getAdapter() instanceof CyclicAdapter) ? ((CyclicAdapter) getAdapter()).getRealCount() * 100 : 0;

        super.setCurrentItem(position % getAdapter().getCount() + curPos, smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            return super.getCurrentItem();
        }

        final int currentItem = super.getCurrentItem();

        if (getAdapter() instanceof CyclicAdapter) {
            // With a real count of 5, raw item 507 reads back as 2.
            return currentItem % ((CyclicAdapter) getAdapter()).getRealCount();
        } else {
            return super.getCurrentItem();
        }
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        setCurrentItem(0);
    }

    public int getAdapterCurrentItem() {
        return super.getCurrentItem();
    }
}
