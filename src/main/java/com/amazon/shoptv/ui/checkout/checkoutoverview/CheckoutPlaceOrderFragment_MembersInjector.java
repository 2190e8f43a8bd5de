/*
 * Fills the metrics logger field of CheckoutPlaceOrderFragment from a provider when injectMembers
 * is called.
 */
package com.amazon.shoptv.ui.checkout.checkoutoverview;

import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutPlaceOrderFragment_MembersInjector implements MembersInjector<CheckoutPlaceOrderFragment> {

    private Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider;

    public CheckoutPlaceOrderFragment_MembersInjector(Provider<MobileAnalyticsMetricsLogger> mMobileAnalyticsMetricsLoggerProvider) {
        this.mMobileAnalyticsMetricsLoggerProvider = mMobileAnalyticsMetricsLoggerProvider;
    }

    @Override
    public void injectMembers(CheckoutPlaceOrderFragment instance) {
        // Calls get() once per injection, so the provider decides whether fragments share one
        // logger.
        injectMMobileAnalyticsMetricsLogger(instance, mMobileAnalyticsMetricsLoggerProvider.get());
    }

    /**
     * Static, so the field can also be set without a provider; it assigns the package-private
     * field directly.
     */
    public static void injectMMobileAnalyticsMetricsLogger(CheckoutPlaceOrderFragment instance, MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger) {
        instance.mMobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
    }
}
