/*
 * Paging carousel adapter with no content. It is backed by one data source whose page fetch
 * reports an empty list. Subclasses use it to hold a place in the carousel and draw their own
 * views around it.
 */
package com.amazon.shoptv.ui.launcher.components;

import android.content.Context;

import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.datasource.FixedPageSizeDataSource;
import com.amazon.shoptv.platform.datasource.PagedList;
import com.amazon.shoptv.platform.datasource.PagingTask;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.tv.sics.ImageManager;

/**
 * {@link TVPagingCarouselAdapter} implementation which has no content and is used as a placeholder row.
 */
public class PlaceholderRowAdapter extends TVPagingCarouselAdapter<TVCarouselItem, NoMiniDetails<TVCarouselItem>> {
    /**
     * Static, so every instance shares this one data source. It starts with an empty list, a page
     * size of 0 and the immediate-expiration cache age.
     */
    private static final FixedPageSizeDataSource<TVCarouselItem> sNoOpController = new FixedPageSizeDataSource<TVCarouselItem>(new PagedList<TVCarouselItem>(), 0, CacheAge.IMMEDIATE_EXPIRATION) {
        @Override
        protected final PagingTask fetchPage(int pageIndex, int pageSize, Callback<PagedList<TVCarouselItem>> pagingCallback) {
            // Always delivers an empty page.
            pagingCallback.onSuccess(new PagedList<TVCarouselItem>());
            // The callback has already run synchronously by this point, so no task is returned to
            // cancel.
            return null;
        }
    };

    public PlaceholderRowAdapter(Context context, ImageManager imageManager) {
        super(context, imageManager, sNoOpController, (byte) 0);
    }
}
