/*
 * Sets the service field of an existing WeblabHelper, either from the stored provider through
 * injectMembers or from a given value through the static method the factory also calls.
 */
package com.amazon.shoptv.util;

import com.amazon.shoptv.service.WebLabService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeblabHelper_MembersInjector implements MembersInjector<WeblabHelper> {
    private Provider<WebLabService> mWeblabServiceProvider;

    @Override
    public void injectMembers(WeblabHelper instance) {
        injectMWeblabService(instance, mWeblabServiceProvider.get());
    }

    public static void injectMWeblabService(WeblabHelper instance, WebLabService mWeblabService) {
        instance.mWeblabService = mWeblabService;
    }
}
