/*
 * Loads the media variations of an item for the detail page. It answers from an expiring cache
 * keyed by ASIN when it can, and otherwise asks MShop and caches the converted result. Every cache
 * read, write and eviction holds mCacheLock. The cache exists from construction, so
 * getMediaVariations works without start having been called. The returned ServiceTask is null on a
 * cache hit.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.mshop.json.ServiceTask;
import com.amazon.mshop.json.services.MediaVariationsRequest;
import com.amazon.mshop.json.services.MediaVariationsResponse;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.MediaVariations;
import com.amazon.shoptv.mshopservice.MShopCallback;
import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.PlatformEvent;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.cache.ExpiringLruCache;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * An Application Service, which is responsible for providing information to the DetailPage regarding Media
 * Variations
 * This contains a Mshop service call
 */

@Singleton
public class MediaVariationsService implements ApplicationComponent, PlatformEvent {

    @Inject
    MShopService mMShopService;

    @Inject
    Context mContext;

    @Inject
    LatencyMetricsLogger mLatencyLogger;

    private final Object mCacheLock = new Object();

    /**
     * Built with a size of 500 and CacheAge.FIFTEEN_MINUTES; an entry is the MediaVariations
     * instance itself, so every hit for an item hands out the same object.
     */
    private final ExpiringLruCache<String, MediaVariations> mMediaVariationsCache
            = new ExpiringLruCache<String, MediaVariations>(500, CacheAge.FIFTEEN_MINUTES);

    MediaVariationsService() {
    }

    @Override
    public void start() {
        //Nothing for now
    }

    public final ServiceTask getMediaVariations(final String asin, Callback<MediaVariations> callback) {
        if (asin == null || asin.isEmpty()) {
            throw new IllegalArgumentException("Parent Asin cannot be null");
        }

        //Check the cache for Media Variations
        final MediaVariations cachedVariations;
        // Only the lookup is locked, and the callback runs outside the lock. Two requests for the
        // same item made before the first reply both miss and both call MShop, and the later put
        // replaces the earlier entry.
        synchronized (mCacheLock) {
            cachedVariations = mMediaVariationsCache.get(asin);
        }
        //If we have the cached variations
        if (cachedVariations != null) {
            callback.onSuccess(cachedVariations);
            return null;
        }

        //If media Variations are null, we need to make a service call
        final MediaVariationsRequest mediaVariationsRequest = new MediaVariationsRequest();
        mediaVariationsRequest.setAsin(asin);

        // Started only on the network path, so cache hits add no sample; the matching logComplete
        // runs in process when a response is converted.
        mLatencyLogger.logStart(LatencyMetricEvent.DETAIL_LOAD_MEDIA_VARIATIONS_SERVICE_EVENT);
        //Make the media request serviceCall
        return mMShopService.getMediaVariations(mediaVariationsRequest, new MShopCallback<MediaVariationsResponse,
                MediaVariations>(callback) {

            @Override
            public MediaVariations process(MediaVariationsResponse input) {
                mLatencyLogger.logComplete(LatencyMetricEvent.DETAIL_LOAD_MEDIA_VARIATIONS_SERVICE_EVENT);
                // The dimension label comes from a string resource through the injected Context,
                // so mContext must be set before a response arrives.
                final MediaVariations mediaVariations = new MediaVariations(input.getBindings(), mContext
                        .getResources()
                        .getString(R.string.detail_variation_media_dimension));
                synchronized (mCacheLock) {
                    mMediaVariationsCache.put(asin, mediaVariations);
                }
                return mediaVariations;
            }
        });

    }

    @Override
    public void onMemoryLow() {
        synchronized (mCacheLock) {
            // After eviction, the next request for each item goes back to MShop and refills the
            // cache.
            mMediaVariationsCache.evictAll();
        }
    }
}
