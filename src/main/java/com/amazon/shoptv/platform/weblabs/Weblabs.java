/*
 * Keeps every weblab's treatment current and notifies registered WeblabChangedEvent listeners when
 * it changes. start() registers for locale and session changes, applies overrides saved in
 * preferences, then requests feature state from the shop service. Each completed or cancelled
 * request, and a request that still fails after its retries, schedules another fetch ten minutes
 * later on one Timer. A locale or session change cancels the pending timer task, resets all
 * weblabs to UNKNOWN and repeats the load. mLock guards the weblab writes, the stored overrides
 * and mPendingTask, so only one refresh or retry waits on the timer at a time.
 */
package com.amazon.shoptv.platform.weblabs;

import android.util.Log;

import com.amazon.mshop.json.NonTransformingServiceCallback;
import com.amazon.mshop.json.model.Feature;
import com.amazon.mshop.json.services.FeatureStateRequest;
import com.amazon.mshop.json.services.FeatureStateResponse;
import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.Locale;
import com.amazon.shoptv.platform.LocaleChangedEvent;
import com.amazon.shoptv.platform.LocaleManager;
import com.amazon.shoptv.platform.Preference;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.dagger.ForLocale;
import com.amazon.shoptv.platform.util.EventNotifierBase;
import com.amazon.shoptv.platform.web.SessionChangedEvent;
import com.amazon.shoptv.platform.web.WebPlatform;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Weblabs extends EventNotifierBase<WeblabChangedEvent> implements LocaleChangedEvent, SessionChangedEvent {
    /**
     * Tries count from 0 and each error retries with the next count, so a request that keeps
     * failing is sent four times (tries 0 to 3) before falling back to the regular refresh.
     */
    private static final int RETRY_COUNT = 3;
    private static final int RETRY_DELAY = 5000; // 5 seconds
    /**
     * 10 × 60 × 1000 = 600,000 ms.
     */
    private static final int FEATURE_REFRESH_INTERVAL = 10 * 60 * 1000; // 10 minutes

    private static final String TAG = "Weblabs";

    @Inject LocaleManager mLocale;
    @Inject MShopService mMShopService;
    @Inject @ForLocale Preferences mPreferences;
    @Inject WebPlatform mWebPlatform;

    final private Object mLock = new Object();
    /**
     * A Timer runs its tasks on one background thread, so scheduled refreshes and retries call
     * loadTreatments off the caller's thread.
     */
    final private Timer mTimer = new Timer();
    /**
     * The refresh or retry currently waiting on mTimer, if any.
     */
    private TimerTask mPendingTask;

    Weblabs() {
    }

    public void start() {
        mLocale.getNotifier().register(this);
        mWebPlatform.getNotifier().register(this);

        loadOverridesFromPreferences();
        loadTreatments(0);
    }

    @Override
    public void onSessionChanged() {
        reload();
    }

    @Override
    public void onLocaleChanged(Locale newLocale) {
        reload();
    }

    public void resetAllOverrides() {
        synchronized (mLock) {
            for (Weblab w : Weblab.values()) {
                w.setOverride(Treatment.UNKNOWN);
            }
            // Clearing the stored list keeps reload() from reapplying the old overrides on the
            // next locale or session change.
            mPreferences.setPreference(Preference.WEBLAB_OVERRIDES, new ArrayList<String>());
        }
        sendNotification(true);
    }

    public void processOverridePreferences(Map<Weblab, Treatment> overrides) {
        synchronized (mLock) {
            for (Weblab w: Weblab.values()) {
                // setOverride(null) becomes UNKNOWN, so any weblab absent from the map loses its
                // override. Entries are then stored by enum name, e.g. "EXAMPLE_1=PATH_1", the
                // format loadOverridesFromPreferences parses.
                w.setOverride(null);
            }

            List<String> store = new ArrayList<>();
            for (Map.Entry<Weblab, Treatment> e: overrides.entrySet()) {
                e.getKey().setOverride(e.getValue());
                store.add(e.getKey().name() + "=" + e.getValue().name());
            }

            mPreferences.setPreference(Preference.WEBLAB_OVERRIDES, store);
        }
        sendNotification(true);
    }

    private void reload() {
        synchronized (mLock) {
            // Cancelling the queued refresh or retry stops it from starting a second request
            // alongside the one started below.
            if (mPendingTask != null) {
                mPendingTask.cancel();
                mPendingTask = null;
            }
        }
        // purge() removes cancelled tasks from the timer's queue; it runs outside mLock.
        mTimer.purge();
        synchronized (mLock) {
            for (Weblab w : Weblab.values()) {
                w.setTreatment(Treatment.UNKNOWN);
                w.setOverride(Treatment.UNKNOWN);
            }
        }
        loadOverridesFromPreferences();
        loadTreatments(0);
    }

    /**
     * Apply overrides stored in preferences as "WEBLAB=TREATMENT" entries.
     * Malformed or unknown entries are ignored.
     */
    private void loadOverridesFromPreferences() {
        Collection<String> overrides;

        synchronized (mLock) {
            overrides = mPreferences.getStrings(Preference.WEBLAB_OVERRIDES);

            for (String s : overrides) {
                try {
                    // A missing "=" makes index [1] throw, and an unknown name makes valueOf
                    // throw; both are caught below. Treatments go by enum name, so "EXAMPLE_1=T1"
                    // is rejected while "EXAMPLE_1=PATH_1" applies.
                    Weblab w = Enum.valueOf(Weblab.class, s.split("=")[0]);
                    Treatment t = Enum.valueOf(Treatment.class, s.split("=")[1]);
                    w.setOverride(t);
                } catch (Exception e) {
                    Log.w(TAG, "Ignored unexpected or malformed weblab override: " + s);
                }
            }
        }

        // Notifies whenever any entries are stored, even if every one was malformed.
        if (overrides.size() > 0) {
            sendNotification(true);
        }
    }

    private void loadTreatments(final int tryCount) {
        List<String> features = new ArrayList<>();
        for (Weblab w : Weblab.values()) {
            features.add(w.name());
        }
        FeatureStateRequest request = new FeatureStateRequest();
        request.setCheckFeatures(features);
        mMShopService.featureState(request, new NonTransformingServiceCallback<FeatureStateResponse>() {
            @Override
            public void onComplete(FeatureStateResponse results) {
                synchronized (mLock) {
                    // Resetting all weblabs to INVALID first means a weblab missing from the
                    // response ends INVALID instead of keeping a stale value. Treatment.parse maps
                    // "T2" to PATH_2, and null or unknown paths to INVALID.
                    for (Weblab w : Weblab.values()) {
                        w.setTreatment(Treatment.INVALID);
                    }

                    for (Feature f : results.getFeatureStates()) {
                        try {
                            Weblab weblab = Enum.valueOf(Weblab.class, f.getFeatureName());
                            weblab.setTreatment(Treatment.parse(f.getClientTreatmentPath()));
                        } catch (Exception e) {
                            Log.w(TAG, "Ignored unexpected weblab feature in response: " + f.getFeatureName());
                        }
                    }
                }

                sendNotification(true);
                scheduleRefresh();
            }

            @Override
            public void onError(Exception e) {
                // With RETRY_COUNT 3, an error at try 3 logs and schedules the ten-minute refresh;
                // earlier errors retry after five seconds.
                if (tryCount == RETRY_COUNT) {
                    Log.e(TAG, "Failed to retrieve weblab feature state. Weblab state may be stale or uninitalised");
                    scheduleRefresh();
                } else {
                    scheduleRetry(tryCount + 1);
                }
            }

            @Override
            public void onCancelled() {
                scheduleRefresh();
            }
        });
    }

    @Override
    public void onEventNotification(WeblabChangedEvent listener) {
        listener.onWeblabChanged();
    }

    private void scheduleRefresh() {
        schedulePending(new TimerTask() {
            @Override
            public void run() {
                loadTreatments(0);
            }
        }, FEATURE_REFRESH_INTERVAL);
    }

    private void scheduleRetry(final int retryCount) {
        schedulePending(new TimerTask() {
            @Override
            public void run() {
                loadTreatments(retryCount);
            }
        }, RETRY_DELAY);
    }

    /**
     * The previous pending task is cancelled before replacement, so a new retry or refresh
     * supersedes whichever was waiting.
     */
    private void schedulePending(TimerTask task, long delay) {
        synchronized (mLock) {
            if (mPendingTask != null) {
                mPendingTask.cancel();
            }
            mPendingTask = task;
            mTimer.schedule(task, delay);
        }
    }
}
