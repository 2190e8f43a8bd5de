package com.amazon.shoptv.service;

import com.amazon.shoptv.dagger2.DaggerComponentUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * Dagger injection adapter for {@link VariationsService}. Its fields (the metrics logger and the TV shopping
 * service) are bound only in the Dagger 2 application component, so members are injected from there.
 */
public final class VariationsService$$InjectAdapter extends Binding<VariationsService>
        implements Provider<VariationsService>, MembersInjector<VariationsService> {

    public VariationsService$$InjectAdapter() {
        super("com.amazon.shoptv.service.VariationsService", "members/com.amazon.shoptv.service.VariationsService", false, VariationsService.class);
    }

    @Override
    public VariationsService get() {
        VariationsService result = new VariationsService();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(VariationsService object) {
        DaggerComponentUtil.getApplicationComponent().inject(object);
    }
}
