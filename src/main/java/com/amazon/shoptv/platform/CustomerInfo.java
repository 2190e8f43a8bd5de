package com.amazon.shoptv.platform;

import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.service.AccountService;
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

    @Inject
    AccountService mAccountService;

    @Inject
    ErrorLogger mErrorLogger;

    private LauncherLibrarySettings mLauncherLibrarySettings;

    /**
     * Public, as the Dagger 2 module builds it with new. mAuthentication is filled only after
     * this constructor returns.
     */
    public CustomerInfo() {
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
     * Prime benefits: shipping, Prime-exclusive deals, early access to deals
     ********************************************************************/
    public boolean isCustomerEligibleForPrimeShipping() {
        return isCustomerPrime();
    }

    public boolean isCustomerEligibleForPrimeExclusive() {
        return isCustomerPrime();
    }

    public boolean isCustomerEligibleForPrimeEarlyAccess() {
        return isCustomerPrime();
    }

    /*********************************************************************
     * Retrieves the Amazon account id
     ********************************************************************/
    public String getAmazonAccountId() {
        return mLauncherLibrarySettings.getAmazonAccount();
    }
}
