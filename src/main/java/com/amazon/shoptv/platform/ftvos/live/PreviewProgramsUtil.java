/*
 * Builds the ContentValues row for one live event in the TV provider's preview-programs table.
 * createLiveEventContentValues takes title, subtitle and rank from the recommendation item and
 * attaches the given channel id and the serialized launch intent. It also adds a fixed content
 * rating, a formatted poster URL and a logo URI from resources; getTileImageUrl and
 * contentRatingsToString supply two of those values.
 */
package com.amazon.shoptv.platform.ftvos.live;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.tv.TvContentRating;
import android.media.tv.TvContract;
import android.net.Uri;
import android.support.media.tv.TvContractCompat;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.ftvos.notification.recommendation.ContentRecommendationItem;
import com.amazon.shoptv.util.ImageUrlFormat;

public class PreviewProgramsUtil {

    private static String TAG = PreviewProgramsUtil.class.getCanonicalName();

    /**
     * These four values combine into the one TvContentRating attached to every event.
     */
    private static String RATING_DOMAIN = "com.android.tv";
    private static String RATING_SYSTEM = "US_TV";
    private static String RATING = "US_TV_G";
    private static String RATING_SUB_RATING = "US_TV_D";

    /**
     * Method used to generate the {@link ContentValues} needed to inject the PMR content
     * into the content provider.
     *
     * @param context        The current application context.
     * @param channelId      The channel Id at which the event needs to inserted
     * @param intentToLaunch The content's intent.
     * @return {@link ContentValues} to be stored in the content provider.
     */
    public static ContentValues createLiveEventContentValues(final Context context,
                                                             final long channelId,
                                                             final Intent intentToLaunch,
                                                             final ContentRecommendationItem contentRecommendationItem
    )
    {
        // Because the array holds one rating, contentRatingsToString returns that rating's
        // flattened form with no comma.
        final TvContentRating[] ftvContentRatings = new TvContentRating[1];
        ftvContentRatings[0] = TvContentRating.createRating(RATING_DOMAIN, RATING_SYSTEM, RATING, RATING_SUB_RATING);
        final Uri intentUri =
                Uri.parse(intentToLaunch.toUri(Intent.URI_INTENT_SCHEME));
        ContentValues contentValues = new ContentValues();
        contentValues.put(TvContractCompat.PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
        // The event is marked live only when rank is above zero, so rank 0 or a negative rank
        // stores false; the same rank is stored as the weight below.
        contentValues.put(TvContractCompat.PreviewPrograms.COLUMN_LIVE, contentRecommendationItem.getRank() > 0);
        contentValues.put(TvContractCompat.PreviewPrograms.COLUMN_TITLE, contentRecommendationItem.getTitle());
        contentValues.put(TvContractCompat.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, contentRecommendationItem.getSubTitle());

        // Start and end use the smallest and largest long values, so the time window spans every
        // representable moment.
        contentValues.put(TvContractCompat.PreviewPrograms.COLUMN_START_TIME_UTC_MILLIS, Long.MIN_VALUE);
        contentValues.put(TvContractCompat.PreviewPrograms.COLUMN_END_TIME_UTC_MILLIS, Long.MAX_VALUE);
        contentValues.put(TvContractCompat.PreviewPrograms.COLUMN_POSTER_ART_URI, getTileImageUrl(context, contentRecommendationItem));
        //Add amazon live logo for correct representation of Amazon Live events
        contentValues.put(TvContractCompat.PreviewPrograms.COLUMN_LOGO_URI, context.getResources().getString(R.string.ftv_livetab_al_logo_uri));

        contentValues.put(TvContractCompat.PreviewPrograms.COLUMN_INTENT_URI, intentUri.toString());
        contentValues.put(TvContractCompat.PreviewPrograms.COLUMN_CONTENT_RATING, contentRatingsToString(ftvContentRatings));
        contentValues.put(TvContractCompat.PreviewPrograms.COLUMN_WEIGHT, contentRecommendationItem.getRank());
        // Program type 5 (event)
        contentValues.put(TvContractCompat.PreviewPrograms.COLUMN_TYPE, TvContract.PreviewPrograms.TYPE_EVENT);
        return contentValues;
    }

    /**
     * Passes the item's tile image URL through the PMR_IMAGE format with the flag true and returns
     * the result as the poster URI.
     */
    private static String getTileImageUrl(Context context, ContentRecommendationItem contentRecommendationItem){
        ImageUrlFormat pmrImage = ImageUrlFormat.PMR_IMAGE;
        return pmrImage.process(context,
                contentRecommendationItem.getTileImageUrl(), true);
    }

    /**
     * Joins each rating's flattened form with commas: two ratings give "a,b" and one gives just
     * its own string. Null or empty input returns null.
     */
    private static String contentRatingsToString(TvContentRating[] ratings) {
        if (ratings == null || ratings.length == 0) {
            return null;
        }
        final String DELIMITER = ",";
        StringBuilder ratingsBuilder = new StringBuilder(ratings[0].flattenToString());
        for (int i = 1; i < ratings.length; ++i) {
            ratingsBuilder.append(DELIMITER);
            ratingsBuilder.append(ratings[i].flattenToString());
        }
        return ratingsBuilder.toString();
    }
}
