package com.amazon.shoptv.service;

import android.util.Log;

import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.PlatformEvent;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.cache.ExpiringLruCache;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.tvshoppingservice.model.product.VariationsResponse;
import com.amazon.shoptv.tvshoppingservice.service.SimpleAPIResponseWithLatencyCallbackWrapper;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;

import javax.inject.Inject;

/**
 * Answers variation lookups from a shared expiring cache and falls back to TVShoppingService on a
 * miss.
 */
public class VariationsService implements ApplicationComponent, PlatformEvent {

    private static final String TAG = VariationsService.class.getCanonicalName();

    private static final int MAX_CACHE_SIZE = 500;
    /**
     * Static, so every instance shares one cache. It holds at most 500 entries, and each expires
     * two hours after it is stored.
     */
    private static final ExpiringLruCache<String, VariationsResponse> VARIATIONS_CACHE =
            new ExpiringLruCache<>(MAX_CACHE_SIZE, CacheAge.TWO_HOURS);
    private final Object mCacheLock = new Object();

    @Inject MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject TVShoppingService mTVShoppingService;

    public void start() {
    }

    @Override
    public void onMemoryLow() {
        // All cached variations are dropped, and later lookups go back to the service.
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
        // Empty ASINs are rejected too, even though the message only mentions null.
        if (asin == null || asin.isEmpty()) {
            throw new IllegalArgumentException("asin cannot be null");
        }

        VariationsResponse cachedResponse = readFromCache(asin);
        // A hit calls back synchronously on the caller's thread and logs no latency metric.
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
                                // The response is cached before the caller is notified. A lookup
                                // made from inside the callback therefore hits the cache.
                                putInCache(asin, variationsResponse);
                                callback.onSuccess(variationsResponse);
                            }

                            @Override
                            public void onError(Exception ex) { }
                        }
                )
        );
    }

    /**
     * A helper routine to encapsulate interaction with the variations cache.
     * @param asin asin of associated variations.
     * @return a VariationsResponse associated with the asin or null if not found
     * in the cache
     */
    VariationsResponse readFromCache(final String asin) {
        synchronized (mCacheLock) {
            final VariationsResponse result = VARIATIONS_CACHE.get(asin);
            // A verbose log line is written for every lookup, hit or miss.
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
