/*
 * Builds a TV content-recommendation notification from a ContentRecommendationItem.
 * buildNotification prepares the item's launch intent with task flags and extras, picks and
 * formats a background image, assembles a ContentRecommendation, and turns it into a Notification.
 * addNotificationExtras then writes a fixed set of tag, string, rank and action extras onto that
 * notification's extras bundle. The intent is changed in place, so the item passed in keeps the
 * added flags and extras afterwards.
 */
package com.amazon.shoptv.platform.ftvos.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.support.app.recommendation.ContentRecommendation;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.ftvos.notification.recommendation.ContentRecommendationItem;
import com.amazon.shoptv.platform.ftvos.notification.recommendation.RecommendationData;
import com.amazon.shoptv.util.ImageUrlFormat;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility class used to build the notification object that will be notified to contentRecommendation API.
 * This class is declared final in order to prevent extension.
 */
public final class NotificationBuilderUtil {

    private static final String TAG = NotificationBuilderUtil.class.getCanonicalName();

    public static Notification buildNotification(final Context context, final ContentRecommendationItem item,
                                                 final int requestCode, final int notificationId) {
        final Intent intentToLaunch = item.getIntentToLaunch();
        // The rank on the intent is one-based, while the RANK notification extra keeps the raw
        // value: an item with rank 0 gets pmrRank "1" and RANK 0.
        final String rank = Integer.toString(item.getRank() + 1);
        // We only allow to launch app from Notification. All packages should have FLAG_ACTIVITY_NEW_TASK to work
        intentToLaunch.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        intentToLaunch.putExtra("notification_id",notificationId);
        intentToLaunch.putExtra("redirectToLanding",true);
        intentToLaunch.putExtra("pmrRank",rank);

        // Only a null hero URL falls back to the tile URL; an empty or blank hero string is kept,
        // and the check below then leaves the background image null.
        final String heroImage = StringUtils.defaultString(item.getHeroImageUrl(), item.getTileImageUrl());

        String formattedHeroImageUrl = null;
        if (StringUtils.isNotBlank(heroImage)) {
            formattedHeroImageUrl = ImageUrlFormat.PMR_IMAGE_BACKGROUND.process(context, heroImage, true);
        }

        final ContentRecommendation recommendation = new ContentRecommendation.Builder()
                .setTitle(item.getTitle())
                .setText(item.getSubTitle())
                .setContentImage(item.getContentImageBitmap())
                .setContentIntentData(ContentRecommendation.INTENT_TYPE_ACTIVITY, intentToLaunch,
                        requestCode, null)
                .setBackgroundImageUri(formattedHeroImageUrl)
                .setBadgeIcon(R.drawable.amazon_logo)
                .build();

        Notification notification = recommendation.getNotificationObject(context);
        addNotificationExtras(notification, item, context, formattedHeroImageUrl);
        return notification;
    }

    private static void addNotificationExtras(final Notification notification, final ContentRecommendationItem item,
                                              Context context, String formattedHeroImageUrl) {
        // TAGS holds the single value "Home", MATURITY_RATING is always "G", and PREVIEW_URL is
        // null when no image was available.
        ArrayList<String> tags = new ArrayList<>();
        tags.add("Home");
        notification.extras.putStringArrayList("com.amazon.extra.TAGS", tags);
        notification.extras.putString("com.amazon.extra.PREVIEW_URL", formattedHeroImageUrl);
        notification.extras.putString("com.amazon.extra.MATURITY_RATING", "G");
        notification.extras.putString("com.amazon.extra.DISPLAY_NAME", context.getString(R.string.app_name));
        notification.extras.putInt("com.amazon.extra.RANK", item.getRank());

        ArrayList<Integer> actions = new ArrayList<>();
        // ACTIONS lists only the view action value from RecommendationData.
        actions.add(RecommendationData.VALUE_ACTION_VIEW);
        notification.extras.putIntegerArrayList("com.amazon.extra.ACTIONS", actions);
    }
}
