/*
 * Fills a WishListFragment's injected fields for the Dagger object graph. attach() must run first,
 * because it asks the linker for one binding per injected service plus a members binding for
 * DetailFragmentBase, and injectMembers() reads those bindings. Calling injectMembers() earlier
 * would dereference null fields. getDependencies() reports the same six bindings so the graph can
 * link and check them, and get() builds a new fragment and injects it.
 */
package com.amazon.shoptv.ui.details;

import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.service.WishListService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's inject() method. This binding ensures that the object graph
 * is linked correctly when this object's injectable members are injected.  This binding injects
 * dependencies into the WishListFragment's {@code @Inject} fields.
 */
public final class WishListFragment$$InjectAdapter extends Binding<WishListFragment>
        implements MembersInjector<WishListFragment>, Provider<WishListFragment> {

    private Binding<WishListService> mWishListService;
    private Binding<LatencyMetricsLogger> mLatencyLogger;
    private Binding<ClickStreamLogger> mClickStreamLogger;
    private Binding<ActionImpressionLogger> mActionImpressionLogger;
    private Binding<ErrorsService> mErrorService;

    /**
     * Members-only binding for the base class, used to inject the fields that DetailFragmentBase
     * declares.
     */
    private Binding<DetailFragmentBase> supertype;

    @Override
    public WishListFragment get() {
        WishListFragment result = new WishListFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Registers under both the plain type key and the members key. The false argument marks the
     * binding as not a singleton, so every get() returns a new fragment.
     */
    public WishListFragment$$InjectAdapter() {
        super("com.amazon.shoptv.ui.details.WishListFragment", "members/com.amazon.shoptv.ui"
                + ".details.WishListFragment", false, com.amazon.shoptv.ui.details.WishListFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each key is a qualifier annotation, a slash and the type name. The fragment class is
        // passed as the requester, so linking errors name it.
        mWishListService = (Binding<WishListService>) linker.requestBinding(
                "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.WishListService",
                com.amazon.shoptv.ui.details.WishListFragment.class, getClass().getClassLoader());
        mLatencyLogger = (Binding<LatencyMetricsLogger>) linker.requestBinding(
                "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics"
                        + ".LatencyMetricsLogger", com.amazon.shoptv.ui.details.WishListFragment.class,
                getClass().getClassLoader());
        mClickStreamLogger = (Binding<ClickStreamLogger>) linker.requestBinding(
                "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics"
                        + ".ClickStreamLogger", com.amazon.shoptv.ui.details.WishListFragment.class,
                getClass().getClassLoader());
        mActionImpressionLogger = (Binding<ActionImpressionLogger>) linker.requestBinding(
                "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics"
                        + ".ActionImpressionLogger",
                com.amazon.shoptv.ui.details.WishListFragment.class, getClass().getClassLoader());
        // The error service is requested under the activity qualifier, unlike the four
        // application-qualified services above, so it must be bound under that qualifier.
        mErrorService = (Binding<ErrorsService>) linker.requestBinding(
                "@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.service"
                        + ".ErrorsService",
                com.amazon.shoptv.ui.details.WishListFragment.class,
                getClass().getClassLoader());
        // The trailing flags allow the base class to have no injectable members of its own and
        // mark the request as a library binding.
        supertype = (Binding<DetailFragmentBase>) linker.requestBinding(
                "members/com.amazon.shoptv.ui.details.DetailFragmentBase",
                com.amazon.shoptv.ui.details.WishListFragment.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All six bindings go into the members-injection set and none into the get set, because
        // the fragment is built with its no-argument constructor and needs nothing to construct
        // it.
        injectMembersBindings.add(mWishListService);
        injectMembersBindings.add(mLatencyLogger);
        injectMembersBindings.add(mClickStreamLogger);
        injectMembersBindings.add(mActionImpressionLogger);
        injectMembersBindings.add(mErrorService);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(WishListFragment object) {
        object.mWishListService = mWishListService.get();
        object.mLatencyLogger = mLatencyLogger.get();
        object.mClickStreamLogger = mClickStreamLogger.get();
        object.mActionImpressionLogger = mActionImpressionLogger.get();
        object.mErrorService = mErrorService.get();
        // Base-class fields are injected last, after this class's own five fields.
        supertype.injectMembers(object);
    }

}
