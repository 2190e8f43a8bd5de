/*
 * Dagger member-injection binding for OrdersFragment. The Linker calls attach first to look up a
 * binding for each injected field and for the superclass members. getDependencies then reports
 * those bindings so the graph can check and link them. After linking, get builds a fresh fragment
 * and injectMembers fills the four fields before running the superclass injection.
 */
package com.amazon.shoptv.ui.orders;

import com.amazon.shoptv.platform.LocaleFormatter;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dependency injection binding class that allows dagger to inject into OrdersFragment
 */
public final class OrdersFragment$$InjectAdapter extends Binding<OrdersFragment> implements MembersInjector<OrdersFragment>, Provider<OrdersFragment> {

    /**
     * Each field holds the binding for one injected member of OrdersFragment; all stay null until
     * attach runs, so get and injectMembers depend on attach having been called first.
     */
    private Binding<OrderService> mOrderService;
    private Binding<LocaleFormatter> mLocale;
    private Binding<ActionImpressionLogger> mActionImpressionLogger;
    private Binding<Settings> mSettings;
    /**
     * Binding that injects the members declared by TVCarousel1DMiniDetailsFragment, so fields of
     * the superclass are filled as well.
     */
    private Binding<TVCarousel1DMiniDetailsFragment> supertype;

    public OrdersFragment$$InjectAdapter() {
        // The provide key is the class name and the members key carries the members/ prefix; false
        // marks the binding as not a singleton, so each get call creates a new fragment.
        super("com.amazon.shoptv.ui.orders.OrdersFragment",
                "members/com.amazon.shoptv.ui.orders.OrdersFragment", false, OrdersFragment.class);
    }

    /** {@inheritDoc} */
    @Override
    public final void attach(Linker linker) {
        // Keys combine the ForApplication qualifier with the type name, so the graph must provide
        // qualified bindings for all four services.
        mOrderService = (Binding<OrderService>) linker.requestBinding(
                "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.OrderService",
                OrdersFragment.class, getClass().getClassLoader());
        mLocale = (Binding<LocaleFormatter>) linker.requestBinding(
                "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.LocaleFormatter",
                OrdersFragment.class, getClass().getClassLoader());
        mActionImpressionLogger = (Binding<ActionImpressionLogger>) linker.requestBinding(
                "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger",
                OrdersFragment.class, getClass().getClassLoader());
        mSettings = (Binding<Settings>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings",
                OrdersFragment.class, getClass().getClassLoader());
        // The members/ key asks for the superclass's members injector rather than a provider of a
        // new instance.
        supertype = (Binding<TVCarousel1DMiniDetailsFragment>) linker.requestBinding("members/com.amazon.shoptv.ui.launcher.components.TVCarousel1DMiniDetailsFragment",
                OrdersFragment.class, getClass().getClassLoader(), false, true);

    }

    /** {@inheritDoc} */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five bindings are listed only as member-injection dependencies, since none is needed
        // to construct the fragment.
        injectMembersBindings.add(mOrderService);
        injectMembersBindings.add(mLocale);
        injectMembersBindings.add(mActionImpressionLogger);
        injectMembersBindings.add(mSettings);
        injectMembersBindings.add(supertype);
    }

    /** {@inheritDoc} */
    @Override
    public final OrdersFragment get() {
        // The no-argument constructor is used, then the fields are filled, so the returned
        // fragment is fully injected.
        OrdersFragment result = new OrdersFragment();
        injectMembers(result);
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public final void injectMembers(OrdersFragment object) {
        object.mOrderService = mOrderService.get();
        object.mLocale = mLocale.get();
        object.mActionImpressionLogger = mActionImpressionLogger.get();
        object.mSettings = mSettings.get();
        // The superclass fields are injected after this class's own fields.
        supertype.injectMembers(object);
    }

}
