/*
 * Copies seven dependencies from Dagger providers into the package-visible injected fields of
 * PreferredMarketplaceService. injectMembers asks each provider for one value per call and passes
 * it to a static setter for the matching field; the setters only assign, so they can also be
 * called on their own, for example to set a single field.
 */
package com.amazon.shoptv.platform.authentication;

import android.content.Context;

import com.amazon.shoptv.platform.EnvironmentManager;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferredMarketplaceService_MembersInjector
        implements MembersInjector<PreferredMarketplaceService> {
    /**
     * One provider per injected field of the service; get() is called again on every injectMembers
     * call.
     */
    private Provider<Context> mContextProvider;
    private Provider<EnvironmentManager> mEnvironmentManagerProvider;
    private Provider<Preferences> mPreferencesProvider;
    private Provider<Settings> mSettingsProvider;
    private Provider<ErrorLogger> mErrorLoggerProvider;
    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;
    private Provider<MAPClient> mMapClientProvider;

    @Override
    public void injectMembers(PreferredMarketplaceService instance) {
        // Fields are filled one at a time in declaration order, so if a provider's get() throws,
        // the fields after it keep their old values.
        injectMContext(instance, mContextProvider.get());
        injectMEnvironmentManager(instance, mEnvironmentManagerProvider.get());
        injectMPreferences(instance, mPreferencesProvider.get());
        injectMSettings(instance, mSettingsProvider.get());
        injectMErrorLogger(instance, mErrorLoggerProvider.get());
        injectMMobileAnalyticsMetricsLogger(instance,
                mMobileAnalyticsMetricsLoggerProvider.get());
        injectMMapClient(instance, mMapClientProvider.get());
    }

    /**
     * Writes the field directly, which works only because the field is package-visible and this
     * class is in the same package.
     */
    public static void injectMContext(PreferredMarketplaceService instance, Context member) {
        instance.mContext = member;
    }

    public static void injectMEnvironmentManager(PreferredMarketplaceService instance,
            EnvironmentManager member) {
        instance.mEnvironmentManager = member;
    }

    public static void injectMPreferences(PreferredMarketplaceService instance,
            Preferences member) {
        instance.mPreferences = member;
    }

    public static void injectMSettings(PreferredMarketplaceService instance, Settings member) {
        instance.mSettings = member;
    }

    public static void injectMErrorLogger(PreferredMarketplaceService instance,
            ErrorLogger member) {
        instance.mErrorLogger = member;
    }

    public static void injectMMobileAnalyticsMetricsLogger(PreferredMarketplaceService instance,
                                                 MobileAnalyticsMetricsLogger member) {
        instance.mMobileAnalyticsMetricsLogger = member;
    }

    public static void injectMMapClient(PreferredMarketplaceService instance, MAPClient member) {
        instance.mMapClient = member;
    }
}
