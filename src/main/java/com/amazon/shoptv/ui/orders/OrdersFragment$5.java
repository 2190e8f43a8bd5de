package com.amazon.shoptv.ui.orders;

import android.view.View;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.ShipmentItem;
import com.amazon.shoptv.ui.dialog.DialogUtils;

/**
 * Click listener that starts cancelling an item.
 */
final class OrdersFragment$5 implements View.OnClickListener {

    final OrdersFragment ordersFragment;
    final CancelInformationDialogFragment cancelInformationFragment;
    final ShipmentItem item;

    OrdersFragment$5(final OrdersFragment ordersFragment,
            final CancelInformationDialogFragment cancelInformationFragment, final ShipmentItem item) {
        this.ordersFragment = ordersFragment;
        this.cancelInformationFragment = cancelInformationFragment;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The information dialog closes before the progress dialog opens under the same tag. The
        // cancelItem task is tracked, so cancelling the progress dialog cancels it.
        DialogUtils.dismissEnsuringCleanTransition(cancelInformationFragment);
        ordersFragment.mProgressFragment = ordersFragment.showProgressMessage(R.string.processing);
        ordersFragment.mActiveTasks.add(ordersFragment.mOrderService.cancelItem(item, "", "",
                new OrdersFragment$6(ordersFragment, item)));
    }

}
