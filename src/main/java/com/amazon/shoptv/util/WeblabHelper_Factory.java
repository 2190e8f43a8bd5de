/*
 * Builds WeblabHelper instances for injection: get constructs a helper and then sets its service
 * field from the provider on each call. newWeblabHelper returns a helper with that field not set.
 */
package com.amazon.shoptv.util;

import com.amazon.shoptv.service.WebLabService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeblabHelper_Factory implements Factory<WeblabHelper> {
    private Provider<WebLabService> mWeblabServiceProvider;

    public WeblabHelper_Factory(Provider<WebLabService> mWeblabServiceProvider) {
        this.mWeblabServiceProvider = mWeblabServiceProvider;
    }

    @Override
    public WeblabHelper get() {
        WeblabHelper instance = new WeblabHelper();
        // The service is set after construction, so the constructor cannot use it.
        WeblabHelper_MembersInjector.injectMWeblabService(instance, mWeblabServiceProvider.get());
        return instance;
    }

    public static WeblabHelper newWeblabHelper() {
        return new WeblabHelper();
    }
}
