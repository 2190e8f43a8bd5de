package com.amazon.shoptv.util;

import android.os.Handler;

import com.amazon.shoptv.ui.launcher.components.TVCarouselItem;
import com.amazon.tv.concurrent.AsyncTaskManager;
import com.amazon.tv.concurrent.TaskType;
import com.amazon.tv.util.DelayedCarouselItemSelectedTask;
import com.amazon.tv.util.ISingleTaskScheduler;
import com.amazon.tv.util.ItemPreloader;
import com.amazon.tv.util.PagePreloadRunnable;
import com.amazon.tv.util.SemiBackgroundSingleTaskScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Handles item preload during a pause in carousel scrolling - both currently selected item +
 * items in the next page.
 */
public abstract class ItemPreloadManager<TItem extends TVCarouselItem> {

    /**
     * Number of milliseconds to wait before preloads the currently selected item.
     */
    public int mDwellTimeBeforeSelectedPreloadMs;

    /**
     * Number of milliseconds to wait before preloads all the items in the next page.
     */
    private int mDwellTimeBeforePagePreloadMs;

    /**
     * Schedules page preload. This is a single task scheduler, so the same page is not
     * preloaded twice.
     */
    private ISingleTaskScheduler mPagePreloadScheduler;

    /**
     * The runnable to execute within {@link #mPagePreloadScheduler}
     */
    private PagePreloadRunnable<TItem> mPagePreloadTask;

    /**
     * Handles delay, cancellation, and execution of item preload.
     */
    public DelayedCarouselItemSelectedTask<DelayedCarouselItemSelectedTask.Task> mItemPreloader;

    /**
     * Sets an item preloader.
     * @param preloader the preloader to use, or null to release the current one
     */
    public final void setPreloader(final ItemPreloader<TItem> preloader) {
        mDwellTimeBeforeSelectedPreloadMs = 300;
        mDwellTimeBeforePagePreloadMs = 1000;

        if (preloader == null) {
            if (mItemPreloader != null) {
                mItemPreloader.setAdapter(null);
                mItemPreloader = null;
            }

            if (mPagePreloadScheduler != null) {
                mPagePreloadScheduler.removePendingRunnable();
                mPagePreloadScheduler = null;
            }

            mPagePreloadTask = null;
        } else {
            setPreloader(null);
            DelayedCarouselItemSelectedTask.Task itemPreloaderTask = createItemPreloadTask(preloader);
            mItemPreloader = new DelayedCarouselItemSelectedTask<>(itemPreloaderTask);
            bindCarouselAdapterWithPreloader(mItemPreloader);

            mPagePreloadScheduler = new SemiBackgroundSingleTaskScheduler(new Handler(),
                    AsyncTaskManager.getExecutor(TaskType.SHORT_LIVED));
            mPagePreloadTask = new PagePreloadRunnable<>(preloader);
        }
    }

    public abstract DelayedCarouselItemSelectedTask.Task createItemPreloadTask(ItemPreloader<TItem> preloader);

    protected void bindCarouselAdapterWithPreloader(
            final DelayedCarouselItemSelectedTask itemPreloader) {
        // No op: can be overridden
    }

    /**
     * Sets the next page to be preloaded by the page preload task.
     * @param nextPage the next page of data
     */
    public final void setPage(final List<TItem> nextPage) {
        mPagePreloadTask.setPage(nextPage);
    }

    /**
     * Reschedules a pending page preload to run after the page preload dwell time.
     */
    public final void restartPagePreloadDelay() {
        if (mPagePreloadTask != null && mPagePreloadTask.isPending()) {
            mPagePreloadScheduler.schedule(mPagePreloadTask, mDwellTimeBeforePagePreloadMs, TimeUnit.MILLISECONDS);
        }
    }
}
