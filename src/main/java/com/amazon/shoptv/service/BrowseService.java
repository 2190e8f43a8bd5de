/*
 * Supplies a product carousel adapter whose data comes from a keyword search for books. getAdapter
 * builds a paged data source whose first page calls searchByKeyword with "books" and 20. The
 * result passes through a BrowseDepartment's best sellers and then feeds a CarouselProductAdapter.
 * start registers the service with the platform notifier, and its one event hook, onMemoryLow,
 * does nothing.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.model.BrowseDepartment;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformEvent;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SimpleCallbackWrapper;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.search.SearchTask;
import com.amazon.shoptv.search.ShopSearchResult;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.shoptv.ui.launcher.components.SearchServicePagedDataSource;
import com.amazon.shoptv.ui.products.CarouselProductAdapter;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides a carousel adapter fed by the best sellers of a keyword search for books.
 */
@Singleton
public class BrowseService implements ApplicationComponent, PlatformEvent {

    @Inject
    SearchService mSearchService;

    @Inject
    Platform mPlatform;

    @Inject
    Context mContext;

    @Inject
    Launcher mLauncher;

    @Override
    public void start() {
        // Registers this service as a PlatformEvent listener, which is how the notifier can reach
        // onMemoryLow.
        mPlatform.getNotifier().register(this);
    }

    @Override
    public void onMemoryLow() {
    }

    public final CarouselProductAdapter getAdapter() {
        // Each call builds a separate data source with a fifteen-minute cache age, and only the
        // first search page is defined here.
        final SearchServicePagedDataSource dataSource = new SearchServicePagedDataSource(mSearchService, CacheAge.FIFTEEN_MINUTES) {
            @Override
            protected final SearchTask fetchFirstSearchPage(Callback<ShopSearchResult> callback) {
                return mSearchService.searchByKeyword("books", 20, new SimpleCallbackWrapper<ShopSearchResult, ShopSearchResult>(callback) {
                    @Override
                    protected final ShopSearchResult process(ShopSearchResult result) {
                        // The search result is stored as the department's best sellers and read
                        // back, and that value becomes the page handed to the wrapped callback.
                        BrowseDepartment bd = new BrowseDepartment();
                        bd.setBestSellers(result);
                        return bd.getBestSellers();
                    }
                });
            }
        };
        return new CarouselProductAdapter(mContext, Launcher.getImageManager(), dataSource);
    }
}
