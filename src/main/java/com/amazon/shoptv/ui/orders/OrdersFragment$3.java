package com.amazon.shoptv.ui.orders;

import com.amazon.mshop.json.ServiceTask;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Order;
import com.amazon.shoptv.model.Shipment;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.ui.dialog.ConfirmationMessageDialogFragment;
import com.amazon.shoptv.ui.dialog.DialogUtils;

/**
 * Callback that fills in the shipping address once the order has been loaded.
 */
final class OrdersFragment$3 implements Callback {

    /**
     * Holds the fragment for its tasks and dialogs, the shared info being filled, and the shipment
     * whose id is searched for.
     */
    final OrdersFragment ordersFragment;
    final ShipmentInfo shipmentInfo;
    final Shipment shipment;

    OrdersFragment$3(final OrdersFragment ordersFragment, final ShipmentInfo shipmentInfo,
            final Shipment shipment) {
        this.ordersFragment = ordersFragment;
        this.shipmentInfo = shipmentInfo;
        this.shipment = shipment;
    }

    @Override
    public final void onSuccess(Object result) {
        Order order = (Order) result;
        // Only a complete order is searched. The shipment is matched by id, and the first match
        // wins.
        if (!order.mIsPartial) {
            final String shipmentId = shipment.mShipmentId;
            Shipment match = null;
            for (final Shipment ship : order.mShipments) {
                if (ship.mShipmentId.equals(shipmentId)) {
                    match = ship;
                    break;
                }
            }
            shipmentInfo.mShippingAddress = match.mOrder.mShippingAddress;
            // This is one of the two count-downs the tracking dialog waits for.
            ordersFragment.countDownAndShowDialogIfPossible(shipmentInfo);
        }
    }

    @Override
    public final void onError(Exception ex) {
        // An error cancels all pending tasks of the fragment, including the tracking lookup. The
        // progress dialog is then replaced by an error dialog.
        if (ordersFragment.mActiveTasks != null && ordersFragment.mActiveTasks.size() != 0) {
            for (ServiceTask task : ordersFragment.mActiveTasks) {
                if (task != null) {
                    task.cancel();
                }
            }

            ordersFragment.mActiveTasks.clear();
        }
        DialogUtils.dismissEnsuringCleanTransition(ordersFragment.mProgressFragment);
        ConfirmationMessageDialogFragment errorFragment =
                ConfirmationMessageDialogFragment.newInstance(ordersFragment.getString(R.string.something_went_wrong_message));
        errorFragment.initialize(new OrdersFragment$8(ordersFragment, errorFragment), ordersFragment.mDialogCancelListener);
        ordersFragment.mActiveDialog = errorFragment;
        errorFragment.show(ordersFragment.getFragmentManager(), OrdersFragment.ORDERS_FRAGMENT_CURRENT_DIALOG_TAG);
    }

    @Override
    public final void onCancel() {
        // Cancellation only closes the progress dialog; no message is shown.
        ordersFragment.mProgressFragment.dismiss();
    }

}
