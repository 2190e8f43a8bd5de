package com.amazon.shoptv.platform.authentication;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazon.android.util.MarketplaceServiceUtil;
import com.amazon.identity.auth.device.api.Callback;
import com.amazon.identity.auth.device.api.CustomerAttributeStore;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.CheckoutEnvironment;
import com.amazon.shoptv.platform.Environment;
import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.MarketplacePreferences;
import com.amazon.shoptv.platform.Preference;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.dagger.ForGlobal;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.platform.metrics.LatencyMetric;
import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

/**
 * The <code> PreferredMarketplaceService </code> class handles obtaining the PFM,
 * application-wide, and updating the Marketplace Preferences with the PFM value and alerts listeners alike.
 *
 * Additionally, it also handles marketplace switching for debug builds.
 *
 * Other classes using this class need to use getCurrentMarketplacePreferences with a
 * PreferredMarketplaceCallback to get notified upon PFM being obtained.
 */
@Singleton
public class PreferredMarketplaceService implements ApplicationComponent {

    static final String TAG = PreferredMarketplaceService.class.getCanonicalName();
    @Inject
    Context mContext;
    @Inject
    EnvironmentManager mEnvironmentManager;
    @ForGlobal
    @Inject
    Preferences mPreferences;
    @Inject
    Settings mSettings;
    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    MAPClient mMapClient;

    private String mDeviceMarketplaceId; 			// The marketplaceId read from the unit
    private String mCurrentMarketplaceId; 			// The marketplaceId in use for this unit
    private MarketplacePreferences mCurrentMarketplacePreferences;
    private MarketplaceServiceUtil mMarketplaceServiceUtil;
    private boolean mApplyingOverride = false;

    // This is to listen if marketplaceId is requested even before a response for PFM call had been received.
    // Ideally, this listener queue should be empty once the first call to Marketplace PFM and
    // call-backs are notified.
    boolean mIsMarketplaceCallInProgress = false;
    /**
     * This holds callbacks only while the call is in progress. It is emptied on every
     * notification.
     */
    private List<PreferredMarketplaceCallback<MarketplacePreferences>> mMarketplaceCallbacks =
            new ArrayList<PreferredMarketplaceCallback<MarketplacePreferences>>();

    @Override
    public void start() {
        Log.i(TAG, "PFMService start");
        obtainMarketplaceId();
    }

    private void obtainMarketplaceId() {
        final LatencyMetric metric = mMobileAnalyticsMetricsLogger.logLatencyMetricStart(LatencyMetricType.SERVICE_CALL);

        // This classifies it as a subservice metric of the marketplace service
        metric.setSuffix("PreferredMarketplaceId");
        mMarketplaceServiceUtil = new MarketplaceServiceUtil(mContext);
        mIsMarketplaceCallInProgress = true;
        mMapClient.getPfm(new Callback() {
            @Override
            public void onSuccess(final Bundle response) {
                String tempId = CustomerAttributeStore.getValueOrAttributeDefault(response);
                Log.i(TAG, "Received PFM: " + tempId);
                // A missing value becomes "" so that it resolves to UNKNOWN instead of staying
                // null.
                if (tempId == null) {
                    tempId = "";
                }
                final String marketplaceId = tempId;

                // Posting to the main looper runs the state update and the notification on the
                // main thread. mIsMarketplaceCallInProgress and mMarketplaceCallbacks have no
                // locking, so getCurrentMarketplacePreferences is expected to be called from the
                // main thread as well.
                Handler handler = new Handler(Looper.getMainLooper());

                handler.post(() -> {
                    Log.i(TAG, "PFM processing");
                    mMobileAnalyticsMetricsLogger.logLatencyMetricComplete(metric);
                    updatePreferredMarketplace(marketplaceId);
                    // Keep this order. The preferences are set before the flag is cleared, and the
                    // flag is cleared before notifying. A listener that asks again from inside
                    // onSuccess is then answered at once and is not queued again.
                    mIsMarketplaceCallInProgress = false;
                    notifyCallbacks();
                });
            }

            @Override
            public void onError(final Bundle result) {
                Log.i(TAG, "Received error: " + result.toString());
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    mIsMarketplaceCallInProgress = false;
                    List<PreferredMarketplaceCallback<MarketplacePreferences>> oldQueue =
                            new ArrayList<PreferredMarketplaceCallback<MarketplacePreferences>>(
                                    mMarketplaceCallbacks);
                    mMarketplaceCallbacks.clear();
                    for (PreferredMarketplaceCallback<MarketplacePreferences> cb : oldQueue) {
                        if (cb instanceof PreferredMarketplaceFailableCallback) {
                            getCurrentMarketplacePreferences(
                                    (PreferredMarketplaceFailableCallback<MarketplacePreferences>) cb);
                        } else {
                            getCurrentMarketplacePreferences(cb);
                        }
                    }
                });
            }
        });
    }

    /**
     * Updates the PFM obtained to the MarketplacePreferences object.
     * @param dmId devicemarketplaceId
     */
    final void updatePreferredMarketplace(String dmId) {

        if (dmId == null) {
            // If the marketplaceId is null then this is an error but we move forward.
            // However, we log an error
            InternalError internalError = new InternalError(InternalErrorType.IE123);
            mErrorLogger.logError(internalError);
        }

        // This check is to see if we have already obtained the same marketplaceID.
        if (StringUtils.equalsIgnoreCase(dmId, mCurrentMarketplaceId)) {
            Log.i(TAG, "Newly obtained PreferredMarketplaceId=" + dmId + " same as existing one");
            return;
        }

        Log.i(TAG, "Device marketplace=" + getPreferencesforMarketplaceID(dmId).name());

        // Correctly set all the variables
        mDeviceMarketplaceId = dmId;
        // Debug builds prefer the id stored under PREFERRED_MARKETPLACE_ID, falling back to the
        // device id when none is stored. updatePreferences writes that key, so after one run the
        // stored value wins even if the device id later changes.
        mCurrentMarketplaceId = isDebugBuild() ?
                mPreferences.getString(Preference.PREFERRED_MARKETPLACE_ID, dmId) :
                mDeviceMarketplaceId;

        // An id that matches no known marketplace resolves to UNKNOWN. mCurrentMarketplaceId still
        // keeps the raw string.
        mCurrentMarketplacePreferences = getPreferencesforMarketplaceID(mCurrentMarketplaceId);

        // Update the preferences with corresponding values
        updatePreferences();
    }

    private MarketplacePreferences getPreferencesforMarketplaceID(String marketplaceId) {
        MarketplacePreferences result = MarketplacePreferences.UNKNOWN;
        boolean done = false;

        // Matching ignores case, and the first value in declaration order wins. Every value's
        // getMarketplaceId must be non-null, because it is the receiver of equalsIgnoreCase.
        if (marketplaceId == null || marketplaceId.isEmpty()) {
            result = MarketplacePreferences.UNKNOWN;
        } else {
            for (MarketplacePreferences mp : MarketplacePreferences.values()) {
                if (mp.getMarketplaceId().equalsIgnoreCase(marketplaceId)) {
                    result = mp;
                    done = true;
                    break;
                }
            }
            if (!done) {
                result = MarketplacePreferences.UNKNOWN;
            }
        }

        return result;
    }



    private boolean isDebugBuild() {
        // FLAG_DEBUGGABLE mirrors the manifest's debuggable attribute.
        return (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private void updatePreferences() {
        Log.i(TAG, "Setting preferences to match marketplace="
                + mCurrentMarketplacePreferences.name());

        // Get the URLs for the specific marketplaces; prod values are used unless the environment says otherwise.
        Environment currentEnv = mEnvironmentManager.getCurrent();
        String amznApiUrl = mCurrentMarketplacePreferences.getAAPIProdUrl();
        String tvssUrl = mCurrentMarketplacePreferences.getTVSSProdUrl();
        String amznLiveUrl = mCurrentMarketplacePreferences.getAmazonLiveProdUrl();
        // Only BETA switches the API URL to pre-prod. DEVELOPER keeps the prod API URL but uses
        // the beta TVSS and live URLs. TEST_GAMMA pairs the test TVSS URL with the gamma live URL.
        // Any other environment keeps the prod values.
        switch (currentEnv) {
            case DEVELOPER:
                tvssUrl = mCurrentMarketplacePreferences.getTVSSBetaUrl();
                amznLiveUrl = mCurrentMarketplacePreferences.getAmazonLiveBetaUrl();
                break;
            case BETA:
                amznApiUrl = mCurrentMarketplacePreferences.getAAPIPreProdUrl();
                tvssUrl = mCurrentMarketplacePreferences.getTVSSBetaUrl();
                amznLiveUrl = mCurrentMarketplacePreferences.getAmazonLiveBetaUrl();
                break;
            case TEST_GAMMA:
                tvssUrl = mCurrentMarketplacePreferences.getTVSSTestUrl();
                amznLiveUrl = mCurrentMarketplacePreferences.getAmazonLiveGammaUrl();
                break;
            case RELEASE_GAMMA:
                tvssUrl = mCurrentMarketplacePreferences.getTVSSGammaUrl();
                amznLiveUrl = mCurrentMarketplacePreferences.getAmazonLiveGammaUrl();
                break;
            default: // in Prod just use the default values declared above
        }

        // This stores the enum's id, not the raw device id, and it is what debug builds read back
        // on the next response.
        setPreference(Preference.PREFERRED_MARKETPLACE_ID,
                mCurrentMarketplacePreferences.getMarketplaceId());
        setPreference(Preference.AMAZON_API_URL, amznApiUrl);
        setPreference(Preference.TVSS_URL, tvssUrl);
        setPreference(Preference.AMAZON_LIVE_URL, amznLiveUrl);
        setPreference(Preference.ASSOCIATE_TAG, mCurrentMarketplacePreferences.getAssociateTag());
        setPreference(Preference.AUTH_COOKIE_DOMAIN,
                mCurrentMarketplacePreferences.getAuthCookieDomain());
        CheckoutEnvironment checkoutEnvironment =
                (CheckoutEnvironment) mSettings.getEnum(Setting.CHECKOUT_ENVIRONMENT);
        // The checkout environment is read only when this runs. A later change to that setting
        // does not refresh the hostname until the marketplace is updated again.
        setPreference(Preference.RETAIL_WEBSITE_HOSTNAME, mCurrentMarketplacePreferences.getAmazonWebsiteUrl(
                checkoutEnvironment));
    }

    final void notifyCallbacks() {
        Log.i(TAG, "Notifying listeners with marketplace preferences");

        // Iterate over a copy: listeners being notified might request the marketplace again
        // and add themselves to the queue
        List<PreferredMarketplaceCallback<MarketplacePreferences>> oldQueue =
                new ArrayList<PreferredMarketplaceCallback<MarketplacePreferences>>(
                        mMarketplaceCallbacks);
        mMarketplaceCallbacks.clear();

        for (PreferredMarketplaceCallback<MarketplacePreferences> currentRecipient : oldQueue) {
            // Every queued callback, including failable ones, gets onSuccess here, possibly with
            // UNKNOWN.
            currentRecipient.onSuccess(mCurrentMarketplacePreferences);
        }

    }

    /**
     * Set the Preferences with a value.
     *
     * @param preference the preference to set.
     * @param value the value to set the preference to.
     */
    private void setPreference(Preference preference, String value) {
        // Debug builds keep a value already stored (through the debug settings), as they keep
        // PREFERRED_MARKETPLACE_ID above, unless the debug override is being applied.
        if (isDebugBuild() && !mApplyingOverride && mPreferences.getString(preference, null) != null) {
            return;
        }
        Log.i(TAG, "Setting " + preference.name() + "=" + value);
        mPreferences.setPreference(preference, value);
    }

    /***
     * Gets the current marketplace preferences intended to be used by all clients
     * who need to know the PFM. The PFM may not be available yet, in which case
     * the callback is queued until it is obtained.
     * @param callback :- if success, return the MarketplacePreferences for the PFM
     * if no preferences are available, an error is logged and the callback is not called.
     */
    public void getCurrentMarketplacePreferences(PreferredMarketplaceCallback<MarketplacePreferences>
                                                         callback) {
        // A null callback is ignored without logging.
        if (callback == null) {
            return;
        }

        if (mIsMarketplaceCallInProgress) {
            Log.i(TAG, "MarketplaceListener still waiting for reponse from System. Adding " +
                    "incoming callback to list");

            // Add to queue of things that should get a call back when the PFM is set
            mMarketplaceCallbacks.add(callback);
        } else if (mCurrentMarketplacePreferences != null) {
            callback.onSuccess(mCurrentMarketplacePreferences);
        } else {
            // This is reached when no marketplace call has started yet, for example before
            // start(). The plain callback is never invoked in that case.
            InternalError internalError = new InternalError(InternalErrorType.IE14);
            mErrorLogger.logError(internalError);
        }
    }


    /***
     * Gets the current marketplace preferences intended to be used by all clients
     * who need to know the PFM. The PFM may not be available yet, in which case
     * the callback is queued until it is obtained.
     * @param callback :- if success, return the MarketplacePreferences for the PFM
     * if no preferences are available, an error is logged and passed to onError.
     */
    public void getCurrentMarketplacePreferences(PreferredMarketplaceFailableCallback<MarketplacePreferences>
                                                         callback) {
        if (mIsMarketplaceCallInProgress) {
            Log.i(TAG, "MarketplaceListener still waiting for reponse from System. Adding " +
                    "incoming callback to list");

            // Add to queue of things that should get a call back when the PFM is set
            mMarketplaceCallbacks.add(callback);
        } else if (mCurrentMarketplacePreferences != null) {
            callback.onSuccess(mCurrentMarketplacePreferences);
        } else {
            InternalError internalError = new InternalError(InternalErrorType.IE14);
            mErrorLogger.logError(internalError);
            // Unlike the other overload, the caller is told about the failure as well as the error
            // being logged.
            callback.onError(new Exception(internalError.getLogMessage()));
        }
    }

    /**
     * Set the preferences for the marketplace.
     * This method sets all the marketplace specific values to the Preferences.
     *
     * @param selectedPrefs Marketplace selected
     * @return true if the values are set, false if the marketplace is null or unchanged.
     */
    public boolean applyDebugOverrideMarketplace(MarketplacePreferences selectedPrefs) {
        if (selectedPrefs == null) {
            Log.e(TAG, "Marketplace cannot be null");
            return false;
        }
        // No build check is made here. Only the read-back of the stored id in
        // updatePreferredMarketplace is limited to debug builds.
        return changeMarketplace(selectedPrefs);
    }

    private boolean changeMarketplace(MarketplacePreferences selectedPrefs) {
        // A marketplace is assumed to be one of the known MarketplacePreferences values.

        boolean marketplaceChanged = true;
        // Compare the marketplaces by name.
        if (mCurrentMarketplacePreferences.name().equals(selectedPrefs.name())) {
            marketplaceChanged = false;
        } else {
            // mCurrentMarketplaceId and mDeviceMarketplaceId are left as they were. The choice
            // persists only through PREFERRED_MARKETPLACE_ID, which debug builds read back.
            mCurrentMarketplacePreferences = selectedPrefs;

            //Update the preferences based on the selectedPrefs
            mApplyingOverride = true;
            try {
                updatePreferences();
            } finally {
                mApplyingOverride = false;
            }
        }
        return marketplaceChanged;
    }
}
