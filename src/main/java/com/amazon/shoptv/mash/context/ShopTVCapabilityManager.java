/*
 * Reports to the MASH framework which app capabilities this TV app offers. Each overridden check
 * returns false, switching off points, the delivery destination picker, the nav menu, notification
 * settings, parental controls, video playback, the ads browser and the appstore. Every other
 * capability keeps the base CapabilityManager's answer.
 */
package com.amazon.shoptv.mash.context;

import android.content.Context;

import com.amazon.mobile.mash.appcontext.CapabilityManager;

public class ShopTVCapabilityManager extends CapabilityManager {
    public ShopTVCapabilityManager(Context c) {
        super(c);
    }

    @Override
    public boolean isAvailableShowAmazonPoints() {
        return false;
    }

    @Override
    public boolean isAvailableShowDeliveryDestinationPicker() {
        return false;
    }

    @Override
    public boolean isAvailableAppNavMenu() {
        return false;
    }

    @Override
    public boolean isAvailableShowNotificationSettings() {
        return false;
    }

    @Override
    public boolean isAvailableEnforceParentalControls() {
        return false;
    }

    @Override
    public boolean isAvailableAivPlayback() {
        return false;
    }

    @Override
    public boolean isAvailableShowAdsBrowser() {
        return false;
    }

    @Override
    public boolean isAvailableAppstore() {
        return false;
    }
}
