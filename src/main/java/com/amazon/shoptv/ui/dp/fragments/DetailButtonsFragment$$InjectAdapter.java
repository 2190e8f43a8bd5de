/*
 * Dagger adapter that fills the injected fields of DetailButtonsFragment. The linker calls attach
 * first to resolve one binding per field plus the parent class's members binding, and
 * getDependencies reports them. get or injectMembers then reads each binding and finally hands the
 * object to the parent binding. Calling either before attach would dereference null binding
 * fields.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.content.Context;

import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.parentalcontrol.ParentalControlService;
import com.amazon.shoptv.service.AccountService;
import com.amazon.shoptv.service.ErrorsService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * External adapter for {@code DetailButtonsFragment}; found by its class name.
 */
public final class DetailButtonsFragment$$InjectAdapter extends Binding<DetailButtonsFragment> implements MembersInjector<DetailButtonsFragment>, Provider<DetailButtonsFragment> {


    /**
     * Registers both the provider key and the "members/" key under which the linker finds this
     * adapter.
     */
    public DetailButtonsFragment$$InjectAdapter() {
        super("com.amazon.shoptv.ui.dp.fragments.DetailButtonsFragment", "members/com.amazon.shoptv.ui.dp.fragments.DetailButtonsFragment", false, DetailButtonsFragment.class);
    }

    private Binding<Context> mContext;

    private Binding<ActionImpressionLogger> mActionImpressionLogger;

    private Binding<ParentalControlService> mParentalControlService;

    private Binding<AccountService> mAccountService;

    private Binding<ErrorsService> mErrorService;


    private Binding<DetailFragmentBase> supertype;

    @SuppressWarnings("unchecked")
    @Override
    public final void attach(Linker linker) {
        // Each key puts the qualifier annotation before the slash, so this requests the Context
        // bound with ForApplication.
        mContext = (Binding<Context>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/android.content.Context", DetailButtonsFragment.class, getClass().getClassLoader());
        mActionImpressionLogger = (Binding<ActionImpressionLogger>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.metrics.ActionImpressionLogger", DetailButtonsFragment.class, getClass().getClassLoader());
        // ParentalControlService and ErrorsService use the ForActivity qualifier while the others
        // use ForApplication; each key string must match a module binding exactly.
        mParentalControlService = (Binding<ParentalControlService>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.platform.parentalcontrol.ParentalControlService", DetailButtonsFragment.class, getClass().getClassLoader());
        mAccountService = (Binding<AccountService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.AccountService", DetailButtonsFragment.class, getClass().getClassLoader());
        mErrorService = (Binding<ErrorsService>) linker.requestBinding("@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.service.ErrorsService", DetailButtonsFragment.class, getClass().getClassLoader());
        // Requests the parent class's members binding so the fields declared there are filled
        // through the same linker.
        supertype = (Binding<DetailFragmentBase>) linker.requestBinding("members/com.amazon.shoptv.ui.dp.fragments.DetailFragmentBase", DetailButtonsFragment.class, getClass().getClassLoader(), false, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void getDependencies(Set getBindings, Set injectMembersBindings) {
        // Every binding goes into the members set and none into getBindings, because the fragment
        // is built with its no-argument constructor.
        injectMembersBindings.add(mContext);
        injectMembersBindings.add(mActionImpressionLogger);
        injectMembersBindings.add(mParentalControlService);
        injectMembersBindings.add(mAccountService);
        injectMembersBindings.add(mErrorService);
        injectMembersBindings.add(supertype);
    }

    @Override
    public final DetailButtonsFragment get() {
        DetailButtonsFragment result = new DetailButtonsFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public final void injectMembers(DetailButtonsFragment object) {
        // Assigns the fields directly, so they must be visible from this package.
        object.mContext = mContext.get();
        object.mActionImpressionLogger = mActionImpressionLogger.get();
        object.mParentalControlService = mParentalControlService.get();
        object.mAccountService = mAccountService.get();
        object.mErrorService = mErrorService.get();
        // The parent's fields are injected after this class's own, so one call leaves the object
        // fully populated.
        supertype.injectMembers(object);
    }

}
