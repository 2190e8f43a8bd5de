/*
 * Answers product searches by keyword or alias, first from an in-memory cache and otherwise
 * through one TVShoppingService legacy search call. searchWithKeyword validates the input and
 * returns a cache hit with the cached flag set. On a miss it decides whether lightning deals are
 * enabled and hands off to searchWithKeywordTVSS. That method builds the request, starts two
 * latency metrics, converts the service model into the app's LegacySearchResponse, caches it when
 * it holds no deal, and reports it with the cached flag cleared.
 */
package com.amazon.shoptv.service;

import android.content.Context;
import android.util.Pair;

import com.amazon.shoptv.model.MiniProduct;
import com.amazon.shoptv.model.Search.LegacySearchResponse;
import com.amazon.shoptv.model.Search.LegacySearchResults;
import com.amazon.shoptv.model.SearchInput;
import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.CustomerInfo;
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
import com.amazon.shoptv.tvshoppingservice.model.search.LegacySearchRequest;
import com.amazon.shoptv.tvshoppingservice.model.search.SearchRestriction;
import com.amazon.shoptv.tvshoppingservice.service.SimpleAPIResponseWithLatencyCallbackWrapper;
import com.amazon.shoptv.tvshoppingservice.service.TVShoppingService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

/**
 * Service* for Search Related Tasks
 */
@Singleton
public class SearchService {
    private static final String TAG = SearchService.class.getCanonicalName();

    private final Object mSearchWithKeywordLock = new Object();

    /**
     * Keyed on the SearchInput object itself, so a hit depends on how SearchInput compares; built
     * with a size of 50 and a fifteen-minute CacheAge, and read or written only while holding
     * mSearchWithKeywordLock.
     */
    private final ExpiringLruCache<SearchInput, LegacySearchResponse> mSearchResultsCache =
            new ExpiringLruCache<>(50, CacheAge.FIFTEEN_MINUTES);

    @Inject
    TVShoppingService mTVSS;
    @Inject
    @ForGlobal
    Preferences mPreferences;
    @Inject
    WebLabService mWebLabService;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    CustomerInfo mCustomerInfo;
    @Inject
    Context mContext;

    /**
     * Search for products via keyword
     *
     * @param input           SearchInput search parameters
     * @param searchCallback  CacheCheckedCallback<LegacySearchResponse> how to call back.
     */
    public void searchWithKeyword(SearchInput input, CacheCheckedCallback<LegacySearchResponse> searchCallback) {
        // Input is usable when either keyword or alias has non-whitespace text; a null input, or
        // both fields blank, fails through the callback rather than by throwing, and no service
        // call is made.
        if (input == null || (StringUtils.isBlank(input.getKeyword()) && StringUtils.isBlank(input.getAlias()))) {
            searchCallback.onError(new IllegalArgumentException("Invalid input"));
            return;
        }

        LegacySearchResponse searchResponse = readFromCache(input);

        // A hit returns at once with the second argument true, so no latency metrics are logged
        // for cached results.
        if (searchResponse != null) {
            searchCallback.onSuccess(searchResponse, true);
            return;
        }

        // Deals are on when the web lab treatment is T1 or the FORCE_USE_DEALS preference is set;
        // while the treatment is still null only the preference can turn them on.
        boolean enableLightningDeals = Treatment.T1.equals(getEnableLightningDealsTreatment())
                || mPreferences.getBoolean(Preference.FORCE_USE_DEALS, false);

        searchWithKeywordTVSS(input, enableLightningDeals, searchCallback);
    }

    /**
     * Builds one SearchRestriction per pair in list order, passing first then second; with no
     * filters it returns null rather than an empty list.
     */
    private List<SearchRestriction> constructRestrictions(List<Pair<String, String>> filters) {
        if (filters == null || filters.isEmpty()) {
            return null;
        }

        List<SearchRestriction> restrictions = new ArrayList<>();

        for (Pair<String, String> filterEntry : filters) {
            restrictions.add(new SearchRestriction(filterEntry.first, filterEntry.second));
        }

        return restrictions;
    }

    private LegacySearchResponse readFromCache(SearchInput input) {
        synchronized (mSearchWithKeywordLock) {
            return mSearchResultsCache.get(input);
        }
    }

    private void putInCache(SearchInput input, LegacySearchResponse response) {
        synchronized (mSearchWithKeywordLock) {
            // Only cache the search response if there is no deal in it
            if (!searchResponseHasDeal(response)) {
                mSearchResultsCache.put(input, response);
            }
        }
    }

    /**
     * Stops at the first mini product with a non-null deal; missing results, a null product list
     * or an empty list all count as no deal, so such responses are cached.
     */
    private boolean searchResponseHasDeal(LegacySearchResponse searchResponse) {
        LegacySearchResults searchResult = searchResponse.getLegacySearchResults();
        if (searchResult == null || searchResult.getMiniProducts() == null || searchResult.getMiniProducts().isEmpty()) {
            return false;
        }
        for (MiniProduct miniProduct : searchResult.getMiniProducts()) {
            if (miniProduct.getDeal() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the treatment only after the web lab client update task has completed; before that it
     * returns null, which never equals T1.
     */
    private Treatment getEnableLightningDealsTreatment() {
        return mWebLabService.isWebLabClientUpdateTaskCompleted()
                ? mWebLabService.getTreatment(WebLab.DP_ENABLE_LIGHTNING_DEAL_BUY_NOW, true)
                : null;
    }

    private void searchWithKeywordTVSS(final SearchInput searchInput,
                                       boolean enableLightningDeals,
                                       final CacheCheckedCallback<LegacySearchResponse> searchCallback) {
        // A blank keyword is sent as null while the alias is passed unchanged, so an alias-only
        // search carries no keyword.
        LegacySearchRequest request = new LegacySearchRequest(
                StringUtils.isNotBlank(searchInput.getKeyword()) ? searchInput.getKeyword() : null,
                searchInput.getAlias(),
                searchInput.getSort(),
                searchInput.getPageNumber(),
                20,
                constructRestrictions(searchInput.getFilters()),
                true,
                enableLightningDeals
        );
        // Keyword "" with alias "12345" logs the browse-node type, while keyword "tv" logs the
        // plain type; isEmpty is stricter than the blank check above, so a keyword of spaces with
        // a numeric alias still logs the plain type.
        LatencyMetricType searchLatencyMetricType = StringUtils.isEmpty(searchInput.getKeyword())
                && StringUtils.isNumeric(searchInput.getAlias())
                ? LatencyMetricType.SEARCH_RESULTS_BROWSENODE_SERVICE_CALL_TVSS
                : LatencyMetricType.SEARCH_RESULTS_SERVICE_CALL_TVSS;
        // Covers the whole call including conversion and is completed in each of the three
        // callback paths below with a matching status.
        final LatencyMetric latencyMetricIncludingTransform = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(
                searchLatencyMetricType);
        // Handed to the response wrapper rather than completed here, keeping it separate from the
        // metric that also spans conversion.
        LatencyMetric latencyMetricBeforeTransform = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(
                LatencyMetricType.TVSS_SEARCH_LEGACY
        );
        mTVSS.searchLegacy(request, new SimpleAPIResponseWithLatencyCallbackWrapper<>(
                mMobileAnalyticsMetricsLogger,
                latencyMetricBeforeTransform,
                com.amazon.shoptv.tvshoppingservice.model.search.LegacySearchResponse.class,
                new Callback<com.amazon.shoptv.tvshoppingservice.model.search.LegacySearchResponse>() {
            @Override
            public void onSuccess(com.amazon.shoptv.tvshoppingservice.model.search.LegacySearchResponse result) {
                LegacySearchResponse response = new LegacySearchResponse(mContext, result, mCustomerInfo);
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetricIncludingTransform,
                        LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                // Cached before the caller is notified, so a repeat search started from inside the
                // callback can already hit the cache.
                putInCache(searchInput, response);
                searchCallback.onSuccess(response, false);
            }

            @Override
            public void onError(Exception error) {
                // Failures and cancellations are never cached and reach the caller unchanged.
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetricIncludingTransform,
                        LatencyMetricStatus.FROM_SERVICE_FAILURE);
                searchCallback.onError(error);
            }

            @Override
            public void onCancel() {
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetricIncludingTransform,
                        LatencyMetricStatus.FROM_SERVICE_CANCELLED);
                searchCallback.onCancel();
            }
        }));
    }
}
