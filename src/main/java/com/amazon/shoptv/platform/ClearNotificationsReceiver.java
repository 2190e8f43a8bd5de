/*
 * Handles a broadcast in three steps: the base receiver's handling, then the locale setup on the
 * received context, then clearing the TV notification manager. The clear happens only when the
 * intent carries the delete-notifications action, and any other action leaves notifications
 * untouched.
 */
package com.amazon.shoptv.platform;

import android.content.Context;
import android.content.Intent;

import com.amazon.shoptv.application.DaggerBroadcastReceiver;
import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.platform.ftvos.notification.TvNotificationManager;

import javax.inject.Inject;

/**
 * Receiver for the delete-notifications intent. Clears all notifications in the notifications
 * manager regardless of its current state.
 */
public class ClearNotificationsReceiver extends DaggerBroadcastReceiver {

    @Inject TvNotificationManager mTvNotificationManager;
    @Inject LocaleManager mLocale;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        super.onReceive(context, intent);
        mLocale.configure(context);
        final String action = intent.getAction();
        // The constant sits on the left, so an intent with no action gives a null that simply
        // fails the match instead of throwing.
        if ("com.amazon.shoptv.action.DELETE_NOTIFICATIONS".equals(action)) {
            mTvNotificationManager.clearAllNotifications();
        }
    }

    @Override
    public void injectBroadcastReceiver() {
        // Fills both fields that onReceive dereferences, so they must be set before it reads them.
        DaggerComponentUtil.getApplicationComponent().inject(this);
    }
}
