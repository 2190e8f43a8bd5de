/*
 * Dagger binding for FtueHomeFragment that creates it with the no-argument constructor and sets
 * its AccountService and Settings fields from bindings qualified with ForApplication. It then
 * delegates to the members binding of DaggerLauncherMenuFragment, so the base class's injected
 * fields are filled too. attach must run before get or injectMembers, because every binding field
 * stays null until it does.
 */
package com.amazon.shoptv.ui.ftue;

import com.amazon.shoptv.platform.Settings;
import com.amazon.shoptv.platform.dagger.base.DaggerLauncherMenuFragment;
import com.amazon.shoptv.service.AccountService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FtueHomeFragment$$InjectAdapter extends Binding<FtueHomeFragment>
        implements Provider<FtueHomeFragment>, MembersInjector<FtueHomeFragment> {
    private Binding<AccountService> mAccountService;
    private Binding<Settings> mSettings;
    private Binding<DaggerLauncherMenuFragment> supertype;

    public FtueHomeFragment$$InjectAdapter() {
        super("com.amazon.shoptv.ui.ftue.FtueHomeFragment",
                "members/com.amazon.shoptv.ui.ftue.FtueHomeFragment", false,
                FtueHomeFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        mAccountService = (Binding<AccountService>) linker.requestBinding(
                "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.AccountService",
                FtueHomeFragment.class, getClass().getClassLoader());
        mSettings = (Binding<Settings>) linker.requestBinding(
                "@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.platform.Settings",
                FtueHomeFragment.class, getClass().getClassLoader());
        // The members key asks for field injection of the base class only; the trailing false and
        // true mark that binding as not required to have injections and as coming from a library.
        supertype = (Binding<DaggerLauncherMenuFragment>) linker
                .requestBinding(
                        "members/com.amazon.shoptv.platform.dagger.base.DaggerLauncherMenuFragment",
                        FtueHomeFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(mAccountService);
        injectMembersBindings.add(mSettings);
        injectMembersBindings.add(supertype);
    }

    @Override
    public FtueHomeFragment get() {
        FtueHomeFragment result = new FtueHomeFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(FtueHomeFragment object) {
        object.mAccountService = mAccountService.get();
        object.mSettings = mSettings.get();
        // Subclass fields are set first, then the supertype binding injects the fields declared in
        // DaggerLauncherMenuFragment on the same object.
        supertype.injectMembers(object);
    }
}
