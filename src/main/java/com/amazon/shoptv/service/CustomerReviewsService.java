/*
 * Supplies pages of customer reviews for an item, either from a TVSS service when one is injected
 * or from MShop backed by an in-memory cache keyed by ASIN. On the MShop path, each cache entry
 * holds the reviews fetched so far for one item as one growing list. readFromCache slices that
 * list into pages of up to 20, and the response callback extends it when a page arrives right
 * after the cached ones. start must run before getCustomerReviews or onMemoryLow, because it
 * creates the cache.
 */
package com.amazon.shoptv.service;

import com.amazon.mshop.json.ServiceTask;
import com.amazon.mshop.json.services.CustomerReviewsRequest;
import com.amazon.shoptv.model.CustomerReview;
import com.amazon.shoptv.model.CustomerReviewsInfo;
import com.amazon.shoptv.mshopservice.MShopCallback;
import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.PlatformEvent;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.cache.ExpiringLruCache;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.tvshoppingservice.model.product.CustomerReviewsResponse;
import com.amazon.shoptv.tvshoppingservice.service.TVSSCustomerReviewsService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A Service, which is responsible for providing customer reviews, for a particular item along with
 * the related metadata
 */

@Singleton
public class CustomerReviewsService implements ApplicationComponent, PlatformEvent {

    @Inject
    MShopService mMShopService;

    @Inject
    LatencyMetricsLogger mLatencyLogger;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    TVSSCustomerReviewsService mTVSSCustomerReviewsService;

    @Inject
    PlatformInfo mPlatformInfo;

    private final Object mReviewsCacheLock = new Object();

    /**
     * Created in start, not here, so it is null until start runs; built with a size of 50 and
     * CacheAge.FIFTEEN_MINUTES.
     */
    private ExpiringLruCache<String, CustomerReviewsInfo> mReviewsCache;

    @Override
    public void start() {
        mReviewsCache = new ExpiringLruCache<String, CustomerReviewsInfo>(50, CacheAge.FIFTEEN_MINUTES);
    }

    /**
     * Returns the MShop ServiceTask only when a network call is made, and null when the page is
     * served from TVSS or from the cache, so callers must accept a null task.
     */
    public final ServiceTask getCustomerReviews(final String asin, final int startOffset,
                                                final Callback<CustomerReviewsInfo> callback) {

        // An empty ASIN is rejected as well as a null one, although the message mentions only
        // null.
        if (asin == null || asin.isEmpty()) {
            throw new IllegalArgumentException("asin cannot be null");
        }

        if (startOffset < 0) {
            throw new IllegalArgumentException(" startOffset cannot be negative ");
        }

        // Injected through the Dagger 2 graph, the service has no MShop service and reads the
        // page from TVSS.
        if (mTVSSCustomerReviewsService != null) {
            getTVSSCustomerReviews(asin, startOffset, callback);
            return null;
        }

        // Example: with 40 reviews cached for an item, offset 20 returns reviews 20 to 39 without
        // a call, while offset 40 misses and falls through to MShop.
        final CustomerReviewsInfo cachedReviewsInfo = readFromCache(asin, startOffset);
        if (cachedReviewsInfo != null) {
            mLatencyLogger.logComplete(LatencyMetricEvent.DETAIL_LOAD_REVIEWS_CACHE_HIT_EVENT);
            callback.onSuccess(cachedReviewsInfo);
            //Served from the cache, so there is no service task
            return null;
        }

        //Create a CustomerReviewsRequest object
        CustomerReviewsRequest customerReviewsRequest = new CustomerReviewsRequest();

        customerReviewsRequest.setAsin(asin);
        // The page size of 20 must match the +20 in readFromCache, or cached pages and fetched
        // pages would differ in length.
        customerReviewsRequest.setCount(20);
        customerReviewsRequest.setSortByType("byRankDescending");
        customerReviewsRequest.setStartOffset(startOffset);

        //Make a service call with the MShopService, pass the callback and return the ServiceTask
        return mMShopService.getCustomerReviews(customerReviewsRequest, new MShopCallback<com.amazon.mshop.json.model
                .CustomerReviewsInfo, CustomerReviewsInfo>(
                callback) {
            @Override
            public CustomerReviewsInfo process(final com.amazon.mshop.json.model.CustomerReviewsInfo
                                                       customerReviewsInfo) {
                mLatencyLogger.logComplete(LatencyMetricEvent.DETAIL_LOAD_REVIEWS_EVENT);

                final CustomerReviewsInfo reviewsInfo = new CustomerReviewsInfo(customerReviewsInfo);
                synchronized (mReviewsCacheLock) {
                    CustomerReviewsInfo cachedInfo = mReviewsCache.get(asin);
                    // Append only when the page starts exactly where the cached list ends: with 20
                    // cached and offset 20, the new 20 are added for 40 in all. A page with a gap
                    // (20 cached, offset 40) leaves the entry untouched, and a page at offset 0
                    // replaces a missing or mismatched entry.
                    if (cachedInfo != null && cachedInfo.mCustomerReviews.size() == startOffset) {
                        cachedInfo.mCustomerReviews.addAll(reviewsInfo.mCustomerReviews);
                        mReviewsCache.put(asin, cachedInfo);
                    } else if (startOffset == 0) {
                        // The cache gets its own instance built from the page, not the reviewsInfo
                        // object that is returned to the caller.
                        cachedInfo = new CustomerReviewsInfo(reviewsInfo);
                        mReviewsCache.put(asin, cachedInfo);
                    }
                }
                // The caller receives only this page, not the accumulated cached list.
                return reviewsInfo;
            }
        });

    }

    /**
     * Reads one page of 20 reviews from TVSS.
     */
    private void getTVSSCustomerReviews(final String asin, final int startOffset,
                                        final Callback<CustomerReviewsInfo> callback) {
        // The cache is bypassed on this path, so each call goes to TVSS; its three outcomes are
        // forwarded one to one, with the success converted into CustomerReviewsInfo.
        mTVSSCustomerReviewsService.getCustomerReviews(asin, startOffset, null, null, null,
                new Callback<CustomerReviewsResponse>() {
                    @Override
                    public void onSuccess(final CustomerReviewsResponse response) {
                        callback.onSuccess(new CustomerReviewsInfo(response));
                    }

                    @Override
                    public void onError(final Exception exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
    }

    @Override
    public void onMemoryLow() {
        // Drops every cached item. Afterwards only a page fetched at offset 0 can rebuild an
        // entry, so later pages are fetched but not cached until page 0 is loaded again.
        mReviewsCache.evictAll();
    }

    private CustomerReviewsInfo readFromCache(String asin, int startOffset) {
        synchronized (mReviewsCacheLock) {
            final CustomerReviewsInfo cachedReviewsInfo = mReviewsCache.get(asin);
            if (cachedReviewsInfo != null) {
                // A hit needs at least one cached review past startOffset; an offset at or beyond
                // the cached length returns null.
                if (cachedReviewsInfo.mCustomerReviews.size() > startOffset) {
                    // The caller receives a new object whose review list is replaced by the slice,
                    // never the cached entry itself.
                    CustomerReviewsInfo returnReviewsInfo = new CustomerReviewsInfo(cachedReviewsInfo);
                    List<CustomerReview> returnCustomerReviews = returnReviewsInfo
                            .mCustomerReviews;

                    // Clamp to the cached length: with 30 cached and offset 20, the slice runs
                    // from 20 to 30, ten reviews.
                    int endOffset = Math.min(returnCustomerReviews.size(), startOffset + 20);
                    List<CustomerReview> responseReviews = new ArrayList<>(
                            cachedReviewsInfo.mCustomerReviews.subList(startOffset, endOffset));
                    returnCustomerReviews.clear();
                    returnCustomerReviews.addAll(responseReviews);
                    return returnReviewsInfo;
                }
            }
            return null;
        }
    }
}
