package com.amazon.shoptv.ui.orders;

import com.amazon.shoptv.model.ShipmentTracking;
import com.amazon.shoptv.platform.LocaleFormat;
import com.amazon.shoptv.platform.util.SimpleCallback;

import java.util.Date;

/**
 * Callback that fills in the tracking status and arrival date of a shipment.
 */
final class OrdersFragment$4 extends SimpleCallback {

    final OrdersFragment ordersFragment;
    final ShipmentInfo shipmentInfo;

    OrdersFragment$4(final OrdersFragment ordersFragment, final ShipmentInfo shipmentInfo) {
        this.ordersFragment = ordersFragment;
        this.shipmentInfo = shipmentInfo;
    }

    @Override
    public final void onSuccess(Object result) {
        ShipmentTracking tracking = (ShipmentTracking) result;
        // A null result or null fields keep the values already in shipmentInfo. Dates get FULL
        // date and SHORT time.
        if (tracking != null) {
            if (tracking.mStatus != null) {
                shipmentInfo.mStatus = tracking.mStatus;
            }

            final Date arrivalDate = tracking.mArrivalDate;
            if (arrivalDate != null) {
                shipmentInfo.mArrivalDate = ordersFragment.mLocale.formatDateTime(
                        arrivalDate, LocaleFormat.FULL,
                        LocaleFormat.SHORT);
            }
        }
        ordersFragment.countDownAndShowDialogIfPossible(shipmentInfo);
    }

    @Override
    public final void onError(Exception ex) {
        // Errors still count down, so the dialog can open flagged partial.
        shipmentInfo.mIsPartial = true;
        ordersFragment.countDownAndShowDialogIfPossible(shipmentInfo);
    }

}
