package com.amazon.shoptv.platform;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.amazon.shoptv.application.DaggerBroadcastReceiver;
import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.platform.ftvos.pmr.PMRRecommendationJobService;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.util.SharedPreferencesUtils;

import javax.inject.Inject;

/**
 * Receiver for Android intents that are sent to notify the running application of device boot
 * complete. Resets the last recommendation fetch time and cancels the recommendation job.
 */
public class DeviceBootCompleteReceiver extends DaggerBroadcastReceiver {

    private static final String TAG = DeviceBootCompleteReceiver.class.getCanonicalName();
    @Inject WebLabService mWebLabService;
    @Inject MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject LocaleManager mLocale;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The action is not checked, so every intent delivered here resets the value and cancels
        // the job.
        super.onReceive(context, intent);
        // The locale is configured before any other work, as in the other receivers.
        mLocale.configure(context);
        // Reset this shared preference value so that the client will recalculate
        // based on this new time/date
        SharedPreferences sharedPref =
                SharedPreferencesUtils.getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Long.MIN_VALUE is the reset value, under the key the recommendation job reads.
        editor.putLong(
                "app_aux_shared_pref_key_last_pmr_job_time",
                Long.MIN_VALUE);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();

        Log.i(TAG, "Device boot complete received at time: " + System.currentTimeMillis());
        // Cancel the JobService after getting the device boot completion intent.
        PMRRecommendationJobService.cancelJob(context);
    }

    @Override
    public void injectBroadcastReceiver() {
        DaggerComponentUtil.getApplicationComponent().inject(this);
    }
}
