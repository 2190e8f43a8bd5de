/*
 * Detail-page fragment that inflates the wish-list layout and receives its services from the
 * component passed to injectFragment. On the first product it is given, it looks for a
 * confirmation dialog already held by the fragment manager under the tag WishListFragment_Dialog
 * and reattaches handlers to it. The dialog's cancel listener is the field set in
 * onActivityCreated, so it is null if a dialog is initialized before that callback has run.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.app.Fragment;
import android.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.WishListService;
import com.amazon.shoptv.ui.dialog.ConfirmationMessageDialogFragment;
import com.amazon.shoptv.ui.dp.DetailPageIntentParams;

import javax.inject.Inject;

public class WishListFragment extends DetailFragmentBase {

    private static final String TAG = "WishListFragment";
    private Product mProduct;
    @Inject ErrorDisplayService mErrorDisplayService;
    @Inject IngressManager mIngressManager;
    @Inject WishListService mWishListService;
    @Inject ClickStreamLogger mClickStreamLogger;
    @Inject MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject DetailPageIntentParams mDetailPageIntentParams;
    @Inject NexusMetricsLogger mNexusMetricsLogger;

    /**
     * Cancel listener handed to the confirmation dialog; the lambda assigned in onActivityCreated
     * performs no action.
     */
    DialogInterface.OnCancelListener mDialogCancelListener;

    @Override
    public void injectFragment(final ActivityDaggerComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_wish_list, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mDialogCancelListener = (dialog) -> {

        };
    }

    @Override
    protected void onProductChanged(final Product product) {

        // Only the first product triggers the dialog lookup; later products just replace mProduct
        // and return early.
        boolean needsPopulate = mProduct == null;
        mProduct = product;

        if (!needsPopulate) {
            return;
        }

        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("WishListFragment_Dialog");
        if (fragment != null) {
            // A fragment under that tag that is not a ConfirmationMessageDialogFragment is left
            // untouched.
            if (fragment instanceof ConfirmationMessageDialogFragment) {
                initializeConfirmationDialog((ConfirmationMessageDialogFragment) fragment);
            }
        }
    }

    private void initializeConfirmationDialog(final ConfirmationMessageDialogFragment confirmationMessageDialogFragment) {

        // The click listener only dismisses the dialog; the cancel listener is the shared field
        // and is passed as whatever it holds at this moment.
        confirmationMessageDialogFragment.initialize(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                confirmationMessageDialogFragment.dismiss();
            }
        }, mDialogCancelListener);
    }
}
