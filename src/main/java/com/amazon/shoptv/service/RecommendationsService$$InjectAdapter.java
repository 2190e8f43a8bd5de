/*
 * Lets the dependency graph build and fill a RecommendationsService by field injection. attach
 * looks up bindings for eight keys, all with the ForApplication qualifier; getDependencies reports
 * them as members dependencies; and get builds the service with its no-argument constructor, after
 * which injectMembers copies each binding's value into the matching field. attach has to run
 * before get or injectMembers, because both read the binding fields it sets.
 * RecommendationsService fields that have no binding here, mTVShoppingService and
 * mMobileAnalyticsMetricsLogger, are not set by this adapter.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.Platform;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the RecommendationsService class, allows RecommendationsService to be
 * injected.
 */
public final class RecommendationsService$$InjectAdapter extends Binding<RecommendationsService>
        implements MembersInjector<RecommendationsService>, Provider<RecommendationsService> {

    private Binding<MShopService> mMshopService;
    private Binding<ProductService> mProducts;
    private Binding<Platform> mPlatform;
    private Binding<Authentication> mAuthentication;
    private Binding<ProductService> mProductService;
    private Binding<Context> mContext;
    private Binding<Launcher> mLauncher;
    private Binding<LatencyMetricsLogger> mLatencyLogger;

    public RecommendationsService$$InjectAdapter() {
        // The true argument marks the binding as a singleton, which matches @Singleton on
        // RecommendationsService.
        super("com.amazon.shoptv.service.RecommendationsService", "members/com.amazon.shoptv.service.RecommendationsService", true, RecommendationsService.class);
    }

    @Override
    public void attach(Linker linker) {
        mMshopService = (Binding<MShopService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.mshopservice.MShopService", RecommendationsService.class, getClass().getClassLoader());
        // mProducts and mProductService request the same key, so both resolve to the same
        // ProductService binding. Because that binding is itself marked singleton, both fields
        // receive one shared instance.
        mProducts = (Binding<ProductService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductService", RecommendationsService.class, getClass().getClassLoader());
        mPlatform = (Binding<Platform>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Platform", RecommendationsService.class, getClass().getClassLoader());
        mAuthentication = (Binding<Authentication>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.authentication.Authentication", RecommendationsService.class, getClass().getClassLoader());
        mProductService = (Binding<ProductService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductService", RecommendationsService.class, getClass().getClassLoader());
        mContext = (Binding<Context>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", RecommendationsService.class, getClass().getClassLoader());
        // Here, unlike the ProductService adapter, the Launcher key carries the ForApplication
        // qualifier.
        mLauncher = (Binding<Launcher>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher", RecommendationsService.class, getClass().getClassLoader());
        mLatencyLogger = (Binding<LatencyMetricsLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", RecommendationsService.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding goes into the members set and none into the get set, because the
        // constructor takes no arguments and each dependency arrives through a field.
        injectMembersBindings.add(mMshopService);
        injectMembersBindings.add(mProducts);
        injectMembersBindings.add(mPlatform);
        injectMembersBindings.add(mAuthentication);
        injectMembersBindings.add(mProductService);
        injectMembersBindings.add(mContext);
        injectMembersBindings.add(mLauncher);
        injectMembersBindings.add(mLatencyLogger);
    }

    @Override
    public RecommendationsService get() {
        RecommendationsService result = new RecommendationsService();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RecommendationsService object) {
        // Each field takes the current value of its binding; a field is never set from another
        // field.
        object.mMshopService = mMshopService.get();
        object.mProducts = mProducts.get();
        object.mPlatform = mPlatform.get();
        object.mAuthentication = mAuthentication.get();
        object.mProductService = mProductService.get();
        object.mContext = mContext.get();
        object.mLauncher = mLauncher.get();
        object.mLatencyLogger = mLatencyLogger.get();
    }
}
