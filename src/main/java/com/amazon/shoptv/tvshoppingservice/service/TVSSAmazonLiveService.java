/*
 * Fetches live-broadcast data from TVShoppingService and passes each result to a caller callback,
 * starting a latency metric before every request. Single-broadcast lookups go through an expiring
 * LRU cache that one lock guards and that is emptied when memory runs low; the list, event,
 * event-state and viewer calls never touch it. The event, event-state, viewer and by-status calls
 * hand their callbacks to the shared response wrapper together with the metric and the target
 * response class. The broadcast and channel-list calls deserialize in their own callbacks and
 * complete the metric with a success, deserialization-failure, failure or cancel status before
 * notifying the caller.
 */
package com.amazon.shoptv.tvshoppingservice.service;

import android.util.Log;

import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.PlatformEvent;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.cache.ExpiringLruCache;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.Broadcast;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastConcurrentViewersResponse;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastEventStatesResponse;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastEventsRequest;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastEventsResponse;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastResponse;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.BroadcastStatus;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.ListBroadcastsByStatusRequest;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.ListBroadcastsByStatusRequestV2;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.ListBroadcastsByStatusResponse;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.RecentBroadcastsForChannelsRequest;
import com.amazon.shoptv.tvshoppingservice.model.amazonlive.RecentBroadcastsForChannelsResponse;
import com.amazon.shoptv.ui.amazonlive.models.AmazonLiveBroadcastModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton, so every caller that gets this service from the injector shares one
 * broadcast cache.
 */
@Singleton
public class TVSSAmazonLiveService implements ApplicationComponent, PlatformEvent {
    /**
     * Tag for the cache hit/miss and cached-callback log lines below.
     */
    private static final String TAG = TVSSAmazonLiveService.class.getCanonicalName();
    @Inject
    TVShoppingService mTVShoppingService;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    Platform mPlatform;
    @Inject
    AmazonLiveService mAmazonLiveService;

    /**
     * Entry limit handed to the broadcast cache constructor.
     */
    private static final int MAX_CACHED_ENTRIES = 500;
    /**
     * Every get, put and evictAll on the broadcast cache synchronizes on this object, so the
     * read-compare-write in putInCache happens as one step against concurrent fetches.
     */
    private final Object mBroadcastCacheLock = new Object();
    /**
     * Keyed by broadcast ID and built with CacheAge.ONE_MINUTE, so a getBroadcast for the same ID
     * after that age goes back to the service.
     */
    private final ExpiringLruCache<String, AmazonLiveBroadcastModel> mBroadcastCache =
            new ExpiringLruCache<>(MAX_CACHED_ENTRIES, CacheAge.ONE_MINUTE);

    /**
     * Drops every cached broadcast, so the next getBroadcast for any ID makes a network call.
     */
    @Override
    public void onMemoryLow() {
        synchronized (mBroadcastCacheLock) {
            mBroadcastCache.evictAll();
        }
    }

    /**
     * Uncached lookup of one broadcast's events; the wrapper receives the metric, the response
     * class and the caller's callback.
     */
    public void getBroadcastEvents(String broadcastId,
                                      Callback<BroadcastEventsResponse> callback) {
        // Null arguments throw here, before any metric is started, so a rejected call leaves no
        // metric open.
        Objects.requireNonNull(broadcastId, "broadcastId cannot be null");
        Objects.requireNonNull(callback, "callback cannot be null");

        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.TVSS_AMAZON_LIVE_BROADCAST_EVENTS);
        final BroadcastEventsRequest request = new BroadcastEventsRequest(broadcastId);
        mTVShoppingService.broadcastEventsGet(request,
                new SimpleAPIResponseWithLatencyCallbackWrapper<>(mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        BroadcastEventsResponse.class,
                        callback));
    }

    /**
     * Asks the service for recent broadcasts across the given channels, forwarding pageSize and
     * cursorTime unchanged; results are returned as models and are never written to the broadcast
     * cache.
     */
    public void getRecentBroadcastsForChannels(List<String> channelIds, Integer pageSize, long cursorTime, Callback<List<AmazonLiveBroadcastModel>> callback) {
        Objects.requireNonNull(channelIds, "channelIds cannot be null");
        Objects.requireNonNull(pageSize, "pageSize cannot be null");
        Objects.requireNonNull(callback, "callback cannot be null");

        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.TVSS_AMAZON_LIVE_RECENT_BROADCASTS_FOR_CHANNEL_IDS);
        RecentBroadcastsForChannelsRequest recentBroadcastsForChannelsRequest = new RecentBroadcastsForChannelsRequest(channelIds, pageSize, cursorTime);
        mTVShoppingService.recentBroadcastsForChannelsGet(recentBroadcastsForChannelsRequest, new Callback<SimpleAPIResponse>() {
            @Override
            public void onSuccess(SimpleAPIResponse response) {
                RecentBroadcastsForChannelsResponse recentBroadcastsResponse = response.get(RecentBroadcastsForChannelsResponse.class);
                // A successful response that deserializes to null is turned into an error with its
                // own metric status, so the caller never receives a null list.
                if (recentBroadcastsResponse == null) {
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_DESERIALIZATION_FAILURE);
                    callback.onError(new Exception("Null response object after de-serializing successful response from TVSS: " + response));
                    return;
                }

                List<AmazonLiveBroadcastModel> broadcastList = new ArrayList<>();
                // Wraps each returned broadcast in a model, keeping the order the service sent.
                for (Broadcast broadcast: recentBroadcastsResponse.getBroadcasts()) {
                    broadcastList.add(new AmazonLiveBroadcastModel(broadcast));
                }

                // The metric is completed before onSuccess runs, so time spent inside the caller's
                // callback is not counted as request latency.
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                callback.onSuccess(broadcastList);
            }

            @Override
            public void onError(final Exception e) {
                // The service's exception is passed to the caller unchanged.
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
                callback.onError(e);
            }

            @Override
            public void onCancel() {
                // A cancelled request is recorded with its own status and reported through the
                // caller's onCancel rather than onError.
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_CANCELLED);
                callback.onCancel();
            }
        });
    }

    /**
     * Returns null on a miss or an expired entry; the lock covers only the get, and the hit/miss
     * log line runs after it is released.
     */
    AmazonLiveBroadcastModel readFromCache(String broadcastId) {
        AmazonLiveBroadcastModel broadcast;
        synchronized (mBroadcastCacheLock) {
            broadcast = mBroadcastCache.get(broadcastId);
        }
        Log.v(TAG, "Cache " + (broadcast == null ? "Miss" : "Hit") + " for " + broadcastId);
        return broadcast;
    }

    /**
     * Stores a fetched model under its own getBroadcastId value, subject to the huddle-ID rule
     * below.
     */
    void putInCache(AmazonLiveBroadcastModel broadcast) {
        synchronized (mBroadcastCacheLock) {
            // Never replace a cached value that has a chatroom huddle ID with a new value
            // that lacks one; in every other case the new value is stored.

            AmazonLiveBroadcastModel previouslyCachedBroadcast = mBroadcastCache.get(broadcast.getBroadcastId());
            boolean isPresent = previouslyCachedBroadcast != null;
            boolean newValueHasHuddleId = broadcast.getPublicChatroomHuddleId() != null;
            boolean oldValueHasHuddleId = isPresent && previouslyCachedBroadcast.getPublicChatroomHuddleId() != null;

            // Example: the cached model has a huddle ID and the new one lacks it, giving false ||
            // false || false, so the put is skipped. If neither has one, !oldValueHasHuddleId is
            // true and the new model replaces the old. With nothing cached, !isPresent alone
            // allows the put.
            if (!isPresent || newValueHasHuddleId || !oldValueHasHuddleId) {
                mBroadcastCache.put(broadcast.getBroadcastId(), broadcast);
            }
        }
    }

    /**
     * Answers from the cache when it can, otherwise from the service. The callback's second
     * argument is true for a cached answer and false for a fresh fetch.
     */
    public void getBroadcast(String broadcastId,
                             CacheCheckedCallback<AmazonLiveBroadcastModel> callback) {
        Objects.requireNonNull(broadcastId, "broadcastId cannot be null");
        Objects.requireNonNull(callback, "callback cannot be null");

        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.TVSS_AMAZON_LIVE_BROADCAST);

        // The cache is checked after the metric has started, so both paths begin with an open
        // metric.
        AmazonLiveBroadcastModel cachedBroadcast = readFromCache(broadcastId);
        if (cachedBroadcast != null) {
            Log.i(TAG, "Firing cached broadcast callback");
            // A hit is delivered synchronously on the calling thread, and no network request is
            // made.
            callback.onSuccess(cachedBroadcast, true);
            return;
        }

        mTVShoppingService.broadcastGet(broadcastId, new Callback<SimpleAPIResponse>() {
            @Override
            public void onSuccess(SimpleAPIResponse response) {
                BroadcastResponse broadcastResponse = response.get(BroadcastResponse.class);
                if (broadcastResponse == null) {
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_DESERIALIZATION_FAILURE);
                    callback.onError(new Exception("Null response object after de-serializing successful response from TVSS: " + response));
                    return;
                }

                // Only the broadcast inside the response is kept, wrapped as a model.
                AmazonLiveBroadcastModel broadcast = new AmazonLiveBroadcastModel(broadcastResponse.getBroadcast());
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);

                // The model is cached before the caller is notified, so a repeat lookup made from
                // inside the callback can already hit the cache.
                putInCache(broadcast);
                callback.onSuccess(broadcast, false);
            }

            @Override
            public void onError(final Exception e) {
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
                callback.onError(e);
            }

            @Override
            public void onCancel() {
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_CANCELLED);
                callback.onCancel();
            }
        });
    }

    /**
     * Uncached lookup of a broadcast's event states through the shared wrapper, timed under its
     * own metric type.
     */
    public void getBroadcastEventStates(String broadcastId,
                                      Callback<BroadcastEventStatesResponse> callback) {
        Objects.requireNonNull(broadcastId, "broadcastId cannot be null");
        Objects.requireNonNull(callback, "callback cannot be null");

        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.TVSS_AMAZON_LIVE_BROADCAST_EVENT_STATES);
        mTVShoppingService.broadcastEventStatesGet(broadcastId,
                new SimpleAPIResponseWithLatencyCallbackWrapper<>(mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        BroadcastEventStatesResponse.class,
                        callback));
    }

    /**
     * Uncached lookup of a broadcast's concurrent viewer count through the shared wrapper, timed
     * under its own metric type.
     */
    public void getBroadcastConcurrentViewers(String broadcastId,
                                      Callback<BroadcastConcurrentViewersResponse> callback) {
        Objects.requireNonNull(broadcastId, "broadcastId cannot be null");
        Objects.requireNonNull(callback, "callback cannot be null");

        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.TVSS_AMAZON_LIVE_BROADCAST_CONCURRENT_VIEWERS);
        mTVShoppingService.broadcastConcurrentViewersGet(broadcastId,
                new SimpleAPIResponseWithLatencyCallbackWrapper<>(mMobileAnalyticsMetricsLogger,
                        latencyMetric,
                        BroadcastConcurrentViewersResponse.class,
                        callback));
    }

    /**
     * Lists broadcasts in a given status; limit, cursorTime and activeBroadcastId go into the
     * request unchanged. Only status and callback are null-checked, so a null activeBroadcastId is
     * forwarded as is.
     */
    public void getBroadcastsForStatus(final BroadcastStatus status,
                                       final int limit,
                                       final long cursorTime,
                                       final String activeBroadcastId,
                                       final Callback<List<AmazonLiveBroadcastModel>> callback) {
        Objects.requireNonNull(status, "status cannot be null");
        Objects.requireNonNull(callback, "callback cannot be null");

        final ListBroadcastsByStatusRequest request =
                new ListBroadcastsByStatusRequest(status, limit, cursorTime, activeBroadcastId);

        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.TVSS_AMAZON_LIVE_BROADCASTS_BY_STATUS);

        mTVShoppingService.broadcastsByStatusGet(request,
                createCallbackForListBroadcastsByStatus(latencyMetric, callback));
    }

    /**
     * Second variant of the by-status query that sends only the status. It uses its own metric
     * type, so the two variants are timed separately, but the same response converter.
     */
    public void getBroadcastsForStatusV2(final BroadcastStatus status,
                                         final Callback<List<AmazonLiveBroadcastModel>> callback) {
        Objects.requireNonNull(status, "status cannot be null");
        Objects.requireNonNull(callback, "callback cannot be null");

        final ListBroadcastsByStatusRequestV2 request = new ListBroadcastsByStatusRequestV2(status);

        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.TVSS_AMAZON_LIVE_BROADCASTS_BY_STATUS_V2);

        mTVShoppingService.broadcastsByStatusGetV2(request,
                createCallbackForListBroadcastsByStatus(latencyMetric, callback));
    }

    /**
     * Builds the wrapper for both by-status queries; its inner callback turns the deserialized
     * response into a list of models.
     */
    private SimpleAPIResponseWithLatencyCallbackWrapper createCallbackForListBroadcastsByStatus(
            final LatencyMetric latencyMetric,
            final Callback<List<AmazonLiveBroadcastModel>> callback) {
        return new SimpleAPIResponseWithLatencyCallbackWrapper<>(
                mMobileAnalyticsMetricsLogger,
                latencyMetric,
                ListBroadcastsByStatusResponse.class,
                new SuccessErrorCallback<ListBroadcastsByStatusResponse>() {
                    @Override
                    public void onSuccess(final ListBroadcastsByStatusResponse response) {
                        final List<AmazonLiveBroadcastModel> broadcastList = new ArrayList<>();
                        for (final Broadcast broadcast : response.getBroadcasts()) {
                            // Null entries in the response are dropped, so the list can be shorter
                            // than the service's broadcast list.
                            if (broadcast != null) {
                                broadcastList.add(
                                        new AmazonLiveBroadcastModel(broadcast));
                            }
                        }
                        // An empty list is delivered as a success, not an error.
                        callback.onSuccess(broadcastList);
                    }

                    @Override
                    public void onError(final Exception e) {
                        callback.onError(e);
                    }
                });
    }
}
