package com.amazon.shoptv.ui.orders;

import android.view.View;

import com.amazon.shoptv.ui.dialog.ConfirmationMessageDialogFragment;

/**
 * Click listener that dismisses a confirmation message dialog.
 */
final class OrdersFragment$8 implements View.OnClickListener {

    final OrdersFragment ordersFragment;
    final ConfirmationMessageDialogFragment errorFragment;

    OrdersFragment$8(final OrdersFragment ordersFragment,
            final ConfirmationMessageDialogFragment errorFragment) {
        this.ordersFragment = ordersFragment;
        this.errorFragment = errorFragment;
    }

    @Override
    public final void onClick(View v) {
        // Both error dialogs use this. dismiss does not fire the cancel listener, so pending tasks
        // are left as they are.
        errorFragment.dismiss();
    }

}
