/*
 * Fetches a product's variations from TVShoppingService and uses them three ways: the raw
 * response, the child product matching a full selection, and a one-page list of values for one
 * dimension. Every path goes through tvssGetVariations, which answers from a static expiring LRU
 * cache keyed by asin, or else makes a timed service call and caches the result before passing it
 * on. buildChildProducts and isSelected turn a response into children and test them against the
 * selection. Low memory clears the cache.
 */
package com.amazon.shoptv.service;

import android.util.Log;

import com.amazon.shoptv.model.Variation;
import com.amazon.shoptv.model.VariationChildProduct;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.PlatformEvent;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.cache.ExpiringLruCache;
import com.amazon.shoptv.platform.datasource.PagedList;
import com.amazon.shoptv.platform.datasource.PagingTask;
import com.amazon.shoptv.platform.datasource.SinglePageDataSource;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.tvshoppingservice.model.product.VariationsResponse;
import com.amazon.shoptv.tvshoppingservice.service.SimpleAPIResponseWithLatencyCallbackWrapper;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;
import com.amazon.shoptv.ui.dp.components.VariationDisplay;
import com.amazon.shoptv.ui.dp.components.VariationValueDisplay;
import com.amazon.shoptv.ui.dp.components.VariationsHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VariationsService implements ApplicationComponent, PlatformEvent {

    private static final String TAG = VariationsService.class.getCanonicalName();

    /**
     * The cache is static, so all instances share up to 500 asins, each expiring by
     * CacheAge.TWO_HOURS; access goes through readFromCache and putInCache.
     */
    private static final int MAX_CACHE_SIZE = 500;
    private static final ExpiringLruCache<String, VariationsResponse> VARIATIONS_CACHE =
            new ExpiringLruCache<>(MAX_CACHE_SIZE, CacheAge.TWO_HOURS);
    private final Object mCacheLock = new Object();

    @Inject MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject TVShoppingService mTVShoppingService;

    public void start() {
    }

    @Override
    public void onMemoryLow() {
        // Dropping every entry only costs later refetches; callers still get the same answers,
        // just from the service again.
        flushCache();
    }

    /**
     * Clears service internal cache.
     */
    private void flushCache() {
        Log.i(TAG, "Clearing variation service internal cache");
        VARIATIONS_CACHE.evictAll();
    }

    /**
     * Get variations of the product with given asin.
     * @param asin asin.
     * @param callback Callback to notify when response arrives.
     */
    public void tvssGetVariations(final String asin, final Callback<VariationsResponse> callback) {
        // Rejected before the cache lookup, so an empty asin never reaches the cache or the
        // service; the message says null, but empty strings fail too.
        if (asin == null || asin.isEmpty()) {
            throw new IllegalArgumentException("asin cannot be null");
        }

        VariationsResponse cachedResponse = readFromCache(asin);
        // A hit answers synchronously on the caller's thread and logs no latency metric; only
        // misses are timed.
        if (cachedResponse != null) {
            callback.onSuccess(cachedResponse);
            return;
        }

        LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(
                LatencyMetricType.TVSS_VARIATIONS_GET, asin);
        mTVShoppingService.variationsGet(asin,
                new SimpleAPIResponseWithLatencyCallbackWrapper<VariationsResponse>(
                        mMobileAnalyticsMetricsLogger, latencyMetric, VariationsResponse.class,
                        new SuccessErrorCallback<VariationsResponse>() {
                            @Override
                            public void onSuccess(final VariationsResponse variationsResponse) {
                                // The response is cached before the caller sees it, so a request
                                // for the same asin made inside callback.onSuccess already hits
                                // the cache. Errors are never cached, so the next call retries the
                                // service.
                                putInCache(asin, variationsResponse);
                                callback.onSuccess(variationsResponse);
                            }

                            @Override
                            public void onError(Exception ex) {
                                callback.onError(ex);
                            }
                        }
                )
        );
    }

    /**
     * Finds the child of the product whose variation values are the ones selected in variations.
     * The callback gets an error when no child matches.
     */
    public void getVariationChildProduct(final String asin, final List<Variation> variations,
                                         final Callback<VariationChildProduct> callback) {
        tvssGetVariations(asin, new SuccessErrorCallback<VariationsResponse>() {
            @Override
            public void onSuccess(final VariationsResponse variationsResponse) {
                // Children are checked in response order and the first match wins; if any selected
                // value is null, isSelected rejects every child and the error below is sent.
                for (final VariationChildProduct child : buildChildProducts(variationsResponse, variations)) {
                    if (isSelected(child, variations)) {
                        callback.onSuccess(child);
                        return;
                    }
                }
                callback.onError(new IllegalArgumentException("No variation of " + asin + " matches the selection"));
            }

            @Override
            public void onError(final Exception ex) {
                callback.onError(ex);
            }
        });
    }

    /**
     * A data source of the values of one dimension (selectedVariation), with the price and
     * availability of the children they lead to.
     */
    public VariationsDataSource getSinglePageDataSource(final String asin,
                                                        final List<VariationDisplay> variationsDisplayList,
                                                        final VariationDisplay selectedVariation) {
        return new VariationsDataSource(asin, variationsDisplayList, selectedVariation);
    }

    /**
     * The children of the response whose indices fit the variations; others are left out.
     */
    private static List<VariationChildProduct> buildChildProducts(final VariationsResponse variationsResponse,
                                                                  final List<Variation> variations) {
        final List<VariationChildProduct> children = new ArrayList<>();
        // Each response variation becomes a child indexed against the given variations. One whose
        // constructor throws IllegalArgumentException or IndexOutOfBoundsException is logged and
        // dropped, so a single bad entry doesn't fail the whole list.
        for (final com.amazon.shoptv.tvshoppingservice.model.product.Variation variation : variationsResponse.getVariations()) {
            try {
                children.add(new VariationChildProduct(variation, variations));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                Log.w(TAG, "Skipping variation " + variation.getAsin() + ": " + e.getMessage());
            }
        }
        return children;
    }

    /**
     * A child matches only if, at every index, the selected value equals the second element of the
     * child's attribute pair at that index. For example, selections [Red, M] match attributes
     * [(Color, Red), (Size, M)] but fail against [(Color, Red), (Size, L)] at index 1. An empty
     * variations list matches any child.
     */
    private static boolean isSelected(final VariationChildProduct child, final List<Variation> variations) {
        for (int index = 0; index < variations.size(); index++) {
            final Object selected = variations.get(index).mSelectedDimensionValue;
            if (selected == null || !selected.equals(child.mSelectedVariationAttributes.get(index).second)) {
                return false;
            }
        }
        return true;
    }

    /**
     * One page: the values of the selected dimension, built from the product's TVSS variations.
     */
    public final class VariationsDataSource extends SinglePageDataSource<VariationValueDisplay> {
        private final String mAsin;
        private final List<VariationDisplay> mVariationsDisplayList;
        private final VariationDisplay mSelectedVariation;

        VariationsDataSource(final String asin, final List<VariationDisplay> variationsDisplayList,
                             final VariationDisplay selectedVariation) {
            // Its own page cache uses CacheAge.IMMEDIATE_EXPIRATION; the variations cache behind
            // tvssGetVariations is what avoids repeated service calls.
            super(new PagedList<VariationValueDisplay>(), CacheAge.IMMEDIATE_EXPIRATION);
            mAsin = asin;
            mVariationsDisplayList = variationsDisplayList;
            mSelectedVariation = selectedVariation;
        }

        @Override
        protected PagingTask fetchData(final Callback<PagedList<VariationValueDisplay>> callback) {
            // A one-element array lets the returned lambda and the anonymous callback share a
            // mutable flag, which a plain local cannot be because captured locals must be
            // effectively final.
            final boolean[] cancelled = {false};
            tvssGetVariations(mAsin, new SuccessErrorCallback<VariationsResponse>() {
                @Override
                public void onSuccess(final VariationsResponse variationsResponse) {
                    // Once the PagingTask is cancelled, a late success is dropped and the callback
                    // is not called.
                    if (cancelled[0]) {
                        return;
                    }
                    // Children are built against the Variation list derived from the display list,
                    // then VariationsHelper turns them into the values shown for
                    // mSelectedVariation.
                    final List<VariationChildProduct> children = buildChildProducts(variationsResponse,
                            VariationsHelper.getVariationsList(mVariationsDisplayList));
                    final PagedList<VariationValueDisplay> values = new PagedList<>();
                    values.addAll(VariationsHelper.buildVariationDisplayValues(mVariationsDisplayList,
                            mSelectedVariation, children));
                    callback.onSuccess(values);
                }

                @Override
                public void onError(final Exception ex) {
                    callback.onError(ex);
                }
            });
            // On a cache hit the success is delivered before this task is returned, so cancelling
            // it then has no effect.
            return () -> cancelled[0] = true;
        }
    }

    /**
     * A helper routine to encapsulate interaction with the variations cache.
     * @param asin asin of associated variations.
     * @return a VariationsResponse associated with the asin or null if not found
     * in the cache
     */
    VariationsResponse readFromCache(final String asin) {
        // Every cache read and write here locks mCacheLock, so a read and a write made through
        // this instance never interleave.
        synchronized (mCacheLock) {
            final VariationsResponse result = VARIATIONS_CACHE.get(asin);
            Log.v(TAG, "Cache " + (result == null ? "Miss" : "Hit") + " for " + asin);
            return result;
        }
    }

    /**
     * A helper routine to encapsulate interaction with the variations cache.
     * @param asin asin of associated variations.
     * @param variationsResponse variations response corresponding to asin.
     */
    void putInCache(final String asin, final VariationsResponse variationsResponse) {
        synchronized (mCacheLock) {
            VARIATIONS_CACHE.put(asin, variationsResponse);
        }
    }
}
