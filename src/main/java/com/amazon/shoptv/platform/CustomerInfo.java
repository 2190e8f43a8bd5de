package com.amazon.shoptv.platform;

import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.tv.LauncherLibrarySettings;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per object graph. Account state is not cached here; every accessor reads
 * LauncherLibrarySettings at call time.
 */
@Singleton
public class CustomerInfo {

    @Inject
    Authentication mAuthentication;

    private LauncherLibrarySettings mLauncherLibrarySettings;

    /**
     * Package-private, so instances come from the injector. mAuthentication is filled only after
     * this constructor returns.
     */
    CustomerInfo() {
        this.mLauncherLibrarySettings = LauncherLibrarySettings.getInstance();
    }

    /*********************************************************************
     * Accessor methods to check if the customer is logged in
     ********************************************************************/
    public boolean isCustomerLoggedIn() {
        // Nothing is stored locally; each call queries the settings object again.
        return mLauncherLibrarySettings.hasAmazonAccount();
    }

    /*********************************************************************
     * Accessor methods to check if the customer is prime or not
     ********************************************************************/
    public boolean isCustomerPrime() {
        return mLauncherLibrarySettings.hasPrimeAccount();
    }

    /*********************************************************************
     * Retrieves the Amazon account id
     ********************************************************************/
    public String getAmazonAccountId() {
        return mLauncherLibrarySettings.getAmazonAccount();
    }
}
