package com.amazon.shoptv.platform.parentalcontrol;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.amazon.android.settings.GlobalControlSettingsProvider;
import com.amazon.shoptv.platform.util.CallbackAction;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Detects if we need to start bouncer challenge or not and sets the callback
 */
@Singleton
public class ParentalControlService {
    @Inject
    Activity mActivity;

    private GlobalControlSettingsProvider mSettingsProvider;

    private static final String PC_TAG = "ParentalControlFragment";

    /**
     * For calling the PIN check using this will guarantee that we only use one FragmentManager
     * PIN check fragment level
     */
    public void checkParentalControl(final CallbackAction callBack) {
        // Without an injected activity there is no FragmentManager to host the challenge, so the
        // caller gets onError instead of a check.
        if (mActivity == null) {
            callBack.onError(new Exception(
                    "ParentalControlService is an activity service. Can't be used in application scale"));
        } else {
            // check the last time we initialized this (so we prevent multiple instances of this)
            final FragmentManager fragmentManager = mActivity.getFragmentManager();
            // Looking up the tagged fragment keeps at most one challenge fragment per
            // FragmentManager. A new fragment starts its challenge from onCreate once the commit
            // runs, and an existing one is restarted directly.
            ParentalControlFragment pcf = (ParentalControlFragment) fragmentManager.findFragmentByTag(PC_TAG);
            if (pcf == null) {
                pcf = new ParentalControlFragment();
                pcf.setmCallBack(callBack);
                final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(pcf, PC_TAG);
                fragmentTransaction.commit();
            } else {
                // The stored callback is replaced, so only the latest caller hears the result.
                pcf.setmCallBack(callBack);
                pcf.callParentalControl();
            }
        }
    }

    /**
     * Created on first use and reused for the life of this service.
     */
    private GlobalControlSettingsProvider getGlobalControlSettingsProvider() {
        if (mSettingsProvider == null) {
            mSettingsProvider = new GlobalControlSettingsProvider(mActivity);
        }
        return mSettingsProvider;
    }


    /**
     * Checks if parental controls are activated
     */
    public boolean isParentalControlsOn() {
        return getGlobalControlSettingsProvider().isParentalPINOn();
    }

    /**
     * Checks whether the device policy is enabled and the purchase permission is set
     */
    public boolean isPINProtectPurchasesOn() {
        // Both conditions must hold. With the device policy disabled the purchase permission is
        // never consulted.
        return (getGlobalControlSettingsProvider().isDevicePolicyEnabled() &&
                getGlobalControlSettingsProvider().getPermissionValue("com.lab126.settings.purchase"));
    }
}
