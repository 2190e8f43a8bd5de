/*
 * Loads a dynamically delivered feature bundle when the app comes to the foreground, gated by a
 * weblab treatment. onBackgroundStart creates the profile and bundle maps. onForegroundStart asks
 * the weblab service for a treatment, and on T1 builds the client store, registers a feature
 * profile under "shoptv_bundle" and fetches that feature asynchronously. Foreground listeners are
 * notified with a success flag on every path, and a fetched bundle file can then be read through
 * getBundleForFeatureName.
 */
package com.amazon.shoptv.ssnap;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import com.amazon.mobile.ssnap.clientstore.ClientStore;
import com.amazon.mobile.ssnap.clientstore.delegate.MetricsDelegate;
import com.amazon.mobile.ssnap.clientstore.featureintegration.FeatureProfile;
import com.amazon.mobile.ssnap.clientstore.featurestore.Feature;
import com.amazon.shoptv.application.ForegroundComponentBase;
import com.amazon.shoptv.model.Treatment;
import com.amazon.shoptv.model.WebLab;
import com.amazon.shoptv.platform.metrics.DataMetric;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.SsnapMetricType;
import com.amazon.shoptv.service.WebLabService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Module for Ssnap - dynamic feature loading
 */

@Singleton
public class SsnapModule extends ForegroundComponentBase {

    private static final String TAG = SsnapModule.class.getCanonicalName();


    @Inject
    WebLabService mWeblabService;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    Context mContext;

    private ClientStore mClientStore;

    private Map<String, FeatureProfile> mProfileMap;

    private Map<String, File> mBundleMap;

    private FeatureProfile mFeatureProfile;


    /**
     * Base CDN location handed to the "shoptv" feature profile.
     */
    private static final Uri CLIENT_STORE_FEATURE_BASE_CDN = new Uri.Builder()
            .scheme("https")
            .authority("m.media-amazon.com")
            .path("images/S/ssnap-msa/prod")
            .build();

    /**
     * Returns at once if a client store already exists, so later foreground starts neither query
     * the weblab again nor fetch the bundle again.
     */
    private void initClientStore() {

        if (mClientStore != null)
            return;

        mWeblabService.getTreatment(WebLab.SSNAP_INITIALIZATION, true, new WebLabService.WeblabCallback() {
            @Override
            public void onGetTreatment(Treatment treatment) {
                Log.d(TAG, "weblab callback returned treatment " + treatment);

                // Any treatment other than T1, including null, skips initialization.
                if (treatment != Treatment.T1) {

                    // Ssnap is not initialized, but listeners are still notified so the
                    // foreground lifecycle can continue.
                    notifyForegroundApplicationComponentUpdateListeners(true);
                    return;
                }

                Log.d(TAG, "SsnapModule initialize");

                mFeatureProfile = new FeatureProfile("shoptv", CLIENT_STORE_FEATURE_BASE_CDN);
                // The injected Context is cast to Application, so it must be the application
                // context or this throws ClassCastException.
                mClientStore = ClientStore.builder()
                        .androidApplication((Application) mContext)
                        .appName("shoptv")
                        .platformVersion(5)
                        .metricsDelegate(new MetricsDelegate() {
                            @Override
                            public void postCounterMetric(String metric, int count, String namespace, Map<String, String> dimensions) {
                                // Only the metric name and the namespace are kept; the count and
                                // the dimensions are dropped.
                                DataMetric dataMetric = new DataMetric(new SsnapMetricType(metric), namespace);
                                mMobileAnalyticsMetricsLogger.recordDataMetric(dataMetric);
                            }

                            @Override
                            public void postAggregateCounterMetric(String metric, int count, String featureName, Map<String, String> metaData) {
                                Log.d(TAG, "Ssnap Metric " + metric + " with featureName and metadata " + featureName + " " + metaData);
                            }
                        })
                        .build();

                updateProfileWithFeatures();
            }
        });
    }

    /**
     * Needs mProfileMap from onBackgroundStart, plus the client store and feature profile built in
     * the weblab callback. The mapping is pushed to the client store before the bundle for that
     * same name is requested.
     */
    private void updateProfileWithFeatures() {

        mProfileMap.put("shoptv_bundle", mFeatureProfile);

        // Update the client store features with the mapping
        mClientStore.updateFeatures(mProfileMap);

        getBundleFromSsnapForFeatureName("shoptv_bundle");

    }

    private void getBundleFromSsnapForFeatureName(final String featureName) {

        mClientStore.getFeatureAsync(featureName).continueWith(new Continuation<Feature, Object>() {
            @Override
            public Object then(final Task<Feature> task) throws Exception {

                // Starts as success and is cleared on cancellation or failure, so listeners learn
                // the outcome, while a failed fetch leaves no entry in mBundleMap.
                boolean loadedSuccessfully = true;
                if (task.isCancelled()) {
                    Log.e(TAG, "The get feature task was cancelled");
                    loadedSuccessfully = false;
                } else if (task.isFaulted()) {
                    Exception ex = task.getError();
                    Log.e(TAG, "The get feature task failed " + ex);
                    loadedSuccessfully = false;
                } else {
                    Log.d(TAG, "Successfully retrieved bundle " + task.getResult().getBundle().getAbsolutePath());
                    mBundleMap.put(featureName, task.getResult().getBundle());
                }
                notifyForegroundApplicationComponentUpdateListeners(loadedSuccessfully);
                return null;
            }
        });
    }



    /**
     * Returns null for a name that was never fetched, or when the asynchronous fetch has not yet
     * finished.
     */
    public File getBundleForFeatureName(String featureName) {
        return mBundleMap.get(featureName);
    }

    @Override
    public void onBackgroundStart() {
        // New maps here discard any bundle recorded earlier. They must exist before the weblab
        // callback runs, because updateProfileWithFeatures and the fetch continuation write to
        // them.
        mProfileMap = new HashMap<>();
        mBundleMap = new HashMap<>();
    }

    @Override
    public void onForegroundStart() {
        initClientStore();
    }


}
