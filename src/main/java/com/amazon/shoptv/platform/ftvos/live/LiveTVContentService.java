package com.amazon.shoptv.platform.ftvos.live;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.ftvos.notification.recommendation.ContentRecommendationItem;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.DataMetric;
import com.amazon.shoptv.platform.metrics.DataMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class gets input from {@link ContentRecommendationItem} and process it in usable format so
 * that Android TV platform API can be invoked.
 */
@Singleton
public class LiveTVContentService {

    @Inject
    Context mContext;
    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger;
    private static final String TAG =
            LiveTVContentService.class.getCanonicalName();

    // Number of recommendations processed in the last run
    private int mRecommendationsProcessed = 0;

    /**
     * Processes the list of recommendations and adds them as preview programs to the
     * preview channel.
     */
    public void processRecommendations(
            List<ContentRecommendationItem> contentRecommendationItemList) {

        // Null or empty input returns at once and leaves the current preview programs untouched.
        if (null == contentRecommendationItemList || contentRecommendationItemList.isEmpty()) {
            return;
        }

        // initialize the recommendations processed
        mRecommendationsProcessed = 0;

        // Retrieve the existing channel id
        long channelId = getChannelId();
        // A negative id covers both -1 from a failed read-back and Long.MIN_VALUE from a failed
        // lookup. In either case no previews are deleted.
        if(channelId < 0){
            Log.e(TAG, "Failed to get channel id");
            return;
        }

        // All values are built before the old previews are deleted, so an early return above never
        // empties the row. If every item fails, this list stays empty, but the old previews are
        // still deleted and nothing new is inserted.
        List<ContentValues> contentValuesList = new ArrayList<>();

        // Build the content values of every event to add
        for (int i = 0; i < contentRecommendationItemList.size(); ++i) {
            ContentRecommendationItem contentRecommendationItem =
                contentRecommendationItemList.get(i);

            // Input is capped at 10 items and later ones are ignored.
            if(mRecommendationsProcessed >= 10) {
                // Don't process more than 10 items
                break;
            }

            contentRecommendationItem.getIntentToLaunch();

            // Count the processed recommendation; the count is also used as its rank
            mRecommendationsProcessed++;

            // Only add content when the channel id is valid
            if (channelId != Long.MIN_VALUE) {
                // Because the counter is raised first, the rank is 1 for the first item and never
                // more than 10.
                addLiveEventContent(contentRecommendationItem, channelId, contentValuesList, mRecommendationsProcessed);
            }
        }

        //Delete existing Preview programs
        deletePreviews();

        // Insert the new preview programs
        insertEvents(contentValuesList);

        // Delay metrics processing to give TVLauncher enough time to insert the events
        logPushedEventMetricsWithDelay();
    }

    /**
     * Runs on the caller's thread and blocks it for about a second. A null id list or fewer than 5
     * programs records the less-than-five impression; otherwise the program count is recorded as
     * numItems. Any failure here is only logged.
     */
    private void logPushedEventMetricsWithDelay() {
        try {
            // Give TVLauncher enough time to insert the events
            Thread.sleep(1000);

            // Check if at least 5 events were pushed successfully.
            List<Long> eventIds = ChannelUtils
                    .getPreviewProgramIds(mContext.getContentResolver());
            Log.i(TAG, "Number of events after update: " + (null == eventIds ? 0 : eventIds.size()));

            if (null == eventIds || eventIds.size() < 5) {
                // Log the action impression metric for less than 5 carousel item.
                ActionImpressionMetric actionImpressionMetric = new ActionImpressionMetric(
                        ActionImpressionMetricType.PMR_LESS_THAN_FIVE_LIVE_EVENTS_PUSHED);

                // Indicates less than 5 carousel items were pushed.
                mobileAnalyticsMetricsLogger.recordActionImpressionMetric(actionImpressionMetric);
            } else {
                DataMetric dataMetric = new DataMetric(DataMetricType.PMR_LIVE_EVENT_PUSHED_COUNT, null);
                dataMetric.addMetric("numItems", (double) eventIds.size());
                mobileAnalyticsMetricsLogger.recordDataMetric(dataMetric);
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to log metrics: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Method used to return the channel id at which the live event needs to be inserted.
     *
     * @return The channel id otherwise {@link Long#MIN_VALUE}
     */
    private long getChannelId() {
        // Reuses the first existing channel; otherwise it builds a preview channel whose app link
        // opens the landing page.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, getLandingPageIntentUri());
            long channelId;
            // If the query failed, channelIds is null and size() throws, so the catch below
            // returns Long.MIN_VALUE.
            List<Long> channelIds = ChannelUtils.getChannelIds(mContext.getContentResolver());
            //If Channel already exist use it
            if(channelIds.size() > 0){
                channelId = channelIds.get(0);
            }else{
                //Otherwise Create a channel for the Live Channel Application with Intent for page to launch
                channelId = ChannelUtils.buildPreviewChannel(mContext, intent);
            }
            Log.i(TAG, "get channel id: " + channelId);
            return channelId;
        } catch (Exception e) {
            mErrorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(
                    InternalErrorType.IE144, e));
            Log.e(TAG, "get live channel failed: " + Log.getStackTraceString(e));
        }
        // Long.MIN_VALUE is returned only after an exception. A failed buildPreviewChannel returns
        // -1 through the normal path instead.
        return Long.MIN_VALUE;
    }

    /**
     * Helper method to build landing page uri.
     *
     * @return the full landing page uri.
     */
    private Uri getLandingPageIntentUri() {
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("//com.amazon.mshop.3p.landing");

        builder.scheme("amzn");
        builder.appendQueryParameter("ref", "pmr_FTV_LT_LT");

        return builder.build();
    }

    /**
     * Helper method to build amazonlive intent uri.
     *
     * @return the full amazonlive intent uri.
     */
    private Uri getAmazonLiveIntentUri(ContentRecommendationItem contentRecommendationItem) {
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("//com.amazon.mshop.3p.amazonlive");

        builder.scheme("amzn");
        builder.appendQueryParameter("ref", "pmr_FTV_LT_LT");
        builder.appendQueryParameter("broadcastId", contentRecommendationItem.getRecommendationId());
        builder.appendQueryParameter("imageUrl", contentRecommendationItem.getHeroImageUrl());

        return builder.build();
    }



    /**
     * Method builds the {@link ContentValues} of a live event and adds them to the given list.
     *
     */
    private final void addLiveEventContent(ContentRecommendationItem contentRecommendationItem,
                                           Long channelId, List<ContentValues> contentValuesList, int rank)
    {
        // A failure for one item is logged and that item is skipped, while the rest of the batch
        // continues.
        try {

            final Uri intentUri = getAmazonLiveIntentUri(contentRecommendationItem);
            final Intent intentToLaunch = new Intent(Intent.ACTION_VIEW, intentUri);
            // The rank is stored as a String extra, for example "3" for the third processed item.
            intentToLaunch.putExtra("pmrRank", Integer.toString(rank));

           ContentValues contentValues = PreviewProgramsUtil.createLiveEventContentValues(mContext, channelId,intentToLaunch , contentRecommendationItem);

            // A null result is dropped so that the bulk insert never receives a null row.
            if(contentValues != null){
                contentValuesList.add(contentValues);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error in getting ContentValue " + Log.getStackTraceString(e));
        }
    }

    /**
     * Deletes programs one at a time. A null id list deletes nothing, and an exception mid-loop
     * leaves the remaining programs in place.
     */
    private void deletePreviews() {
        try {
            List<Long> ids = ChannelUtils
                    .getPreviewProgramIds(mContext.getContentResolver());
            if (null == ids) {
                return;
            }
            for (long id : ids) {
                ChannelUtils.deletePreviewProgram(mContext, id);
            }
        } catch (Exception e) {
            mErrorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(
                    InternalErrorType.IE145, e));
            Log.e(TAG, "Failed to delete preview programs: " + Log.getStackTraceString(e));
        }
    }

    private void insertEvents(List<ContentValues> contentValuesList) {
        try {
            // An empty list skips bulkInsert, so the channel stays empty after deletePreviews.
            if (contentValuesList.size() > 0) {
                Log.i(TAG, "Insert content values: " + contentValuesList);
                ChannelUtils
                        .insertContent(mContext, contentValuesList.toArray(new ContentValues[contentValuesList.size()]));
            } else {
                Log.e(TAG, "Empty content array");
            }
        } catch (Exception e) {
            mErrorLogger.logError(new com.amazon.shoptv.platform.errorhandling.InternalError(
                    InternalErrorType.IE146, e));
            Log.e(TAG, "Error while inserting live events " + Log.getStackTraceString(e));
        }
    }

}
