/*
 * Fetches creatives from TVShoppingService in two ways: a single creative by id, which is
 * converted into a ProductGridItem and cached, or the raw response for a list of slots. On a
 * request by id, getCreativeById first checks an expiring LRU cache keyed by the request. On a
 * miss it calls the service, converts the first returned creative in a background AsyncTask, then
 * caches the result and passes it to the caller. Each public method starts a latency metric and
 * completes it on a cache hit, a success or a failure.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import android.os.AsyncTask;
import android.util.Log;

import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Preference;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.cache.ExpiringLruCache;
import com.amazon.shoptv.platform.dagger.ForGlobal;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.tvshoppingservice.model.creatives.Creative;
import com.amazon.shoptv.tvshoppingservice.model.creatives.CreativesForIdRequest;
import com.amazon.shoptv.tvshoppingservice.model.creatives.CreativesRequest;
import com.amazon.shoptv.tvshoppingservice.model.creatives.CreativesResponse;
import com.amazon.shoptv.ui.grid.models.ProductGridItem;
import com.amazon.shoptv.util.AmabotHelper;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class TVSSAmabotService implements ApplicationComponent {

    private static final String TAG = TVSSAmabotService.class.getCanonicalName();

    /**
     * These fields are package-private and non-final because TVSSAmabotService_MembersInjector
     * assigns them directly; they stay null until injection runs, so no method may be called
     * before that.
     */
    @Inject
    TVShoppingService mTVShoppingService;

    @Inject
    PlatformInfo mPlatformInfo;

    @ForGlobal
    @Inject
    Preferences mPreferences;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    AmabotHelper mAmabotHelper;

    /**
     * Built with 500 and a fifteen-minute CacheAge; keys are whole request objects, so two calls
     * share an entry only when their CreativesForIdRequest objects are equal, and the effective
     * campaign name is part of that key.
     */
    private final ExpiringLruCache<CreativesForIdRequest, ProductGridItem> mCreativesCache =
        new ExpiringLruCache<>(500, CacheAge.FIFTEEN_MINUTES);

    /**
     * Makes a request to TVSS with /creatives/:id and returns a ProductGridItem based on
     * request response. A cached item is returned immediately if present. Otherwise the first
     * creative of the response is processed in an AsyncTask into a ProductGridItem.
     *
     * @param accountId account of the campaign
     * @param campaignName campaign to query
     * @param creativeId id of the requested creative
     * @param slotId slot of the requested creative
     * @param callback receives the item, or null when the response has no creative
     */
    public void getCreativeById(String accountId, String campaignName, String creativeId,
                                String slotId, final CacheCheckedCallback<ProductGridItem> callback) {

        // The metric starts before the cache lookup, so a cache hit is still recorded, as
        // FROM_CACHE.
        final LatencyMetric metric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType
            .GET_CREATIVE_BY_ID_LOAD);

        // The request doubles as the cache key, so it has to be built, with the effective campaign
        // name, before the cache is read.
        final CreativesForIdRequest request = createRequest(accountId, campaignName, creativeId, slotId);

        final ProductGridItem cachedItem = readFromCache(request);
        if (cachedItem != null) {
            // The caller is notified before the metric completes, so the FROM_CACHE latency
            // includes the caller's onSuccess work.
            callback.onSuccess(cachedItem, true /* fromCache */);

            mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(metric, LatencyMetricStatus.FROM_CACHE);
            return;
        }

        // The wrapper completes the metric as success, deserialization failure, failure or cancel,
        // so the inner callback only routes results and logs nothing itself.
        mTVShoppingService.creativesForIdGet(request, new SimpleAPIResponseWithLatencyCallbackWrapper<>(mMobileAnalyticsMetricsLogger, metric,
            CreativesResponse.class, new SuccessErrorCallback<CreativesResponse>() {
            @Override
            public void onSuccess(CreativesResponse result) {
                // An empty creatives list is reported as a successful null item and nothing is
                // cached, so the next call with the same request goes to the service again.
                if (result.getCreatives().isEmpty()) {
                    callback.onSuccess(null, false /* fromCache */);
                    return;
                }

                // Only the first creative is converted; the task does the conversion off the main
                // thread and stores the item in the cache when it finishes.
                new GetCreativesProcessTask(callback, request).execute(result.getCreatives().get(0));
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        }));
    }

    /**
     * Unlike getCreativeById, this method passes the raw SimpleAPIResponse through without parsing
     * or caching, always asks for a randomized set, and completes its metric only in onSuccess and
     * onError.
     */
    public void getCreativesBySlot(String accountId, String campaignName, List<String> slots,
                                   int randomizationStartIndex, short numberOfCreatives,
                                   final Callback<SimpleAPIResponse> callback) {

        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart
            (LatencyMetricType.TVSS_GET_CREATIVES_BY_SLOT);
        // The randomized flag is fixed to true; the start index and count pass through unchanged.
        CreativesRequest request = createRequest(accountId, campaignName, slots,
            true, randomizationStartIndex, numberOfCreatives);

        mTVShoppingService.creativesGet(request, new SuccessErrorCallback<SimpleAPIResponse>() {
            @Override
            public void onSuccess(SimpleAPIResponse result) {
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus
                    .FROM_SERVICE_SUCCESS);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus
                    .FROM_SERVICE_FAILURE);
                callback.onError(e);
            }
        });
    }

    private CreativesRequest createRequest(String accountId, String campaignName, List<String>
        slots, boolean randomized, int randomizationStartIndex, short numberOfCreatives) {
        // In debug builds, unless the "Prod Amabot Campaign" preference is enabled, requests
        // go to the "testing" campaign.
        String effectiveCampaignName = mPlatformInfo.isDebugBuild()
            && !mPreferences.getBoolean(Preference.IS_PROD_AMABOT_CAMPAIGN, false)
            ? "testing"
            : campaignName;

        CreativesRequest request =
            new CreativesRequest(accountId, effectiveCampaignName, slots);
        request.setNumberOfCreatives(numberOfCreatives);
        request.setRandomized(randomized);
        request.setRandomizationStartIndex(randomizationStartIndex);
        return request;
    }

    /**
     * Same campaign rule as the slot overload above, but it builds a request for a single creative
     * id in one slot.
     */
    private CreativesForIdRequest createRequest(String accountId, String campaignName, String
        creativeId, String slotId) {
        // The request takes a list of ids, so the single id is wrapped in an immutable one-element
        // list.
        List<String> creativeIds = Collections.singletonList(creativeId);

        // In debug builds, unless the "Prod Amabot Campaign" preference is enabled, requests
        // go to the "testing" campaign.
        String effectiveCampaignName = mPlatformInfo.isDebugBuild()
            && !mPreferences.getBoolean(Preference.IS_PROD_AMABOT_CAMPAIGN, false)
            ? "testing"
            : campaignName;

        return new CreativesForIdRequest(accountId, effectiveCampaignName, creativeIds, slotId);
    }

    // ************************************************************************************************
    // Private Creative Caching Methods
    // *

    private void putInCache(CreativesForIdRequest request, ProductGridItem item) {
        // If two calls for the same request both miss and both finish converting, the item that
        // finishes first is the one kept.
        if (mCreativesCache.get(request) != null) {
            // Keep an existing entry rather than overwrite it.
            return;
        }

        mCreativesCache.put(request, item);
    }

    private ProductGridItem readFromCache(CreativesForIdRequest request) {
        ProductGridItem cachedItem = mCreativesCache.get(request);
        // Every lookup writes a debug log line, on a hit or a miss.
        Log.d(TAG, cachedItem == null ? "cache miss" : "cache hit");
        return cachedItem;
    }

    /**
     * Given a Creative, process it and return a ProductGridItem. A ProductGridItem is created
     * using the AmabotHelper.
     */
    private class GetCreativesProcessTask extends AsyncTask<Creative, Void, ProductGridItem> {

        private final CacheCheckedCallback<ProductGridItem> mCallback;
        /**
         * Holds the original request, so the converted item is stored under the same key that
         * readFromCache checks.
         */
        private final CreativesForIdRequest mCacheKey;

        public GetCreativesProcessTask(CacheCheckedCallback<ProductGridItem> callback,
                                       CreativesForIdRequest cacheKey) {
            mCallback = callback;
            mCacheKey = cacheKey;
        }

        @Override
        protected ProductGridItem doInBackground(Creative... creatives) {
            // Assume the first creative is the only provided.
            if (creatives == null || creatives.length == 0) {
                return null;
            }

            Creative creative = creatives[0];
            // The detail keys are copied into a case-insensitive TreeMap so they can be looked up
            // regardless of case; keys such as "Title" and "title" collapse into a single entry.
            Map<String, String> creativeDetails = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            creativeDetails.putAll(creative.getCreativeDetails());

            // A null from createCampaignItem is treated in onPostExecute as an invalid creative.
            return mAmabotHelper.createCampaignItem(creative.getCreativeId(),
                creativeDetails, true, false);
        }

        @Override
        protected void onPostExecute(ProductGridItem productGridItem) {
            // Per the AsyncTask contract this runs on the main thread, so the cache write and the
            // caller's callback happen there.
            super.onPostExecute(productGridItem);

            // A null item, whether there was no creative or the conversion failed, is passed on
            // without caching, the same as the empty-response case.
            if (productGridItem == null) {
                // Creative was invalid.
                mCallback.onSuccess(null, false /* fromCache */);
                return;
            }

            // The item is cached before the caller is notified, so a request made from inside the
            // callback already finds it.
            putInCache(mCacheKey, productGridItem);
            mCallback.onSuccess(productGridItem, false /* fromCache */);
        }
    }
}
