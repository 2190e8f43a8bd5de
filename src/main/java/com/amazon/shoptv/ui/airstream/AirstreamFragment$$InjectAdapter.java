/*
 * Creates AirstreamFragment instances and fills their injected fields through Dagger's runtime
 * linker. attach must run first, because it resolves one binding per service field by qualified
 * key plus one for the parent class's members. getDependencies reports those six so the graph can
 * link them. injectMembers then reads each binding and hands the object on to the parent binding,
 * and get builds a new fragment and injects it.
 */
package com.amazon.shoptv.ui.airstream;

import com.amazon.shoptv.platform.dagger.base.DaggerCarouselFragment1D;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.service.ErrorsService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger generated inject adapter for com.amazon.shoptv.ui.airstream.AirstreamFragment
 */
public final class AirstreamFragment$$InjectAdapter extends Binding<AirstreamFragment>
                                                      implements MembersInjector<AirstreamFragment>,
                                                                 Provider<AirstreamFragment> {
    private Binding<SearchService> mSearch;
    private Binding<ErrorsService> mErrorsService;
    private Binding<ClickStreamLogger> mClickStreamLogger;
    private Binding<ActionImpressionLogger> mActionImpressionLogger;
    private Binding<LatencyMetricsLogger> mLatencyLogger;
    private Binding<DaggerCarouselFragment1D> supertype;

    public AirstreamFragment$$InjectAdapter() {
        // The first key lets the fragment be provided, and the second lets an existing instance be
        // member-injected. false means it is not a singleton, so every get call builds a new
        // fragment.
        super("com.amazon.shoptv.ui.airstream.AirstreamFragment", "members/com.amazon.shoptv.ui.airstream.AirstreamFragment", false, AirstreamFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        // The key prefix names the qualifier: SearchService and the three loggers use the
        // ForApplication binding, while ErrorsService on the next line uses the ForActivity one.
        mSearch = (Binding<SearchService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.search.SearchService", AirstreamFragment.class, getClass().getClassLoader());
        mErrorsService = (Binding<ErrorsService>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.service.ErrorsService", AirstreamFragment.class, getClass().getClassLoader());
        mClickStreamLogger = (Binding<ClickStreamLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ClickStreamLogger", AirstreamFragment.class, getClass().getClassLoader());
        mActionImpressionLogger = (Binding<ActionImpressionLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", AirstreamFragment.class, getClass().getClassLoader());
        mLatencyLogger = (Binding<LatencyMetricsLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", AirstreamFragment.class, getClass().getClassLoader());
        // Requested by its members key, so this binding only injects the fields
        // DaggerCarouselFragment1D declares and never constructs one.
        supertype = (Binding<DaggerCarouselFragment1D>) linker.requestBinding("members/com.amazon.shoptv.platform.dagger.base.DaggerCarouselFragment1D", AirstreamFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All six go in the members set and none in the get set, because the fragment is built
        // with its no-argument constructor and needs them only for field injection.
        injectMembersBindings.add(mSearch);
        injectMembersBindings.add(mErrorsService);
        injectMembersBindings.add(mClickStreamLogger);
        injectMembersBindings.add(mActionImpressionLogger);
        injectMembersBindings.add(mLatencyLogger);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AirstreamFragment get() {
        AirstreamFragment result = new AirstreamFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AirstreamFragment object) {
        // This class's five fields are set first, then the parent's fields through supertype.
        object.mSearch = mSearch.get();
        object.mErrorsService = mErrorsService.get();
        object.mClickStreamLogger = mClickStreamLogger.get();
        object.mActionImpressionLogger = mActionImpressionLogger.get();
        object.mLatencyLogger = mLatencyLogger.get();
        supertype.injectMembers(object);
    }

}
