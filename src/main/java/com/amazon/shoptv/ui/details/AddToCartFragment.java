/*
 * Shows the add-to-cart button of a product detail screen and runs the add-to-cart request behind
 * it. The base class delivers the current product through onProductChanged. A tap starts an
 * OrderService request while a progress dialog is shown, and the callback swaps that dialog for a
 * success or failure confirmation. Both dialogs share one tag and one cancel listener, so the
 * fragment manager records whether a request or its result is on screen.
 */
package com.amazon.shoptv.ui.details;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.amazon.mshop.json.ServiceTask;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.ClickStreamData;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.util.CallbackAction;
import com.amazon.shoptv.service.OrderService;
import com.amazon.shoptv.ui.dialog.ConfirmationMessageDialogFragment;
import com.amazon.shoptv.ui.dialog.DialogUtils;
import com.amazon.shoptv.ui.dialog.ProgressDialogFragment;

import javax.inject.Inject;

public class AddToCartFragment extends DetailFragmentBase {
    /**
     * Progress and confirmation dialogs are shown under this same tag, so one lookup tells whether
     * either is on screen.
     */
    private static final String DIALOG_FRAGMENT_TAG = "AddToCartFragment_Dialog";

    Product mProduct;

    @Inject OrderService mOrderService;

    @Inject LatencyMetricsLogger mLatencyLogger;
    @Inject ClickStreamLogger mClickStreamLogger;
    @Inject ActionImpressionLogger mActionImpressionLogger;

    ServiceTask mAddToCartTask;
    private Button mAddToCartButton;
    /**
     * Shared by the progress dialog and every confirmation dialog. It is assigned in
     * onActivityCreated after the click listener is set, which works because the click handler
     * reads the field only when a tap arrives.
     */
    DialogInterface.OnCancelListener mDialogCancelListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_to_cart, container, false);
        mAddToCartButton = (Button)view.findViewById(R.id.add_to_cart_btn);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mAddToCartButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {

                mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.DETAIL_CART_BUTTON_CLICK);

                final android.app.FragmentManager fragmentManager = getFragmentManager();
                // Ignores taps while a progress or confirmation dialog is showing, so repeated
                // presses cannot start a second request or stack dialogs.
                if (fragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG) == null) {
                    mLatencyLogger.logStart(LatencyMetricEvent.ADD_TO_CART_EVENT);
                    final ProgressDialogFragment progressFragment = ProgressDialogFragment.newInstance(getString(R.string.adding_to_cart));
                    progressFragment.initialize(mDialogCancelListener);
                    progressFragment.show(getFragmentManager(), DIALOG_FRAGMENT_TAG);
                    // The returned task is kept so that cancelling the progress dialog can cancel
                    // the request through mDialogCancelListener.
                    mAddToCartTask = mOrderService.addToCart(mProduct, ClickStreamData.REF_PRODUCT_DP, new CallbackAction() {

                        @Override
                        public void onSuccess() {
                            DialogUtils.dismissEnsuringCleanTransition(progressFragment);
                            final ConfirmationMessageDialogFragment fragment = ConfirmationMessageDialogFragment.newInstance(getString(R.string.add_to_cart_success));
                            initializeConfirmationDialog(fragment);
                            fragment.show(getFragmentManager(), DIALOG_FRAGMENT_TAG);
                            mLatencyLogger.logComplete(LatencyMetricEvent.ADD_TO_CART_EVENT);
                            // Latency completion and the click-stream cart event are recorded only
                            // on success; the error path shows a failure message and records
                            // neither.
                            mClickStreamLogger.recordAddToCartEvent(mProduct);
                        }

                        @Override
                        public void onError(Exception ex) {
                            DialogUtils.dismissEnsuringCleanTransition(progressFragment);
                            final ConfirmationMessageDialogFragment fragment = ConfirmationMessageDialogFragment.newInstance(getString(R.string.add_to_cart_failure));
                            initializeConfirmationDialog(fragment);
                            fragment.show(getFragmentManager(), DIALOG_FRAGMENT_TAG);
                        }

                        @Override
                        public void onCancel() {
                            progressFragment.dismiss();
                        }

                    });
                }
            }
        });

        mDialogCancelListener = new DialogInterface.OnCancelListener() {
            public final void onCancel(DialogInterface dialog) {
                // Clearing the field after cancelling means a second cancel does nothing, for
                // example from a confirmation dialog that shares this listener.
                if (mAddToCartTask != null) {
                    mAddToCartTask.cancel();
                    mAddToCartTask = null;
                }
            }

        };
    }

    @Override
    protected final void onProductChanged(final Product product) {
        // Only the first product delivered to this instance triggers the dialog check below; later
        // updates just replace mProduct.
        final boolean isFirstTimeSetup = mProduct == null;
        mProduct = product;
        if (isFirstTimeSetup) {
            // A dialog found here at first setup is given this instance's listeners. A
            // confirmation is rewired through initializeConfirmationDialog, while any other
            // dialog, such as a progress dialog, is dismissed.
            final DialogFragment dialogFragment = (DialogFragment)getFragmentManager().findFragmentByTag(DIALOG_FRAGMENT_TAG);
            if (dialogFragment != null) {
                if (dialogFragment instanceof ConfirmationMessageDialogFragment) {
                    initializeConfirmationDialog((ConfirmationMessageDialogFragment)dialogFragment);
                }
                else {
                    dialogFragment.dismiss();
                }
            }
        }
    }

    /**
     * Gives the confirmation's button a handler that just dismisses it, and the shared cancel
     * listener so that cancelling also clears any pending task.
     */
    final void initializeConfirmationDialog(final ConfirmationMessageDialogFragment dialogFragment) {
        dialogFragment.initialize(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                dialogFragment.dismiss();
            }

        }, mDialogCancelListener);
    }

}
