package com.amazon.mobile.mash.appcontext;

import android.content.Context;

/**
 * Tells MASH pages which native features the hosting app offers. Every feature is offered unless
 * an app's subclass says otherwise.
 */
public class CapabilityManager {
    protected final Context mContext;

    public CapabilityManager(Context context) {
        mContext = context;
    }

    public boolean isAvailableShowAmazonPoints() {
        return true;
    }

    public boolean isAvailableShowDeliveryDestinationPicker() {
        return true;
    }

    public boolean isAvailableAppNavMenu() {
        return true;
    }

    public boolean isAvailableShowNotificationSettings() {
        return true;
    }

    public boolean isAvailableEnforceParentalControls() {
        return true;
    }

    public boolean isAvailableAivPlayback() {
        return true;
    }

    public boolean isAvailableShowAdsBrowser() {
        return true;
    }

    public boolean isAvailableAppstore() {
        return true;
    }
}
