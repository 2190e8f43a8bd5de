/*
 * Fetches live-stream recommendations through a proxy service, turns them into content
 * recommendation items and posts them as TV notifications, and also hands a live-tab list to
 * LiveTVContentService. A web lab treatment picks the V1 or V2 response shape. Both paths filter
 * the lists when PlatformInfo.isSheldonDevices() is true, cap each list at 20, clear
 * notifications, rank the items and queue each one for an image download. Downloads run on one
 * background thread, and each finished bitmap sends its own notification, so notifications arrive
 * after the caller's callback has already been given the queued items. Besides that worker thread,
 * the only state carried between fetches is the processed-item counter.
 */
package com.amazon.shoptv.platform.ftvos.pmr;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.amazon.shoptv.R;
import com.amazon.shoptv.amazonlive.service.AmazonLiveService;
import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.ftvos.live.LiveTVContentService;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;
import com.amazon.shoptv.platform.ftvos.notification.recommendation.ContentRecommendationItem;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.DataMetric;
import com.amazon.shoptv.platform.metrics.DataMetricType;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricStatus;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.SuccessErrorCallback;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.service.externalapi.SimpleAPIResponse;
import com.amazon.shoptv.tvshoppingservice.model.recommendations.AmazonLiveRecommendation;
import com.amazon.shoptv.tvshoppingservice.model.recommendations.GetAmazonLiveRecommendationsResponse;
import com.amazon.shoptv.tvshoppingservice.model.recommendations.GetAmazonLiveRecommendationsResponseV2;
import com.amazon.shoptv.ui.amazonlive.AmazonLiveActivity;
import com.amazon.shoptv.util.ImageUrlFormat;
import com.amazon.shoptv.util.SheldonDevicesUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PMRContentService {
    private static final String TAG = PMRContentService.class.getCanonicalName();

    @Inject
    TvNotificationManager mTvNotificationManager;
    @Inject
    Context mContext;
    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    WebLabService mWebLabService;
    @Inject
    AmabotService mAmabotService;
    @Inject
    LiveTVContentService mLiveTVContentService;
    @Inject
    AmazonLiveService mAmazonLiveService;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    /**
     * Image format that getImageUrl applies to each item's tile image URL before the download;
     * nothing in this class reassigns it.
     */
    private ImageUrlFormat mPmrImageFormat = ImageUrlFormat.PMR_IMAGE;
    /**
     * Running total of items handed to fetchBitmapForImage by this singleton; nothing in this
     * class resets it.
     */
    private int mRecommendationsProcessed = 0;
    /**
     * One worker thread, so image downloads and the notifications that follow them run one at a
     * time in submission order, which is rank order within a batch.
     */
    private ExecutorService mPicassoExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Daily job entry: fetches the Amazon Live recommendations and reports how many items were
     * queued as notifications. The 2P and 3P jobs share this path.
     */
    public void fetchRecommendations(final SuccessErrorCallback<Integer> callback, final boolean isTwoPJob) {
        // Reduces the item list to its size, so the caller learns how many items were queued but
        // not which ones.
        fetchAmazonLiveRecommendations(new SuccessErrorCallback<List<ContentRecommendationItem>>() {
            @Override
            public void onSuccess(List<ContentRecommendationItem> result) {
                callback.onSuccess(result.size());
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Uses the V2 request when the PMR_RECOMMENDATIONSV2 treatment is T1. Otherwise it requests
     * the V1 response, whose single list feeds the notifications and, as shallow copies, the live
     * tab.
     */
    public void fetchAmazonLiveRecommendations(SuccessErrorCallback<List<ContentRecommendationItem>> callback) {
        if (mWebLabService.getTreatment(WebLab.PMR_RECOMMENDATIONSV2, true) == Treatment.T1) {
            fetchAmazonLiveRecommendationsV2(callback);
            return;
        }
        // Started before the request. Each exit of the callback below completes it once: a null
        // response or a processing exception gives deserialization failure, a transport error
        // gives service failure, and the rest give success.
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.FTV_AMAZON_LIVE_GET_RECOMMENDATIONS);
        SuccessErrorCallback<SimpleAPIResponse> proxyCallback = new SuccessErrorCallback<SimpleAPIResponse>() {
            @Override
            public void onSuccess(SimpleAPIResponse response) {
                GetAmazonLiveRecommendationsResponse recommendationsResponse =
                        response.get(GetAmazonLiveRecommendationsResponse.class);
                // A missing body or list ends the fetch here, before any clear or live-tab update,
                // so the previous batch's notifications are left as they were.
                if (recommendationsResponse == null || recommendationsResponse.getRecommendations() == null) {
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_DESERIALIZATION_FAILURE);
                    callback.onError(new Exception("Null PMR list"));
                    return;
                }

                List<ContentRecommendationItem> recommendationsList = new ArrayList<>();
                ArrayList<ContentRecommendationItem> liveTabRecommendationsList = new ArrayList<>();
                List<AmazonLiveRecommendation> amazonLiveRecommendationList =
                        recommendationsResponse.getRecommendations();
                // Filtering runs before the cap, so the 20-item limit applies to the items that
                // survive the filter.
                if (PlatformInfo.isSheldonDevices()) {
                    amazonLiveRecommendationList =
                            SheldonDevicesUtils.filterRecommendations(amazonLiveRecommendationList);
                }
                // Example: 25 items remain after filtering and 3 of the first 20 have no thumbnail
                // URL, so 17 items are kept and later ranked 0 to 16.
                for (int i = 0; i < Math.min(20, amazonLiveRecommendationList.size()); i++) {
                    AmazonLiveRecommendation amazonLiveRecommendation = amazonLiveRecommendationList.get(i);
                    ContentRecommendationItem recommendationItem =
                            mapAmazonLiveRecommendationToContentRecommendationItem(amazonLiveRecommendation);

                    if (recommendationItem != null) {
                        // Have to create a fresh shallow copy here. ArrayList.addAll copies the references
                        // to the elements so can't pass in the same list to both lists.
                        ContentRecommendationItem shallowCopy = ContentRecommendationItem.shallowCopy(recommendationItem);
                        liveTabRecommendationsList.add(shallowCopy);
                        recommendationsList.add(recommendationItem);
                    }
                }
                // Both clears run before processRecommendations queues any download, so they come
                // before every notification of this batch.
                mTvNotificationManager.clearAllNotifications();
                mTvNotificationManager.clearCachedNotifications();
                // getImageUrl can throw on this thread from inside processRecommendations. Items
                // queued before the failing one still download and notify, but the caller gets
                // onError and the metric records deserialization failure.
                try {
                    processRecommendations(recommendationsList);
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                    callback.onSuccess(recommendationsList);
                } catch (Exception e) {
                    Log.e(TAG, "Exception while processing PMR: " + Log.getStackTraceString(e));
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_DESERIALIZATION_FAILURE);
                    callback.onError(e);
                }
                // Runs after the callback on both the success branch and the processing-failure
                // branch, so the live tab is updated even when notification setup failed.
                updateLiveTabEvents(liveTabRecommendationsList);
            }

            @Override
            public void onError(Exception e) {
                // A transport failure is logged and leaves both the notifications and the live tab
                // untouched.
                mErrorLogger.logError(new InternalError(InternalErrorType.IE63, e));
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
                callback.onError(e);
            }
        };

        mAmazonLiveService.getRecommendationsFromProxy(proxyCallback);
    }

    /**
     * Follows the V1 flow, but the response has separate home-tab and live-tab lists. Home-tab
     * items become notifications and live-tab items go to LiveTVContentService, and each list is
     * filtered and capped at 20 on its own.
     */
    public void fetchAmazonLiveRecommendationsV2(SuccessErrorCallback<List<ContentRecommendationItem>> callback) {
        final LatencyMetric latencyMetric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.FTV_AMAZON_LIVE_GET_RECOMMENDATIONS);
        SuccessErrorCallback<SimpleAPIResponse> proxyCallback = new SuccessErrorCallback<SimpleAPIResponse>() {
            @Override
            public void onSuccess(SimpleAPIResponse response) {
                GetAmazonLiveRecommendationsResponseV2 recommendationsResponse =
                        response.get(GetAmazonLiveRecommendationsResponseV2.class);
                // Either list being null fails the whole fetch, even when the other list is
                // present.
                if (recommendationsResponse == null || recommendationsResponse.getHomeTabRecommendations() == null
                        || recommendationsResponse.getLiveTabRecommendations() == null) {
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_DESERIALIZATION_FAILURE);
                    callback.onError(new Exception("Null recommendations list"));
                    return;
                }

                List<ContentRecommendationItem> recommendationsList = new ArrayList<>();
                ArrayList<ContentRecommendationItem> liveTabRecommendationsList = new ArrayList<>();
                List<AmazonLiveRecommendation> amazonLiveRecommendationList =
                        recommendationsResponse.getHomeTabRecommendations();
                if (PlatformInfo.isSheldonDevices()) {
                    amazonLiveRecommendationList =
                            SheldonDevicesUtils.filterRecommendations(amazonLiveRecommendationList);
                }
                List<AmazonLiveRecommendation> liveTabRecommendationList =
                        recommendationsResponse.getLiveTabRecommendations();
                if (PlatformInfo.isSheldonDevices()) {
                    liveTabRecommendationList =
                            SheldonDevicesUtils.filterRecommendations(liveTabRecommendationList);
                }
                // The two lists are mapped into separate objects, so the ranks and bitmaps set on
                // notification items never reach live-tab items, and no shallow copy is needed
                // here.
                for (int i = 0; i < Math.min(20, amazonLiveRecommendationList.size()); i++) {
                    AmazonLiveRecommendation amazonLiveRecommendation = amazonLiveRecommendationList.get(i);
                    ContentRecommendationItem recommendationItem =
                            mapAmazonLiveRecommendationToContentRecommendationItem(amazonLiveRecommendation);
                    if (recommendationItem != null) {
                        recommendationsList.add(recommendationItem);
                    }
                }
                for (int i = 0; i < Math.min(20, liveTabRecommendationList.size()); i++) {
                    AmazonLiveRecommendation amazonLiveRecommendation = liveTabRecommendationList.get(i);
                    ContentRecommendationItem recommendationItem =
                            mapAmazonLiveRecommendationToContentRecommendationItem(amazonLiveRecommendation);
                    if (recommendationItem != null) {
                        liveTabRecommendationsList.add(recommendationItem);
                    }
                }
                mTvNotificationManager.clearAllNotifications();
                mTvNotificationManager.clearCachedNotifications();
                try {
                    processRecommendations(recommendationsList);
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_SUCCESS);
                    callback.onSuccess(recommendationsList);
                } catch (Exception e) {
                    Log.e(TAG, "Exception while processing PMR: " + Log.getStackTraceString(e));
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_DESERIALIZATION_FAILURE);
                    callback.onError(e);
                }
                updateLiveTabEvents(liveTabRecommendationsList);
            }

            @Override
            public void onError(Exception e) {
                mErrorLogger.logError(new InternalError(InternalErrorType.IE63, e));
                mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(latencyMetric, LatencyMetricStatus.FROM_SERVICE_FAILURE);
                callback.onError(e);
            }
        };

        mAmazonLiveService.getRecommendationsV2FromProxy(proxyCallback);
    }

    /**
     * Any exception from LiveTVContentService is logged as IE144 and not rethrown, so a live-tab
     * failure does not change the outcome already reported to the fetch callback.
     */
    private void updateLiveTabEvents(List<ContentRecommendationItem> recommendationsList) {
        try {
            mLiveTVContentService.processRecommendations(recommendationsList);
        } catch (Exception e) {
            mErrorLogger.logError(new InternalError(InternalErrorType.IE144, e));
            Log.e(TAG, "Processing recommendations for live failed: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Ranks follow list order from 0 and replace the rank copied from the response. For three
     * items the ranks become 0, 1 and 2.
     */
    private void assignPmrRank(List<ContentRecommendationItem> recommendationsList) {
        int rank = 0;
        for (ContentRecommendationItem recommendation : recommendationsList) {
            recommendation.setRank(rank++);
        }
    }


    private void processRecommendations(List<ContentRecommendationItem> recommendationsList) {
        // A null or empty batch logs IE76 and returns without throwing, so the caller still gets
        // onSuccess with an empty list and fetchRecommendations reports 0. It also means
        // logMetrics only ever sees 1 or more from here.
        if (recommendationsList == null || recommendationsList.isEmpty()) {
            mErrorLogger.logError(new InternalError(InternalErrorType.IE76));
            return;
        }

        // Because the counter only grows, this extra clear happens for the first non-empty batch
        // only, on top of the clears the callers have already made.
        if (mRecommendationsProcessed == 0) {
            mTvNotificationManager.clearAllNotifications();
        }

        Log.i(TAG, "Number of recommendations: " + recommendationsList.size());
        // Ranks must be set before the loop, because the worker thread may send an item as soon as
        // it is submitted.
        assignPmrRank(recommendationsList);
        for (ContentRecommendationItem recommendation : recommendationsList) {
            fetchBitmapForImage(recommendation);
            // This counts items queued, not notifications delivered, and it keeps its total across
            // fetches. logMetrics gets only this batch's count.
            mRecommendationsProcessed++;
        }

        logMetrics(recommendationsList.size());
    }

    /**
     * Returns null when the thumbnail URL is null, and both fetch loops drop null results, so that
     * recommendation reaches neither the notifications nor the live tab. The intent carries the
     * hero image URL, the recommendation id and the localized no-show-available string.
     */
    private ContentRecommendationItem mapAmazonLiveRecommendationToContentRecommendationItem(
            AmazonLiveRecommendation amazonLiveRecommendation) {
        if (amazonLiveRecommendation.getThumbnailImageUrl() == null) {
            return null;
        }
        return new ContentRecommendationItem(amazonLiveRecommendation.getTitle(),
                amazonLiveRecommendation.getDescription(),
                amazonLiveRecommendation.getThumbnailImageUrl(),
                amazonLiveRecommendation.getHeroImageUrl(),
                amazonLiveRecommendation.getRecommendationId(),
                amazonLiveRecommendation.getRank(),
                AmazonLiveActivity.getAmazonLiveIntentForBroadcast(mContext, "pmr_FTV_HT_HT",
                        amazonLiveRecommendation.getHeroImageUrl(),
                        mContext.getString(R.string.amazon_live_no_show_available),
                        amazonLiveRecommendation.getRecommendationId()));
    }

    /**
     * Resolves the image URL on the caller's thread, so a formatting failure throws straight to
     * the caller. It then submits the download to the single worker and returns at once.
     */
    public void fetchBitmapForImage(ContentRecommendationItem contentRecommendationItem) {
        String imageUrl = getImageUrl(contentRecommendationItem);

        // The Future returned by submit is not kept, so an exception other than IOException thrown
        // inside the task stays in that Future and does not reach a caller.
        mPicassoExecutorService.submit(() -> {
            try {
                // Picasso's get() loads synchronously and must not run on the main thread, so it
                // stays inside the submitted task.
                Bitmap imageBitmap = Picasso.with(mContext).load(imageUrl).get();
                contentRecommendationItem.setContentImageBitmap(imageBitmap);
                sendNotification(contentRecommendationItem);
            } catch (IOException e) {
                mErrorLogger.logError(new InternalError(InternalErrorType.IE109));
                Log.e(TAG, "ErrorLogger image: " + imageUrl);
                Log.e(TAG, "ErrorLogger : " + Log.getStackTraceString(e));
            }
        });
    }

    /**
     * Catches any exception from the notification manager, logs IE142 without the exception
     * itself, and returns normally.
     */
    private void sendNotification(ContentRecommendationItem contentRecommendationItem) {
        try {
            Log.d(TAG, "Sending recommendation: " + contentRecommendationItem.getTitle());
            mTvNotificationManager.sendContentRecommendation(contentRecommendationItem);
        } catch (Exception e) {
            mErrorLogger.logError(new InternalError(InternalErrorType.IE142));
        }
    }

    /**
     * Formats the tile image URL with mPmrImageFormat. On failure it logs IE141 and rethrows the
     * same exception, which passes up through fetchBitmapForImage and processRecommendations to
     * the catch in the fetch callback. The rethrow compiles without a throws clause because the
     * try body can only throw unchecked exceptions.
     */
    private String getImageUrl(ContentRecommendationItem contentRecommendationItem) {
        try {
            return mPmrImageFormat.process(mContext, contentRecommendationItem.getTileImageUrl(), true);
        } catch (Exception e) {
            mErrorLogger.logError(new InternalError(InternalErrorType.IE141));
            throw e;
        }
    }

    @SuppressWarnings("unused")
    private enum PMRRanking {
        AMAZON_LIVE_LANDING_PAGE,
        AMAZON_LIVE,
        VIDEO_CAMPAIGN,
        STATIC_CAMPAIGN,
        APP_INTENTS,
        RECOMMENDATIONS
    }

    /**
     * Receives the batch size from processRecommendations. Zero logs IE65 and records nothing.
     * From 1 to 4 it records the under-five impression and then the count, so 3 records both while
     * 7 records only the data metric with numItems 7.0.
     */
    private void logMetrics(int numItems) {
        if (numItems == 0) {
            mErrorLogger.logError(new InternalError(InternalErrorType.IE65));
            return;
        } else if (numItems < 5) {
            ActionImpressionMetric metric = new ActionImpressionMetric(
                    ActionImpressionMetricType.PMR_LESS_THAN_FIVE_RECOMMENDATIONS_RECEIVED);
            mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(metric);
        }
        DataMetric requestMetric = new DataMetric(DataMetricType.PMR_RECOMMENDATIONS, null);
        requestMetric.addMetric("numItems", (double) numItems);
        mMobileAnalyticsMetricsLogger.recordDataMetric(requestMetric);
    }
}
