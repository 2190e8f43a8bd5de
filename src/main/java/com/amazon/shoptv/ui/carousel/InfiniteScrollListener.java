package com.amazon.shoptv.ui.carousel;

import android.support.v7.widget.RecyclerView;

/**
 * Subclasses implement onLoadMore to fetch the next page.
 */
public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 10;
    // The current offset index of data you have loaded
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    private int startingPageIndex = 0;

    RecyclerView.LayoutManager mLayoutManager;


    public InfiniteScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }


    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        // All paging checks run only while a child has focus; scrolls without focus do nothing.
        if (mLayoutManager.getFocusedChild() != null) {
                // Looks three items past the focused one, capped at the item count.
                int lastCardPosition = mLayoutManager.getPosition(mLayoutManager.getFocusedChild()) + 3; //TODO replace the "3" with a named constant
                if (lastCardPosition > mLayoutManager.getItemCount()) {
                    lastCardPosition = mLayoutManager.getItemCount(); //Can't index past the end of the list
                }

        // If the total item count dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount - 1) > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (lastCardPosition + visibleThreshold > totalItemCount)) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
                }
            }
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page);
}
