package ru.lorrevio.client.v2.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that requests the next page once the last visible item
 * comes within {@code visibleThreshold} items of the end of the list.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    public int visibleThreshold = 5;
    // The current offset index of data you have loaded
    public int currentPage;
    // The total number of items in the dataset after the last load
    public int previousTotalItemCount;
    // True if we are still waiting for the last set of data to load.
    public boolean loading;
    // Page index to return to when the list is invalidated
    public int startingPageIndex;

    public boolean loadMoreEnabled;

    public RecyclerView.LayoutManager layoutManager;

    public EndlessRecyclerViewScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setLoadingEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Stays 0 for layout managers other than linear or grid, which the load check treats as
        // nothing visible, so loading never triggers.
        int lastVisibleItemPosition = 0;
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // If the total item count has dropped, assume the list is invalidated
        // and reset the page counter back to its starting index
        if (totalItemCount < previousTotalItemCount) {
            // A shrinking item count means the list was replaced, so paging restarts from
            // startingPageIndex.
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                // An empty list is marked as loading, so no page is requested until items arrive
                // and the count grows.
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            // Any growth in the count ends the pending load, even if it came from another source.
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && lastVisibleItemPosition != 0 && lastVisibleItemPosition != -1 && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // The page advances even when loadMoreEnabled is false, so re-enabling later resumes
            // from the advanced page.
            currentPage++;
            if (loadMoreEnabled) {
                onLoadMore(currentPage, totalItemCount, view);
            }
            // Set regardless of loadMoreEnabled, which blocks further triggers until the item
            // count grows or shrinks.
            loading = true;
        }
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

}
