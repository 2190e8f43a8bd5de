/*
 * Dagger binding that builds DetailAction through its no-argument constructor and fills its
 * ErrorsService field from a binding qualified with ForActivity. The linker must call attach
 * before get or injectMembers, because the field binding is null until then.
 */
package com.amazon.shoptv.ui.featured.actions;

import com.amazon.shoptv.service.ErrorsService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DetailAction$$InjectAdapter extends Binding<DetailAction>
        implements Provider<DetailAction>, MembersInjector<DetailAction> {
    private Binding<ErrorsService> mErrorsService;

    public DetailAction$$InjectAdapter() {
        // Passes the provide key, the members key, false so instances are not kept as singletons,
        // and the class that requires the bindings.
        super("com.amazon.shoptv.ui.featured.actions.DetailAction",
                "members/com.amazon.shoptv.ui.featured.actions.DetailAction", false,
                DetailAction.class);
    }

    @Override
    public void attach(Linker linker) {
        mErrorsService = (Binding<ErrorsService>) linker.requestBinding(
                "@com.amazon.android.dagger.ForActivity()/com.amazon.shoptv.service.ErrorsService",
                DetailAction.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(mErrorsService);
    }

    @Override
    public DetailAction get() {
        DetailAction result = new DetailAction();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DetailAction object) {
        object.mErrorsService = mErrorsService.get();
    }

}
