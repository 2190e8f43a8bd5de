/*
 * Implements dagger's MembersInjector for AmabotHelper. injectMembers takes one value from each of
 * four providers and writes it into the matching field through the static inject methods, in this
 * order: error logger, context, weblab helper, live service. The static methods can also set a
 * single field directly.
 */
package com.amazon.shoptv.util;

import android.content.Context;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.tvshoppingservice.service.TVSSAmazonLiveService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmabotHelper_MembersInjector implements MembersInjector<AmabotHelper
    > {

    private Provider<ErrorLogger> mErrorLoggerProvider;

    private Provider<Context> mContextProvider;

    private Provider<WeblabHelper> mWeblabHelperProvider;

    private Provider<TVSSAmazonLiveService> mTvssAmazonLiveServiceProvider;

    /**
     * Calls get() on every provider each time it runs, so whether a fresh or a shared instance is
     * assigned depends on each provider.
     */
    @Override
    public void injectMembers(AmabotHelper instance) {
        injectMErrorLogger(instance, mErrorLoggerProvider.get());
        injectMContext(instance, mContextProvider.get());
        injectMWeblabHelper(instance, mWeblabHelperProvider.get());
        injectMTvssAmazonLiveService(instance, mTvssAmazonLiveServiceProvider.get());
    }

    public static void injectMErrorLogger(AmabotHelper instance, ErrorLogger mErrorLogger) {
        instance.mErrorLogger = mErrorLogger;
    }

    public static void injectMContext(AmabotHelper instance,
        Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectMWeblabHelper(AmabotHelper instance, WeblabHelper mWeblabHelper) {
        instance.mWeblabHelper = mWeblabHelper;
    }

    public static void injectMTvssAmazonLiveService(AmabotHelper instance,
        TVSSAmazonLiveService mTvssAmazonLiveService) {
        instance.mTvssAmazonLiveService = mTvssAmazonLiveService;
    }
}
