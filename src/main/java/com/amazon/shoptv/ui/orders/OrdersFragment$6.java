package com.amazon.shoptv.ui.orders;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.ShipmentItem;
import com.amazon.shoptv.platform.util.CallbackAction;
import com.amazon.shoptv.ui.dialog.ConfirmationMessageDialogFragment;
import com.amazon.shoptv.ui.dialog.DialogUtils;

/**
 * Callback for the result of cancelling an item.
 */
final class OrdersFragment$6 implements CallbackAction {

    final OrdersFragment ordersFragment;
    final ShipmentItem item;

    OrdersFragment$6(final OrdersFragment ordersFragment, final ShipmentItem item) {
        this.ordersFragment = ordersFragment;
        this.item = item;
    }

    @Override
    public final void onSuccess() {
        // On success, the progress dialog gives way to a confirmation naming the item. It becomes
        // the active dialog, so onStop can dismiss it.
        DialogUtils.dismissEnsuringCleanTransition(ordersFragment.mProgressFragment);
        final CancelConfirmationDialogFragment confirmationDialog =
                CancelConfirmationDialogFragment.newInstance(item);
        confirmationDialog.initialize(new OrdersFragment$7(ordersFragment, confirmationDialog), ordersFragment.mDialogCancelListener);
        ordersFragment.mActiveDialog = confirmationDialog;
        confirmationDialog.show(ordersFragment.getFragmentManager(), OrdersFragment.ORDERS_FRAGMENT_CURRENT_DIALOG_TAG);
    }

    @Override
    public final void onError(Exception ex) {
        // This is the same error dialog the order lookup uses. Its button only dismisses it.
        DialogUtils.dismissEnsuringCleanTransition(
                ordersFragment.mProgressFragment);
        final ConfirmationMessageDialogFragment errorFragment =
                ConfirmationMessageDialogFragment
                        .newInstance(ordersFragment.getString(R.string.something_went_wrong_message));
        errorFragment.initialize(new OrdersFragment$8(ordersFragment, errorFragment), ordersFragment.mDialogCancelListener);
        ordersFragment.mActiveDialog = errorFragment;
        errorFragment.show(ordersFragment.getFragmentManager(), OrdersFragment.ORDERS_FRAGMENT_CURRENT_DIALOG_TAG);
    }

    @Override
    public final void onCancel() {
        // Cancellation only closes the progress dialog; no confirmation or error follows.
        ordersFragment.mProgressFragment.dismiss();
    }

}
