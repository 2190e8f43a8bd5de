package com.amazon.shoptv.ui.launcher.components;

import com.amazon.shoptv.platform.dagger.base.DaggerCarouselFragment2D;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injects the {@code @Inject} annotated members of {@code TVCarousel2DFragment}.
*/
public final class TVCarousel2DFragment$$InjectAdapter extends Binding<TVCarousel2DFragment>
  implements MembersInjector<TVCarousel2DFragment> {

    /** The binding for the parent type. */
    private Binding<DaggerCarouselFragment2D> supertype;

    /** The bindings for the injected fields. */
    private Binding<ActionImpressionLogger> mActionImpressionLogger;
    private Binding<ClickStreamLogger> mClickStreamLogger;
    private Binding<ParentalControlService> mParentalControlService;

    /**
     * Registered under a members key with no provide key, and not as a singleton.
     */
    public TVCarousel2DFragment$$InjectAdapter() {
        super(null, "members/com.amazon.shoptv.ui.launcher.components.TVCarousel2DFragment", false,
                TVCarousel2DFragment.class);
    }

    /**
     * {@inheritDoc}
     *
     * <p>This method links the binding for this fragment and any {@code @Inject} annotated members
     * found in the given target fragment's class hierarchy.</p>
     *
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void attach(Linker linker) {
        // Each key pairs a qualifier with a type. The parental control service is bound
        // ForActivity and the two loggers ForApplication. A key that matches no binding makes
        // linking fail.
        mParentalControlService = (Binding<ParentalControlService>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.parentalcontrol.ParentalControlService", TVCarousel2DFragment.class, getClass().getClassLoader());
        mClickStreamLogger = (Binding<ClickStreamLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ClickStreamLogger", TVCarousel2DFragment.class, getClass().getClassLoader());
        mActionImpressionLogger = (Binding<ActionImpressionLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", TVCarousel2DFragment.class, getClass().getClassLoader());
        // Superclass members binding. The trailing flags let the parent have no injections of its
        // own and mark it as a library binding.
        supertype = (Binding<DaggerCarouselFragment2D>) linker.requestBinding("members/com.amazon.shoptv.platform.dagger.base.DaggerCarouselFragment2D", TVCarousel2DFragment.class, getClass().getClassLoader(),
            false, true);
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given fragment.
     */
    @Override
    public final void injectMembers(TVCarousel2DFragment object) {
        // This class's fields are filled first, then the parent's members.
        object.mParentalControlService = mParentalControlService.get();
        object.mClickStreamLogger = mClickStreamLogger.get();
        object.mActionImpressionLogger = mActionImpressionLogger.get();
        supertype.injectMembers(object);
    }

    /**
     * Fills a set with all bindings injected by this fragment.
     *
     * @param getBindings fills with {@code @Provides} method bindings
     * @param injectMembersBindings fills with {@code @Inject} members bindings
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
        // Every dependency is a members binding, so getBindings is left empty.
        injectMembersBindings.add(mParentalControlService);
        injectMembersBindings.add(mClickStreamLogger);
        injectMembersBindings.add(mActionImpressionLogger);
        injectMembersBindings.add(supertype);
    }
}
