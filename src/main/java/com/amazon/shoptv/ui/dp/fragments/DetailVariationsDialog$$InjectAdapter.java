/*
 * Injects a DetailVariationsDialog for Dagger's runtime linker, following the same pattern as the
 * button fragment's adapter but with two service bindings plus the members binding of
 * DaggerDialogFragmentBase. attach resolves the product service, the variations service and the
 * base class's members. injectMembers assigns both services to the dialog's fields and then
 * injects the base members on that instance. get constructs a dialog with its no-argument
 * constructor and injects it, so attach has to run first.
 */
package com.amazon.shoptv.ui.dp.fragments;

import com.amazon.shoptv.platform.dagger.base.DaggerDialogFragmentBase;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.VariationsService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/** Dagger adapter that injects the dependencies of DetailVariationsDialog. */
public final class DetailVariationsDialog$$InjectAdapter extends Binding<DetailVariationsDialog> implements MembersInjector<DetailVariationsDialog>, Provider<DetailVariationsDialog> {
    private Binding<ProductService> mProductService;
    private Binding<VariationsService> mVariationsPagingService;
    private Binding<DaggerDialogFragmentBase> superBinding;

    public DetailVariationsDialog$$InjectAdapter() {
        super("com.amazon.shoptv.ui.dp.fragments.DetailVariationsDialog",
                "members/com.amazon.shoptv.ui.dp.fragments.DetailVariationsDialog",
                false, DetailVariationsDialog.class);
    }

    @Override
    public void attach(final Linker linker) {
        mProductService = (Binding<ProductService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.ProductService",
                DetailVariationsDialog.class, getClass().getClassLoader());
        // Both services use a ForApplication-qualified key, so a binding provided without that
        // qualifier would not match.
        mVariationsPagingService = (Binding<VariationsService>) linker.requestBinding("@com.amazon.android.dagger.ForApplication()/com.amazon.shoptv.service.VariationsService",
                DetailVariationsDialog.class, getClass().getClassLoader());
        superBinding = (Binding<DaggerDialogFragmentBase>) linker.requestBinding("members/com.amazon.shoptv.platform.dagger.base.DaggerDialogFragmentBase",
                DetailVariationsDialog.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(final Set getBindings, final Set injectMembersBindings) {
        // Only member-injection dependencies are reported, since the dialog is built with a
        // no-argument constructor and needs nothing through getBindings.
        injectMembersBindings.add(mProductService);
        injectMembersBindings.add(mVariationsPagingService);
        injectMembersBindings.add(superBinding);
    }

    @Override
    public DetailVariationsDialog get() {
        DetailVariationsDialog mDetailVariationsDialog = new DetailVariationsDialog();
        injectMembers(mDetailVariationsDialog);
        return mDetailVariationsDialog;
    }

    @Override
    public void injectMembers(final DetailVariationsDialog mDetailVariationsDialog) {
        mDetailVariationsDialog.mProductService = mProductService.get();
        mDetailVariationsDialog.mVariationsPagingService = mVariationsPagingService.get();
        // Base members are injected last, after both service fields are set.
        superBinding.injectMembers(mDetailVariationsDialog);
    }
}
