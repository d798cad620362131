package com.dalleria.util;

import android.widget.AbsListView;

/**
 * loading starts true, so no load is requested until the first data arrives and the item count
 * grows above the baseline.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 20;
    // The current offset index of data you have loaded
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;

    /**
     * With a threshold of 20, a total of 50 and 10 visible items, onLoadMore fires once the first
     * visible index reaches 20.
     */
    public EndlessScrollListener(int threshold) {
        visibleThreshold = threshold;
    }

    /**
     * Triggered when the scroll state changes.  Do not use this method to load new data.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    /**
     * Called when the user scrolls within the list.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // If the total item count has shrunk, take it as the new baseline;
        // an empty list means we are waiting for data again
        if (totalItemCount < previousTotal) {
            // Resetting the baseline lets a refill after a shrink or clear be detected as newly
            // loaded data.
            previousTotal = totalItemCount;
            if (totalItemCount == 0) { this.loading = true; }
        }
        // If it’s still loading, we check to see if  the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && (totalItemCount > previousTotal)) {
            // A grown count marks the outstanding load as finished, and only then is the page
            // counter advanced.
            loading = false;
            previousTotal = totalItemCount;
            currentPage++;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (totalItemCount - visibleItemCount)<=(firstVisibleItem + visibleThreshold)) {
            // The requested page is one past the last completed page. The loading flag set after
            // this call stops repeat requests until the count grows again.
            onLoadMore(currentPage + 1, totalItemCount);
            loading = true;
        }
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemsCount);
}
