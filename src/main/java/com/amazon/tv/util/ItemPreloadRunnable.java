package com.amazon.tv.util;

/**
 * Utility class to help preload items in the background.
 */
public class ItemPreloadRunnable<T> implements Runnable {
    private final ItemPreloader<T> mPreloader;
    /**
     * Read when run() executes, so set it before posting; the value is passed through as is, even
     * null.
     */
    public T mSelectedId;

    public ItemPreloadRunnable(ItemPreloader<T> preloader) {
        mPreloader = preloader;
    }

    @Override
    public void run() {
        mPreloader.preloadItem(mSelectedId);
    }
}
