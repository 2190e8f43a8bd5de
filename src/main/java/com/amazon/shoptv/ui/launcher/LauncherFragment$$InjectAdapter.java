/*
 * Creates and injects LauncherFragment instances for a Dagger 1 object graph. The linker first
 * calls attach, which looks up one binding per injected field using a string key made of the
 * qualifier annotation and the type. It also looks up the members binding of TVCarousel2DFragment.
 * getDependencies then reports every one of these as a members-injection dependency. get builds a
 * fragment with its no-argument constructor and passes it to injectMembers, which copies each
 * binding's value into the matching field and then lets the superclass binding inject the
 * inherited fields.
 */
package com.amazon.shoptv.ui.launcher;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.PlatformInfo;
import com.amazon.shoptv.platform.Preferences;
import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.search.SearchService;
import com.amazon.shoptv.service.AmabotService;
import com.amazon.shoptv.service.ErrorsService;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.service.ProductHistoryService;
import com.amazon.shoptv.service.RecommendationsService;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.ui.launcher.components.TVCarousel2DFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LauncherFragment$$InjectAdapter extends Binding<LauncherFragment>
    implements Provider<LauncherFragment>, MembersInjector<LauncherFragment>
{
    /**
     * Each Binding field stays null until attach runs, so get and injectMembers must only be
     * called on a linked adapter or they throw NullPointerException.
     */
    private Binding<AmabotService> mAmabotService;
    private Binding<OrderService> mOrderService;
    private Binding<RecommendationsService> mRecommendationsService;
    private Binding<ProductHistoryService> mHistoryService;
    private Binding<WishListService> mWishListService;
    private Binding<ErrorsService> mErrors;
    private Binding<ErrorLogger> mErrorLogger;
    private Binding<ActionImpressionLogger> mActionImpressionLogger;
    private Binding<LatencyMetricsLogger> mLatencyLogger;
    private Binding<Preferences> mPreferencesGlobal;
    private Binding<Settings> mSettings;
    private Binding<PlatformInfo> mPlatformInfo;
    private Binding<SearchService> mSearch;
    private Binding<ParentalControlService> mParentalControlService;
    /**
     * Members binding of the superclass, so fields declared in TVCarousel2DFragment are injected
     * by its own adapter rather than here.
     */
    private Binding<TVCarousel2DFragment> supertype;

    public LauncherFragment$$InjectAdapter() {
        // The first key is the provide key and the "members/" key is used for members injection.
        // false marks the binding as not singleton, so each get returns a new fragment. The class
        // is recorded as the requirer for error reports.
        super("com.amazon.shoptv.ui.launcher.LauncherFragment", "members/com.amazon.shoptv.ui.launcher.LauncherFragment", false, LauncherFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Keys have the form "@qualifier()/type" and must match the field's qualifier and type
        // exactly, because the linker resolves them by string. Most fields use ForApplication,
        // mErrors and mParentalControlService use ForActivity, and mPreferencesGlobal uses
        // ForGlobal. The cast is unchecked because requestBinding returns a wildcard Binding.
        mAmabotService = (Binding<AmabotService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.AmabotService", LauncherFragment.class, getClass().getClassLoader());
        mOrderService = (Binding<OrderService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.OrderService", LauncherFragment.class, getClass().getClassLoader());
        mRecommendationsService = (Binding<RecommendationsService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.RecommendationsService", LauncherFragment.class, getClass().getClassLoader());
        mHistoryService = (Binding<ProductHistoryService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductHistoryService", LauncherFragment.class, getClass().getClassLoader());
        mWishListService = (Binding<WishListService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.WishListService", LauncherFragment.class, getClass().getClassLoader());
        mErrors = (Binding<ErrorsService>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.service.ErrorsService", LauncherFragment.class, getClass().getClassLoader());
        mErrorLogger = (Binding<ErrorLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.ErrorLogger", LauncherFragment.class, getClass().getClassLoader());
        mActionImpressionLogger = (Binding<ActionImpressionLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", LauncherFragment.class, getClass().getClassLoader());
        mLatencyLogger = (Binding<LatencyMetricsLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.LatencyMetricsLogger", LauncherFragment.class, getClass().getClassLoader());
        mPreferencesGlobal = (Binding<Preferences>) linker.requestBinding("@com.amazon.shoptv.platform.dagger.ForGlobal()/com.amazon.shoptv.platform.Preferences", LauncherFragment.class, getClass().getClassLoader());
        mSettings = (Binding<Settings>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings", LauncherFragment.class, getClass().getClassLoader());
        mPlatformInfo = (Binding<PlatformInfo>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.PlatformInfo", LauncherFragment.class, getClass().getClassLoader());
        mSearch = (Binding<SearchService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.search.SearchService", LauncherFragment.class, getClass().getClassLoader());
        mParentalControlService = (Binding<ParentalControlService>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.parentalcontrol.ParentalControlService", LauncherFragment.class, getClass().getClassLoader());
        // No qualifier here, only the superclass members key. The first trailing false lets
        // TVCarousel2DFragment have no injected fields without the link failing.
        supertype = (Binding<TVCarousel2DFragment>) linker.requestBinding("members/com.amazon.shoptv.ui.launcher.components.TVCarousel2DFragment", LauncherFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies at run time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All bindings go into injectMembersBindings and none into getBindings, because the
        // fragment is built with a plain constructor that takes no injected arguments.
        injectMembersBindings.add(mAmabotService);
        injectMembersBindings.add(mOrderService);
        injectMembersBindings.add(mRecommendationsService);
        injectMembersBindings.add(mHistoryService);
        injectMembersBindings.add(mWishListService);
        injectMembersBindings.add(mErrors);
        injectMembersBindings.add(mErrorLogger);
        injectMembersBindings.add(mActionImpressionLogger);
        injectMembersBindings.add(mLatencyLogger);
        injectMembersBindings.add(mPreferencesGlobal);
        injectMembersBindings.add(mSettings);
        injectMembersBindings.add(mPlatformInfo);
        injectMembersBindings.add(mSearch);
        injectMembersBindings.add(mParentalControlService);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a new, fully injected instance of {@code com.amazon.shoptv.ui.launcher.LauncherFragment}.
     */
    @Override
    public LauncherFragment get() {
        LauncherFragment ret = new LauncherFragment();
        // Injection happens after construction, so the fragment's constructor and field
        // initialisers run while the injected fields are still null.
        injectMembers(ret);
        return ret;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance.
     */
    @Override
    public void injectMembers(LauncherFragment object) {
        // Each get asks the linked binding for a value. Whether that value is shared or new
        // depends on how the binding was provided, not on this adapter.
        object.mAmabotService = mAmabotService.get();
        object.mOrderService = mOrderService.get();
        object.mRecommendationsService = mRecommendationsService.get();
        object.mHistoryService = mHistoryService.get();
        object.mWishListService = mWishListService.get();
        object.mErrors = mErrors.get();
        object.mErrorLogger = mErrorLogger.get();
        object.mActionImpressionLogger = mActionImpressionLogger.get();
        object.mLatencyLogger = mLatencyLogger.get();
        object.mPreferencesGlobal = mPreferencesGlobal.get();
        object.mSettings = mSettings.get();
        object.mPlatformInfo = mPlatformInfo.get();
        object.mSearch = mSearch.get();
        object.mParentalControlService = mParentalControlService.get();
        // The superclass members are injected last, after all of this class's fields are set.
        supertype.injectMembers(object);
    }

}
