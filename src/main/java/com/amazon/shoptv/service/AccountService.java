/*
 * Tracks whether one-click is enabled for the current customer and keeps that flag in
 * locale-scoped preferences. start must run first: it registers for account-change notifications
 * and loads the stored flag, which defaults to enabled. enableOneClick and getOneClickConfig each
 * send a request through MShopService. In the process step of their MShopCallback, each updates
 * the in-memory flag and the stored preference before returning the value for the caller's
 * callback. When the account changes, three first-run settings are cleared to false.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.mshop.json.model.Null;
import com.amazon.mshop.json.services.EnableOneClickRequest;
import com.amazon.mshop.json.services.EnableOneClickResponse;
import com.amazon.mshop.json.services.OneClickConfigResponse;
import com.amazon.shoptv.mshopservice.MShopCallback;
import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.ApplicationComponent;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Preference;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.Setting;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.authentication.AccountChangedEvent;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.authentication.PreferredMarketplaceService;
import com.amazon.shoptv.platform.dagger.ForLocale;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.platform.volley.VolleyRequestManager;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccountService implements ApplicationComponent, AccountChangedEvent {

    /**
     * The field starts true, so isOneClickEnabled reports enabled before start has read the stored
     * value; a null service response later sets it to false.
     */
    private boolean mIsOneClickEnabled = true;
    @Inject
    MShopService mMShopService;
    @Inject
    PlatformInfo mPlatformInfo;
    @Inject
    Authentication mAuthentication;
    @Inject
    Settings mSettings;
    @ForLocale
    @Inject
    Preferences mLocalePreferences;
    @Inject
    Context mContext;
    @Inject
    ErrorLogger mErrorLogger;
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    Lazy<NexusMetricsLogger> mNexusMetricsLogger;
    @Inject
    PreferredMarketplaceService mPreferredMarketplaceService;
    @Inject
    VolleyRequestManager mVolleyRequestManager;

    @Override
    public void start() {
        // Registering here is what makes onAccountChanged fire on later account switches; before
        // start runs, nothing is registered.
        mAuthentication.getNotifier().register(this);
        // The stored flag defaults to true, so a device with no saved preference reports one-click
        // as enabled until a request says otherwise.
        mIsOneClickEnabled = mLocalePreferences.getBoolean(Preference.ONE_CLICK_STATUS, true);
    }

    /**
     * Enables one click for this device.
     *
     * @param oneClickCallback Callback which will receive TRUE if one click
     *                         is enabled, else false.
     */
    public final void enableOneClick(final Callback<Boolean> oneClickCallback) {
        EnableOneClickRequest oneClickRequest = new EnableOneClickRequest();
        // The device ID is sent as the device name in the request.
        oneClickRequest.setDeviceName(mPlatformInfo.getDeviceId());
        mMShopService.enableOneClick(oneClickRequest, new MShopCallback<EnableOneClickResponse, Boolean>(oneClickCallback) {

            @Override
            public final Boolean process(final EnableOneClickResponse serviceResponse) {
                // A null response counts as disabled, so process returns false instead of
                // throwing.
                mIsOneClickEnabled = serviceResponse != null && serviceResponse.isEnabled();
                // Persisting the result lets the next start restore it without a network call.
                mLocalePreferences.setPreference(Preference.ONE_CLICK_STATUS, mIsOneClickEnabled);
                return mIsOneClickEnabled;
            }
        });

    }

    /**
     * Gets the one click status of the customer
     *
     * @param oneClickCallback Callback which will receive TRUE if one click
     *                         is enabled, else false.
     */
    public final void getOneClickConfig(final Callback<Boolean> oneClickCallback) {
        mMShopService.getOneClickConfig(new Null(), new MShopCallback<OneClickConfigResponse, Boolean>(oneClickCallback) {

            @Override
            public final Boolean process(OneClickConfigResponse oneClickConfigResponse) {
                // The same rule as in enableOneClick applies: a null config response yields false,
                // and the result is stored for the next start.
                mIsOneClickEnabled = oneClickConfigResponse != null && oneClickConfigResponse.getOneClickStatus();
                mLocalePreferences.setPreference(Preference.ONE_CLICK_STATUS, mIsOneClickEnabled);
                return mIsOneClickEnabled;
            }
        });
    }

    /**
     * Returns the last known value without a network call: the stored flag after start, as updated
     * by whichever of the two requests last ran its process step.
     */
    public final boolean isOneClickEnabled() {
        return mIsOneClickEnabled;
    }

    @Override
    public void onAccountChanged() {
        // The three first-run flags are reset for the new account; the one-click flag is left as
        // it is until the next config or enable request updates it.
        mSettings.setSetting(Setting.FTUE_COMPLETE, false);
        mSettings.setSetting(Setting.FTUE_ORDERS_COMPLETE, false);
        mSettings.setSetting(Setting.FTUE_WISHLIST_COMPLETE, false);
    }
}
