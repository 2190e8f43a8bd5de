/*
 * Posts recommendation notifications to the system NotificationManager, suppressing duplicates and
 * capping how many can be outstanding. sendContentRecommendation checks an expiring cache keyed by
 * item, takes the next id from a static counter, builds the notification through
 * NotificationBuilderUtil, posts it and caches it. clearAllNotifications cancels everything and
 * resets the counter under the same lock. The cache is emptied only by clearCachedNotifications,
 * so a still-cached item is skipped even after a full clear.
 */
package com.amazon.shoptv.platform.ftvos.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.cache.CacheAge;
import com.amazon.shoptv.platform.cache.ExpiringCache;
import com.amazon.shoptv.platform.ftvos.notification.recommendation.ContentRecommendationItem;
import com.amazon.shoptv.util.AppUtils;

import java.lang.reflect.Field;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TvNotificationManager implements ApplicationComponent {

    private static final String TAG = TvNotificationManager.class.getCanonicalName();
    // Notification's channel id field, set through reflection
    private static final String FIELD_ID_NAME = "mChannelId";

    @Inject
    Context mContext;

    /**
     * Static, so the id sequence is shared by every instance; it is read and changed only while
     * holding mSendContentRecommendationLock.
     */
    private static int sUniqueId = 1;

    private Object mSendContentRecommendationLock = new Object();
    private Object mClearRecommendationsLock = new Object();
    /**
     * Items compare by their launch intent's filter, so two items whose intents differ only in
     * extras or flags share one entry.
     */
    private ExpiringCache<ContentRecommendationItem, Notification> mNotificationCache = new ExpiringCache<>(CacheAge.FIFTEEN_MINUTES);

    private NotificationManager mNotificationManager;

    private int getNextNotificationId() {
        return sUniqueId++;
    }

    /**
     * Public API call to send recommendations to the contentRecommendation API (PMR).
     * @param recommendationItem the recommendation to emit as a notification
     */
    public void sendContentRecommendation(final ContentRecommendationItem recommendationItem) {
        synchronized (mSendContentRecommendationLock) {
            Log.d(TAG, String.format("Requesting to send ContentRecommendationItem notification with intent: %s",
                    AppUtils.intentToString(recommendationItem.getIntentToLaunch()), sUniqueId));

            Notification notification = mNotificationCache.get(recommendationItem);
            if (notification != null) {
                Log.d(TAG, "ContentRecommendation notification already emitted, not sending again");
                return;
            }

            // Notification ids are capped until all notifications are cleared
            if (sUniqueId >= 100) {
                Log.d(TAG, "Already emitted maximum amount of notifications, clear all notifications to send new ones");
                return;
            }
            // Ids run from 1 to 99: after ninety-nine sends the counter reaches 100, and later
            // calls return early until clearAllNotifications resets it to 1.
            int notificationId = getNextNotificationId();

            // Every notification's content intent gets the same request code, 2000.
            notification = NotificationBuilderUtil
                    .buildNotification(mContext, recommendationItem, 2000, notificationId);
            sendNotification(notificationId, notification);
            mNotificationCache.put(recommendationItem, notification);
        }
    }

    public void clearCachedNotifications() {
        mNotificationCache.evictAll();
    }

    public void clearAllNotifications() {
        synchronized (mSendContentRecommendationLock) {
            if (mNotificationManager == null) {
                // Fetched lazily here and in sendNotification, both under the send lock.
                mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            sUniqueId = 1;
            mNotificationManager.cancelAll();
        }
    }

    private void sendNotification(int id, Notification notification) {
        decorateNotification(notification);
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        mNotificationManager.notify(id, notification);
    }

    private void decorateNotification(Notification notification) {
        // On Android O and later, the private mChannelId field is set by reflection to the
        // fos_channel_id string; if that fails, the error is only logged and the notification is
        // still posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d(TAG, "SDK version is >= Android O");
            try {
                Field fieldId = notification.getClass().getDeclaredField(FIELD_ID_NAME);
                fieldId.setAccessible(true);
                fieldId.set(notification, mContext.getString(R.string.fos_channel_id));
            } catch (Exception e) {
                Log.d(TAG, "Can't set ChannelId", e);
            }
        }
    }
}
