/*
 * Stand-in for the support recommendation library (android.support.app.recommendation, outside
 * code, not served): a content recommendation turned into a recommendation-category Notification.
 */
package android.support.app.recommendation;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

public final class ContentRecommendation {
    /** Intent type: launch an activity. */
    public static final int INTENT_TYPE_ACTIVITY = 1;
    /** Intent type: send a broadcast. */
    private static final int INTENT_TYPE_BROADCAST = 2;

    private final Builder mBuilder;

    private ContentRecommendation(final Builder builder) {
        mBuilder = builder;
    }

    public Notification getNotificationObject(final Context context) {
        final Notification.Builder builder = new Notification.Builder(context)
                .setCategory(Notification.CATEGORY_RECOMMENDATION)
                .setContentTitle(mBuilder.mTitle)
                .setContentText(mBuilder.mText)
                .setLargeIcon(mBuilder.mContentImage)
                .setSmallIcon(mBuilder.mBadgeIcon)
                .setLocalOnly(true)
                .setOngoing(true);
        if (mBuilder.mContentIntent != null) {
            // Only type 2 gives a broadcast; any other type gives an activity PendingIntent, while
            // the library gives a service PendingIntent for its service type.
            builder.setContentIntent(mBuilder.mContentIntentType == INTENT_TYPE_BROADCAST
                    ? PendingIntent.getBroadcast(context, mBuilder.mContentIntentRequestCode, mBuilder.mContentIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                    : PendingIntent.getActivity(context, mBuilder.mContentIntentRequestCode, mBuilder.mContentIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, mBuilder.mContentIntentOptions));
        }
        final Bundle extras = new Bundle();
        if (mBuilder.mBackgroundImageUri != null) {
            extras.putString(Notification.EXTRA_BACKGROUND_IMAGE_URI, mBuilder.mBackgroundImageUri);
        }
        builder.setExtras(extras);
        return builder.build();
    }

    public static final class Builder {
        private String mTitle;
        private String mText;
        private Bitmap mContentImage;
        private int mBadgeIcon;
        private String mBackgroundImageUri;
        private int mContentIntentType = INTENT_TYPE_ACTIVITY;
        private Intent mContentIntent;
        private int mContentIntentRequestCode;
        private Bundle mContentIntentOptions;

        public Builder setTitle(final String title) {
            mTitle = title;
            return this;
        }

        public Builder setText(final String text) {
            mText = text;
            return this;
        }

        public Builder setContentImage(final Bitmap image) {
            mContentImage = image;
            return this;
        }

        public Builder setBadgeIcon(final int iconResourceId) {
            mBadgeIcon = iconResourceId;
            return this;
        }

        public Builder setBackgroundImageUri(final String imageUri) {
            mBackgroundImageUri = imageUri;
            return this;
        }

        public Builder setContentIntentData(final int intentType, final Intent intent, final int requestCode,
                                            final Bundle options) {
            // Any type is kept here, whereas the library throws IllegalArgumentException for a
            // type other than its activity, broadcast and service constants.
            mContentIntentType = intentType;
            mContentIntent = intent;
            mContentIntentRequestCode = requestCode;
            mContentIntentOptions = options;
            return this;
        }

        public ContentRecommendation build() {
            return new ContentRecommendation(this);
        }
    }
}
