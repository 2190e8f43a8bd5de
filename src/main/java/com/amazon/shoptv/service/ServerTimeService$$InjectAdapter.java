/*
 * Dagger binding that builds ServerTimeService and fills its injected fields. The linker first
 * calls attach to resolve the two field bindings. It then reads getDependencies, and only after
 * that calls get or injectMembers, which pull the current instances from those bindings.
 */
package com.amazon.shoptv.service;

import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.ErrorLogger;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ServerTimeService$$InjectAdapter extends Binding<ServerTimeService> implements MembersInjector<ServerTimeService>, Provider<ServerTimeService> {
    private Binding<MShopService> mShopService;
    private Binding<ErrorLogger> mErrorLogger;

    public ServerTimeService$$InjectAdapter() {
        // The true flag marks the binding as a singleton, matching the @Singleton on
        // ServerTimeService.
        super("com.amazon.shoptv.service.ServerTimeService", "members/com.amazon.shoptv.service.ServerTimeService", true, ServerTimeService.class);
    }
    @Override
    public void attach(Linker linker) {
        // Both keys carry the ForApplication qualifier, so only application-qualified bindings of
        // these types can satisfy them.
        mShopService = (Binding<MShopService>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.mshopservice.MShopService", ServerTimeService.class, getClass().getClassLoader());
        mErrorLogger = (Binding<ErrorLogger>)linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.ErrorLogger", ServerTimeService.class, getClass().getClassLoader());
    }
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Listed as member-injection dependencies because they are set on fields rather than
        // passed to a constructor.
        injectMembersBindings.add(mShopService);
        injectMembersBindings.add(mErrorLogger);
    }
    @Override
    public ServerTimeService get() {
        ServerTimeService result = new ServerTimeService();
        // Fields are set after the no-arg constructor, so they are still null inside it. Calling
        // this before attach fails on the unresolved bindings.
        injectMembers(result);
        return result;
    }
    @Override
    public void injectMembers(ServerTimeService object) {
        object.mShopService = mShopService.get();
        object.mErrorLogger = mErrorLogger.get();
    }
}
