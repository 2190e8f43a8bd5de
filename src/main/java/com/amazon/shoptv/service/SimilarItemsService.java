/*
 * Fetches similar-items data for an ASIN, from an expiring cache when possible and otherwise from
 * TVSSSimilarItemsService. Callers waiting on the same ASIN are gathered in a map of callback
 * lists. The first response to arrive removes that list and passes the success, error or cancel
 * result to every callback in it. Non-null results are cached, and onMemoryLow empties the cache.
 * Separate locks guard the cache and the map, and no path holds both at once.
 */
package com.amazon.shoptv.service;

import android.content.Context;
import android.text.TextUtils;

import com.amazon.shoptv.model.SimilarItems;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformEvent;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.cache.ExpiringLruCache;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.tvshoppingservice.model.product.SimilarItemsResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVSSSimilarItemsService;
import com.amazon.shoptv.util.ProductUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Service* for Similar Items Related Tasks
 */
@Singleton
public class SimilarItemsService implements ApplicationComponent, PlatformEvent {

    private final Object mSimilarItemsCacheLock = new Object();
    private final Object mInProgressServiceCallsMapLock = new Object();
    /**
     * An ASIN has an entry only between its registration in getSimilarItems and the first response
     * for it.
     */
    private final Map<String, List<CacheCheckedCallback>> mInProgressServiceCallsMap =
            new HashMap<>();
    private final ExpiringLruCache<String, SimilarItems> mSimilarItemsCache =
            new ExpiringLruCache<>(500, CacheAge.FIFTEEN_MINUTES);

    @Inject
    TVSSSimilarItemsService mTvssSimilarItemsService;
    @Inject
    ProductService mProductService;
    @Inject
    Platform mPlatform;
    @Inject
    WebLabService mWebLabService;
    @Inject
    Context mContext;
    @Inject
    CustomerInfo mCustomerInfo;

    /**
     * Clears every cached entry under the cache lock; callbacks still waiting in the map are left
     * alone.
     */
    @Override
    public void onMemoryLow() {
        synchronized (mSimilarItemsCacheLock) {
            mSimilarItemsCache.evictAll();
        }
    }

    /**
     * Given an asin, get the similarItems data for it
     *
     * @param asin           The product to get similarItems entries for
     * @param tabCue         Not used
     * @param callback       CacheCheckedCallback<SimilarItems> how to call back.
     */
    public void getSimilarItems(final String asin, String tabCue, CacheCheckedCallback<SimilarItems> callback) {
        // Unlike service failures, a null or empty ASIN throws to the caller instead of going
        // through the callback.
        if (TextUtils.isEmpty(asin)) {
            throw new IllegalArgumentException("Cannot load similarItems with null/empty asin. Please provide a valid asin");
        }
        SimilarItems similarItems = readFromCache(asin);
        if (similarItems != null) {
            callback.onSuccess(similarItems, true);
            return;
        }

        // A new service call is needed for the given ASIN
        List<CacheCheckedCallback> callbackList = new ArrayList<>();
        synchronized (mInProgressServiceCallsMapLock) {

            // Two calls for the same ASIN before any response leave [first, second] in the map;
            // the fresh list made above is dropped when an entry already exists.
            if (mInProgressServiceCallsMap.containsKey(asin)) {
                callbackList = mInProgressServiceCallsMap.get(asin);
            }
            // Add current callback to list
            callbackList.add(callback);
            mInProgressServiceCallsMap.put(asin, callbackList);
        }

        // A request is sent on every cache miss, even while one is pending; the first answer
        // notifies all registered callbacks, and later answers find no entry and notify nobody.
        getSimilarItemsFromTVSS(asin);
    }

    private void getSimilarItemsFromTVSS(final String asin) {

        mTvssSimilarItemsService.getSimilarItems(
            asin, new Callback<SimilarItemsResponse>() {

                @Override public void onSuccess(SimilarItemsResponse response) {
                    SimilarItems similarItems = ProductUtils.convertSimilarItemsResponseToSimilarItems(
                        response, mContext, mCustomerInfo);
                    // A null conversion is not cached but is still delivered to the waiting
                    // callbacks as a success with a null value.
                    if (similarItems != null) {
                        putInCache(asin, similarItems);
                    }
                    notifyCallbacks(asin, similarItems);
                }

                @Override public void onError(Exception error) {
                    notifyCallbacks(asin, error);
                }

                @Override public void onCancel() {
                    notifyCallbacks(asin);
                }
            });
    }

    private SimilarItems readFromCache(String asin) {
        synchronized (mSimilarItemsCacheLock) {
            return mSimilarItemsCache.get(asin);
        }
    }

    private void putInCache(String asin, SimilarItems similarItems) {
        synchronized (mSimilarItemsCacheLock) {
            mSimilarItemsCache.put(asin, similarItems);
        }
    }

    private void notifyCallbacks(String asin, SimilarItems similarItems) {
        List<CacheCheckedCallback> callbackList;

        synchronized (mInProgressServiceCallsMapLock) {
            // The list is removed under the lock and called back outside it, so a callback that
            // asks again for the same ASIN starts a fresh entry instead of joining this list.
            callbackList = mInProgressServiceCallsMap.remove(asin);
        }

        if (callbackList != null) {
            for (CacheCheckedCallback callback : callbackList) {
                // Null entries are skipped, and each callback is told the data did not come from
                // the cache.
                if (callback != null) {
                    callback.onSuccess(similarItems, false);
                }
            }
        }

    }

    private void notifyCallbacks(String asin, Exception error) {
        List<CacheCheckedCallback> callbackList;

        synchronized (mInProgressServiceCallsMapLock) {
            callbackList = mInProgressServiceCallsMap.remove(asin);
        }

        if (callbackList != null) {
            for (CacheCheckedCallback callback : callbackList) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        }

    }

    private void notifyCallbacks(String asin) {
        List<CacheCheckedCallback> callbackList;

        synchronized (mInProgressServiceCallsMapLock) {
            callbackList = mInProgressServiceCallsMap.remove(asin);
        }

        if (callbackList != null) {
            for (CacheCheckedCallback callback : callbackList) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        }
    }
}
