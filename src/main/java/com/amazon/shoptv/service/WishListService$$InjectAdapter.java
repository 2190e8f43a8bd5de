/*
 * Dagger binding that builds a WishListService and fills its six injected fields. attach asks the
 * Linker for one binding per field: five under the ForApplication qualifier and Authentication
 * with no qualifier. getDependencies reports those six as member-injection dependencies. get
 * constructs the service with its no-argument constructor and passes it to injectMembers, which
 * copies each binding's value onto the object. attach has to run before get or injectMembers,
 * because every binding field is null until then.
 */
package com.amazon.shoptv.service;

import android.content.Context;

import com.amazon.shoptv.mshopservice.MShopService;
import com.amazon.shoptv.platform.authentication.Authentication;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.ui.launcher.Launcher;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WishListService$$InjectAdapter extends Binding<WishListService> implements Provider<WishListService>, MembersInjector<WishListService> {
    private Binding<Authentication> mAuthentication;
    private Binding<Context> mContext;
    private Binding<LatencyMetricsLogger> mLatencyLogger;
    private Binding<Launcher> mLauncher;
    private Binding<MShopService> mMshopService;
    private Binding<ProductService> mProductService;

    public WishListService$$InjectAdapter() {
        // The first key serves provision and the second serves member injection alone; the true
        // flag marks the binding as a singleton, matching the @Singleton on WishListService.
        super("com.amazon.shoptv.service.WishListService", "members/com.amazon.shoptv.service.WishListService", true, WishListService.class);
    }

    public final void attach(Linker linker) {
        this.mContext = (Binding<Context>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", WishListService.class, getClass().getClassLoader());
        this.mLauncher = (Binding<Launcher>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.ui.launcher.Launcher", WishListService.class, getClass().getClassLoader());
        this.mLatencyLogger = (Binding<LatencyMetricsLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", WishListService.class, getClass().getClassLoader());
        this.mMshopService = (Binding<MShopService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.mshopservice.MShopService", WishListService.class, getClass().getClassLoader());
        this.mProductService = (Binding<ProductService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductService", WishListService.class, getClass().getClassLoader());
        // Authentication is requested without a qualifier, so it must be bound under its plain
        // type key, unlike the other five.
        this.mAuthentication = (Binding<Authentication>) linker.requestBinding("com.amazon.shoptv.platform.authentication.Authentication", WishListService.class, getClass().getClassLoader());
    }

    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All six go into the members-injection set and none into the get set, since the object is
        // built with no constructor arguments.
        injectMembersBindings.add(this.mContext);
        injectMembersBindings.add(this.mLauncher);
        injectMembersBindings.add(this.mLatencyLogger);
        injectMembersBindings.add(this.mMshopService);
        injectMembersBindings.add(this.mProductService);
        injectMembersBindings.add(this.mAuthentication);
    }

    public final WishListService get() {
        WishListService result = new WishListService();
        injectMembers(result);
        return result;
    }

    public final void injectMembers(WishListService object) {
        object.mContext = this.mContext.get();
        object.mLauncher = this.mLauncher.get();
        object.mLatencyLogger = this.mLatencyLogger.get();
        object.mMshopService = this.mMshopService.get();
        object.mProductService = this.mProductService.get();
        object.mAuthentication = this.mAuthentication.get();
    }
}
