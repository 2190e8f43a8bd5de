package com.amazon.shoptv.platform.parentalcontrol;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.PersistableBundle;
import android.os.SystemClock;

import com.amazon.android.settings.GlobalControlSettingsProvider;
import com.amazon.shoptv.platform.util.CallbackAction;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Detects if we need to start bouncer challenge or not and sets the callback
 */
@Singleton
public class ParentalControlService {
    @Inject
    Activity mActivity;

    @Inject
    Context mContext;

    private GlobalControlSettingsProvider mSettingsProvider;

    private static final String PC_TAG = "ParentalControlFragment";

    /**
     * A successful PIN check lets later checks of the same kind pass for this long.
     */
    private static final long PIN_CHECK_VALIDITY_MS = TimeUnit.MINUTES.toMillis(5);

    /**
     * Callbacks of the PIN requests still waiting for an answer, by request id.
     */
    private static final Map<String, CallbackAction> sPendingPinChecks = new HashMap<>();

    /**
     * Elapsed-realtime of the last PIN check that passed; 0 when there was none.
     */
    private static long sLastSuccessfulPinCheckTime = 0;

    /**
     * Asks for the PIN with the parental-controls password intent, started from the application
     * context with the request id in its request bundle. The answer comes back as a restrictions
     * response broadcast (GetRestrictionsReceiver) and reaches the callback through
     * processPinResult: onSuccess when the PIN was entered, onCancel when it was refused. onError
     * when the intent cannot be started.
     */
    public void executeWithPinCheck(final CallbackAction callBack) {
        final String requestId = UUID.randomUUID().toString();
        final PersistableBundle request = new PersistableBundle();
        request.putString(RestrictionsManager.REQUEST_KEY_ID, requestId);
        final Intent pinIntent = new Intent(ParentalControlFragment.PC_CHECK_PASSWORD_INTENT)
                .setPackage(ParentalControlFragment.PC_PACKAGE)
                .putExtra(RestrictionsManager.EXTRA_REQUEST_BUNDLE, request)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        synchronized (sPendingPinChecks) {
            sPendingPinChecks.put(requestId, callBack);
        }
        try {
            mContext.startActivity(pinIntent);
        } catch (RuntimeException e) {
            synchronized (sPendingPinChecks) {
                sPendingPinChecks.remove(requestId);
            }
            callBack.onError(e);
        }
    }

    /**
     * Delivers the answer to a PIN request sent by executeWithPinCheck. Unknown ids are ignored.
     */
    public static void processPinResult(final String requestId, final boolean isPassed) {
        final CallbackAction callBack;
        synchronized (sPendingPinChecks) {
            callBack = sPendingPinChecks.remove(requestId);
        }
        if (callBack == null) {
            return;
        }
        if (isPassed) {
            sLastSuccessfulPinCheckTime = SystemClock.elapsedRealtime();
            callBack.onSuccess();
        } else {
            callBack.onCancel();
        }
    }

    /**
     * True unless a PIN check passed within the last PIN_CHECK_VALIDITY_MS.
     */
    public boolean hasLastSuccessfulPinCheckExpired() {
        return sLastSuccessfulPinCheckTime == 0
                || SystemClock.elapsedRealtime() - sLastSuccessfulPinCheckTime > PIN_CHECK_VALIDITY_MS;
    }

    /**
     * Forgets the last successful PIN check, so the next check asks again.
     */
    public void resetLastSuccessfulPinCheckTime() {
        sLastSuccessfulPinCheckTime = 0;
    }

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
            mSettingsProvider = new GlobalControlSettingsProvider(mActivity != null ? mActivity : mContext);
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
