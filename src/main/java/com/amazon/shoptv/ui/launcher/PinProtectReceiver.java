/*
 * Broadcast receiver that copies two parental-control toggles from an incoming intent into global
 * preferences, one toggle per broadcast.
 */
package com.amazon.shoptv.ui.launcher;

import android.content.Context;
import android.content.Intent;

import com.amazon.shoptv.platform.Preference;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.dagger.ForGlobal;
import com.amazon.shoptv.platform.dagger.base.DaggerBroadcastReceiverBase;

import javax.inject.Inject;

public class PinProtectReceiver extends DaggerBroadcastReceiverBase {
    @ForGlobal
    @Inject
    Preferences mPreferencesGlobal;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class's onReceive runs before mPreferencesGlobal is used.
        super.onReceive(context, intent);
        // The orders extra is checked first. If an intent carries both extras, only
        // PIN_PROTECT_RECENT_ORDERS is updated, and an intent with neither extra changes nothing.
        if (intent.hasExtra("com.amazon.parentalcontrols.ENABLE_SHOPPING_ORDERS_CONTROL")) {
            // Because hasExtra has already passed, the false default applies only when the extra
            // holds a value that is not a boolean.
            boolean toggleValue = intent.getBooleanExtra("com.amazon.parentalcontrols.ENABLE_SHOPPING_ORDERS_CONTROL", false);
            mPreferencesGlobal.setPreference(Preference.PIN_PROTECT_RECENT_ORDERS, toggleValue);
        } else if (intent.hasExtra("com.amazon.parentalcontrols.ENABLE_SHOPPING_WISHLIST_CONTROL")) {
            boolean toggleValue = intent.getBooleanExtra("com.amazon.parentalcontrols.ENABLE_SHOPPING_WISHLIST_CONTROL", false);
            mPreferencesGlobal.setPreference(Preference.PIN_PROTECT_WISHLIST, toggleValue);
        }
    }
}
