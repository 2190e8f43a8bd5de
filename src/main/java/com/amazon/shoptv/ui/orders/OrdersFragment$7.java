package com.amazon.shoptv.ui.orders;

import android.view.View;

/**
 * Click listener that dismisses the cancel confirmation dialog.
 */
final class OrdersFragment$7 implements View.OnClickListener {

    final OrdersFragment ordersFragment;
    final CancelConfirmationDialogFragment dialogFragment;

    OrdersFragment$7(final OrdersFragment ordersFragment, final CancelConfirmationDialogFragment dialogFragment) {
        this.ordersFragment = ordersFragment;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onClick(View v) {
        // Closes only this dialog. dismiss does not fire the cancel listener, so no tasks are
        // cancelled.
        dialogFragment.dismiss();
    }

}
