/*
 * Wires ParentalControlService for Dagger 1. attach asks the Linker for an Activity binding
 * qualified with ForActivity and a Context binding qualified with ForApplication. getDependencies
 * reports both as members-injection dependencies. get builds a new service and fills both fields
 * through injectMembers. attach must run before get or injectMembers, because until then both
 * binding fields are null.
 */
package com.amazon.shoptv.platform.parentalcontrol;

import android.app.Activity;
import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding with injected @Inject fields
 */
public final class ParentalControlService$$InjectAdapter extends Binding<ParentalControlService>
        implements MembersInjector<ParentalControlService>, Provider<ParentalControlService> {
    private Binding<Activity> mActivity;
    private Binding<Context> mContext;

    public ParentalControlService$$InjectAdapter() {
        // The first key lets the graph provide the service itself and the second lets it inject
        // members. true marks the binding as singleton, matching the @Singleton on the class.
        super("com.amazon.shoptv.platform.parentalcontrol.ParentalControlService",
                "members/com.amazon.shoptv.platform.parentalcontrol.ParentalControlService",
                true,
                ParentalControlService.class);
    }

    @Override
    public final void attach(Linker linker) {
        mActivity = (Binding<Activity>) linker.requestBinding(
                "@com.amazon.android.dagger.ForActivity()/android.app.Activity",
                ParentalControlService.class,
                getClass().getClassLoader());
        mContext = (Binding<Context>) linker.requestBinding(
                "@com.amazon.android.dagger.ForApplication()/android.content.Context",
                ParentalControlService.class,
                getClass().getClassLoader());
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mActivity);
        injectMembersBindings.add(mContext);
    }

    @Override
    public final ParentalControlService get() {
        ParentalControlService result = new ParentalControlService();
        injectMembers(result);
        return result;
    }

    @Override
    public final void injectMembers(ParentalControlService object) {
        // Assigns the package-private fields directly, so those fields must not become private.
        object.mActivity = mActivity.get();
        object.mContext = mContext.get();
    }
}
