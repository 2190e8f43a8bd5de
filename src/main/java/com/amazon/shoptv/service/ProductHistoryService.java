/*
 * Keeps a history of products as an in-memory cache backed by a persisted set of ASINs, and feeds
 * it to carousel adapters. add puts a product into a 50-entry expiring LRU cache and writes the
 * cache's current keys to the PRODUCT_HISTORY preference. The data source serves the cache
 * directly once mLoaded is true; otherwise it loads products for the stored ASINs, caches them and
 * sets mLoaded. The mCache monitor guards the cache, mLoaded and the history preference writes.
 * Low memory clears the cache and mLoaded, and an account change also wipes the data source and
 * the persisted ASINs.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.mshop.json.ServiceTask;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.mshopservice.MShopPagingTask;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformEvent;
import com.amazon.shoptv.platform.Preference;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.authentication.AccountChangedEvent;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.cache.ExpiringLruCache;
import com.amazon.shoptv.platform.dagger.ForLocale;
import com.amazon.shoptv.platform.datasource.PagedList;
import com.amazon.shoptv.platform.datasource.PagingTask;
import com.amazon.shoptv.platform.datasource.SinglePageDataSource;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SimpleCallbackWrapper;
import com.amazon.shoptv.ui.errorhandler.ErrorType;
import com.amazon.shoptv.ui.launcher.Launcher;
import com.amazon.shoptv.ui.products.CarouselProductAdapter;
import com.amazon.shoptv.ui.products.ProductPreloader;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProductHistoryService implements ApplicationComponent, PlatformEvent, AccountChangedEvent {
    @ForLocale
    @Inject Preferences mPreferences;
    @Inject Authentication mAuthentication;
    @Inject LatencyMetricsLogger mLatencyLogger;
    @Inject Context mContext;
    @Inject ProductService mProducts;
    @Inject ProductService mProductService;
    @Inject Launcher mLauncher;
    @Inject ErrorLogger mErrorLogger;

    @Inject Platform mPlatform;

    final ProductHistoryDataSource mDataSource = new ProductHistoryDataSource();
    /**
     * The key is taken from the product itself, so put needs no separate key. The capacity of 50
     * also bounds the ASIN set that add persists.
     */
    private final ExpiringLruCache<String, Product> mCache = new ExpiringLruCache<String, Product>(50) {
        @Override
        protected final String getKey(Product value) {
            return value.getAsin();
        }
    };
    /**
     * Stays false until a fetch succeeds; while it is false, fetchData goes to the product
     * service.
     */
    private boolean mLoaded = false;

    ProductHistoryService() {
    }

    @Override
    public void start() {
        // Only the account notifier is registered here; the platform notifier is registered after
        // the first successful load.
        mAuthentication.getNotifier().register(this);
    }

    public final CarouselProductAdapter getAdapter() {
        // Every adapter wraps the same mDataSource, so all of them show one shared history.
        final CarouselProductAdapter adapter = new CarouselProductAdapter(mContext, Launcher.getImageManager(), mDataSource);
        adapter.setPreloader(new ProductPreloader<>(mProductService));
        return adapter;
    }

    public final void add(Product product) {
        synchronized (mCache) {
            mCache.put(product);

            // Copying the keys into a new HashSet stores a snapshot of the ASINs the cache holds
            // after this put.
            final Set<String> asins = new HashSet<>(mCache.keys());
            mPreferences.setPreference(Preference.PRODUCT_HISTORY, asins);
        }
    }

    @Override
    public void onMemoryLow() {
        synchronized (mCache) {
            mCache.evictAll();
            // Resetting mLoaded makes the next fetchData reload from the persisted ASINs instead
            // of serving the emptied cache.
            mLoaded = false;
        }
    }

    @Override
    public void onAccountChanged() {
        synchronized (mCache) {
            mCache.evictAll();
            // Unlike onMemoryLow, this also clears the list and the persisted ASINs. mLoaded is
            // left unchanged, so if it was true the next fetch returns the now-empty cache.
            mDataSource.clear();
            mPreferences.setPreference(Preference.PRODUCT_HISTORY, new HashSet<String>());
        }
    }

    private final class ProductHistoryDataSource extends SinglePageDataSource<Product> {
        private ProductHistoryDataSource() {
            super(new PagedList<Product>(), CacheAge.IMMEDIATE_EXPIRATION);
        }

        @Override
        protected final PagingTask fetchData(final Callback<PagedList<Product>> callback) {
            synchronized (mCache) {
                // The cached path calls the callback synchronously while holding the lock and
                // returns null, because there is no request to track.
                if (mLoaded){
                    final Collection<Product> products = mCache.values();
                    final PagedList<Product> paged = new PagedList<>(products.size());
                    paged.addAll(products);
                    callback.onSuccess(paged);
                    return null;
                }
            }

            // The service request is built outside the mCache lock.
            final Collection<String> asins = mPreferences.getStrings(Preference.PRODUCT_HISTORY);
            final ServiceTask task = mProducts.getProducts(asins, new SimpleCallbackWrapper(callback) {
                @Override
                public final void onError(final Exception ex) {
                    // The failure is logged with the requested ASIN list and then forwarded;
                    // mLoaded stays false, so a later fetch tries again.
                    mErrorLogger.logException(ErrorType.CS6, ex,
                            "MShopService threw an exception while attempting to retreive the Product details for the asins: %s",
                            Arrays.toString(asins.toArray()));
                    super.onError(ex);
                }

                @Override
                protected final Object process(Object o) {
                    // Forwards the untyped result to the typed overload, casting it to a List of
                    // Product.
                    return process((List<Product>) o);
                }

                private PagedList<Product> process(List<Product> response) {
                    synchronized (mCache) {
                        mCache.put(response);
                        mLatencyLogger.logComplete(LatencyMetricEvent.GATEWAY_PRODUCT_HISTORY_LOAD_EVENT);
                        // Platform registration is what enables onMemoryLow; authentication is
                        // registered here too, on each successful load.
                        mPlatform.getNotifier().register(ProductHistoryService.this);
                        mAuthentication.getNotifier().register(ProductHistoryService.this);
                        mLoaded = true;
                    }

                    // The returned list holds every cached product, including ones put by add, not
                    // only this response.
                    final Collection<Product> values = mCache.values();
                    final PagedList<Product> paged = new PagedList<>(values.size());
                    paged.addAll(values);
                    return paged;
                }
            });
            // A null ServiceTask yields a null PagingTask; otherwise the task is wrapped.
            return task == null ? null : new MShopPagingTask(task);
        }
    }
}
