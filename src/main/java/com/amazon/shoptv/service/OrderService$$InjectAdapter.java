/*
 * Fills OrderService's injected fields through Dagger 1. The linker first calls attach, which
 * looks up a binding for each dependency by its string key. Then get builds a new OrderService,
 * and injectMembers copies each binding's value into the matching field. The bindings held in the
 * fields are shared by all these steps, so attach must run before get or injectMembers; until then
 * every field is null and the first call throws. getDependencies reports the same seven bindings
 * so the linker can resolve them together.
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
 * A Dagger members injector binding for {@link OrderService}. The purpose of this binding is to initialize all of an
 * instance of OrderService's @Inject annotated fields, which contain the dependent modules.
 */
public final class OrderService$$InjectAdapter extends Binding<OrderService>
    implements MembersInjector<OrderService>, Provider<OrderService> {

    /**
     * Each field holds a binding, not a value, and stays null until attach runs; every injection
     * asks the binding for its value again.
     */
    private Binding<MShopService> mMshopService;
    private Binding<Authentication> mAuthentication;
    private Binding<Platform> mPlatform;
    private Binding<Context> mContext;
    private Binding<ProductService> mProductService;
    private Binding<LatencyMetricsLogger> mLatencyLogger;
    private Binding<Launcher> mLauncher;

    /**
     * Constructs a new binding.
     */
    public OrderService$$InjectAdapter() {
        // The first key names the provided type, and the second, prefixed with "members/", names
        // member injection for it. The true flag marks the binding as a singleton, and
        // OrderService.class is passed as the object that requires these bindings.
        super("com.amazon.shoptv.service.OrderService",
              "members/com.amazon.shoptv.service.OrderService",
              true,
              OrderService.class);
    }

    /**
     * Injects the given instance's fields marked with {@code @Inject}.
     */
    @Override
    public void injectMembers(final OrderService instance) {
        // Each value is taken from its linked binding at injection time and written straight into
        // OrderService's package-private field.
        instance.mMshopService = mMshopService.get();
        instance.mAuthentication = mAuthentication.get();
        instance.mPlatform = mPlatform.get();
        instance.mContext = mContext.get();
        instance.mProductService = mProductService.get();
        instance.mLatencyLogger = mLatencyLogger.get();
        instance.mLauncher = mLauncher.get();
    }

    @Override
    public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
        // All seven go into the members-injection set and none into the get set, because they are
        // assigned as fields after the no-argument constructor runs.
        injectMembersBindings.add(mMshopService);
        injectMembersBindings.add(mAuthentication);
        injectMembersBindings.add(mPlatform);
        injectMembersBindings.add(mContext);
        injectMembersBindings.add(mProductService);
        injectMembersBindings.add(mLatencyLogger);
        injectMembersBindings.add(mLauncher);
    }

    /**
     * Linking method for the injector. Binds to the concrete dependency objects.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(final Linker linker) {
        // Each key is the ForApplication qualifier, a slash, and the type's full name, so a module
        // must supply the type under that same qualified key. This adapter's class loader is
        // passed to load the named type.
        mMshopService =
            (Binding<MShopService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/" +
                    "com.amazon.shoptv.mshopservice.MShopService",
                                  OrderService.class,
                                  getClass().getClassLoader());
        mAuthentication =
            (Binding<Authentication>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/" +
                    "com.amazon.shoptv.platform.authentication.Authentication",
                                  OrderService.class,
                                  getClass().getClassLoader());
        mPlatform =
            (Binding<Platform>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/" +
                    "com.amazon.shoptv.platform.Platform",
                                  OrderService.class,
                                  getClass().getClassLoader());
        mContext =
            (Binding<Context>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context",
                                  OrderService.class,
                                  getClass().getClassLoader());
        mProductService =
            (Binding<ProductService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/" +
                    "com.amazon.shoptv.service.ProductService",
                                  OrderService.class,
                                  getClass().getClassLoader());
        mLatencyLogger =
            (Binding<LatencyMetricsLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/" +
                    "com.amazon.shoptv.platform.metrics.LatencyMetricsLogger",
                                  OrderService.class,
                                  getClass().getClassLoader());
        mLauncher =
            (Binding<Launcher>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/" +
                    "com.amazon.shoptv.ui.launcher.Launcher",
                                  OrderService.class,
                                  getClass().getClassLoader());
    }

    /**
     * Called to get the instance and injects the dependencies.
     */
    @Override
    public OrderService get() {
        // The no-argument constructor leaves every dependency null until injectMembers fills it. A
        // new instance is made on each call here; any reuse depends on Dagger's handling of the
        // singleton flag.
        OrderService result = new OrderService();
        injectMembers(result);
        return result;
    }
}
