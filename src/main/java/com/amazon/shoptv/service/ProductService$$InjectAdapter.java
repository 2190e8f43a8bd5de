/*
 * Lets the dependency graph build and fill a ProductService by field injection: attach looks up a
 * binding for each of five keys, getDependencies reports them to the linker, and get creates the
 * service with its no-argument constructor and then runs injectMembers. attach has to run before
 * get or injectMembers, because both read the binding fields it sets. Only the five fields named
 * here are set, so ProductService fields such as mTvssProductService stay null on this path, and
 * getProduct then goes to the gateway.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the ProductService class, allows ProductService to be
 * injected.
 */
public final class ProductService$$InjectAdapter extends Binding<ProductService>
        implements MembersInjector<ProductService>, Provider<ProductService> {

    private Binding<Launcher> mLauncher;
    private Binding<Context> mContext;
    private Binding<LatencyMetricsLogger> mLatencyLogger;
    private Binding<MShopService> mMShopService;
    private Binding<Platform> mPlatform;

    public ProductService$$InjectAdapter() {
        // The true argument marks the binding as a singleton, which matches @Singleton on
        // ProductService, so the graph shares one instance.
        super("com.amazon.shoptv.service.ProductService", "members/com.amazon.shoptv.service.ProductService", true, ProductService.class);
    }

    @Override
    public void attach(Linker linker) {
        // Unlike the other four keys, the Launcher key carries no ForApplication qualifier, so it
        // resolves against an unqualified Launcher binding.
        mLauncher = (Binding<Launcher>) linker.requestBinding("com.amazon.shoptv.ui.launcher.Launcher", ProductService.class, getClass().getClassLoader());
        mContext = (Binding<Context>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", ProductService.class, getClass().getClassLoader());
        mLatencyLogger = (Binding<LatencyMetricsLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", ProductService.class, getClass().getClassLoader());
        mMShopService = (Binding<MShopService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.mshopservice.MShopService", ProductService.class, getClass().getClassLoader());
        mPlatform = (Binding<Platform>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Platform", ProductService.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five bindings go into the members set and none into the get set, because the
        // constructor takes no arguments and every dependency arrives through a field.
        injectMembersBindings.add(mLauncher);
        injectMembersBindings.add(mContext);
        injectMembersBindings.add(mLatencyLogger);
        injectMembersBindings.add(mMShopService);
        injectMembersBindings.add(mPlatform);
    }

    @Override
    public ProductService get() {
        ProductService result = new ProductService();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ProductService object) {
        object.mLauncher = mLauncher.get();
        object.mContext = mContext.get();
        object.mLatencyLogger = mLatencyLogger.get();
        object.mMShopService = mMShopService.get();
        object.mPlatform = mPlatform.get();
    }
}
