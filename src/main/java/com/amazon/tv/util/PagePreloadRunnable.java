/*
 * Holds one page of items and hands it to an ItemPreloader when run. setPage() stores the page and
 * marks it pending; run() clears that flag only for a non-null, non-empty page, so an empty page
 * stays pending.
 */
package com.amazon.tv.util;

import java.util.List;

/**
 * Utility class to help preload pages in the background.
 */
public final class PagePreloadRunnable<T> implements Runnable {
    private final ItemPreloader<T> mPreloader;
    private boolean mPending = false;
    private List<T> mPage;

    public PagePreloadRunnable(ItemPreloader<T> preloader) {
        mPreloader = preloader;
    }

    public void setPage(List<T> page) {
        mPage = page;
        mPending = true;
    }

    public boolean isPending() {
        return mPending;
    }

    @Override
    public void run() {
        if (mPage != null && !mPage.isEmpty()) {
            mPending = false;
            mPreloader.preloadPage(mPage);
        }
    }
}
