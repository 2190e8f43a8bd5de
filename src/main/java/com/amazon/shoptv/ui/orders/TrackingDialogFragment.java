package com.amazon.shoptv.ui.orders;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.LocaleFormatter;
import com.amazon.shoptv.platform.dagger.base.DaggerDialogFragmentBase;

import javax.inject.Inject;

/**
 * Dialog with tracking details for one shipment. setShipmentInfo must be called before the dialog
 * is shown. It also keeps the info in the arguments, where a dialog the system recreates finds it.
 */
public class TrackingDialogFragment extends DaggerDialogFragmentBase {

    private static final String SHIPMENT_INFO_KEY = "SHIPMENT_INFO";

    /**
     * Set by TrackingDialogFragment$$InjectAdapter.
     */
    @Inject
    LocaleFormatter mLocale;

    // Shipment info must be set before showing the dialog
    private ShipmentInfo mShipmentInfo = null;

    // All the views in the dialog
    private TextView mStatus;
    private TextView mDeliveryEstimate;
    private TextView mAddressTitle;
    private TextView mAddress;
    private TextView mProductName;
    private TextView mSoldBy;
    private TextView mProductPrice;
    private TextView mOrderNumber;
    private TextView mOrderPlacedDate;

    public final void setShipmentInfo(final ShipmentInfo info) {
        mShipmentInfo = info;
        final Bundle args = new Bundle();
        args.putSerializable(SHIPMENT_INFO_KEY, info);
        setArguments(args);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // Recreated by the system: the field is gone, the arguments are kept.
        if (mShipmentInfo == null && getArguments() != null) {
            mShipmentInfo = (ShipmentInfo) getArguments().getSerializable(SHIPMENT_INFO_KEY);
        }
        // This fails early, because onActivityCreated reads mShipmentInfo without a check.
        if (mShipmentInfo == null) {
            throw new IllegalArgumentException("You must call .setShipment() before launching this dialog");
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        final LayoutInflater inflater = getActivity().getLayoutInflater();

        // The parent is null because the AlertDialog supplies the container. That is why
        // InflateParams is suppressed.
        final View dialogView = inflater.inflate(R.layout.track_order_dialog_layout, null, false);
        mStatus = (TextView) dialogView.findViewById(R.id.track_order_dialog_shipment_status);
        mDeliveryEstimate = (TextView) dialogView.findViewById(R.id.track_order_dialog_shipping_estimate);
        mAddressTitle = (TextView) dialogView.findViewById(R.id.track_order_dialog_address_title);
        mAddress = (TextView) dialogView.findViewById(R.id.track_order_dialog_address_value);
        mProductName = (TextView) dialogView.findViewById(R.id.track_order_dialog_product_name);
        mSoldBy = (TextView) dialogView.findViewById(R.id.track_order_dialog_sold_by);
        mProductPrice = (TextView) dialogView.findViewById(R.id.track_order_dialog_price);
        mOrderNumber = (TextView) dialogView.findViewById(R.id.track_order_dialog_order_number);
        mOrderPlacedDate = (TextView) dialogView.findViewById(R.id.track_order_dialog_order_date);

        builder.setView(dialogView);

        return builder.create();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // This runs after onCreateDialog, so the view fields are already assigned here.
        super.onActivityCreated(savedInstanceState);

        // Set view information
        // Status
        final String status = mShipmentInfo.mStatus;
        // For partial info, the next line replaces this with call-to-action text.
        mStatus.setText(status);

        // Status text view, if partial information, is a call to action
        if (mShipmentInfo.mIsPartial) {
            mStatus.setText(getText(R.string.shipment_information));
        }

        // Shipping estimate
        final String shippingEstimate = mShipmentInfo.mDeliveryEstimate.split(":")[1];
        // Keeps only the text between the first and second colon. For example, "A: B" gives " B"
        // and "A:B:C" gives "B". The estimate must be non-null and contain a colon, or this
        // throws.
        mDeliveryEstimate.setText(shippingEstimate);

        // Ordered item title
        mProductName.setText(mShipmentInfo.mProductName);

        // Sold by text
        mSoldBy.setText(String.format(getString(R.string.sold_by), mShipmentInfo.mSellerName));
        mProductPrice.setText(mShipmentInfo.mProductPrice);

        // Order number
        mOrderNumber.setText(mShipmentInfo.mOrderNumber);
        // Order date
        mOrderPlacedDate.setText(mShipmentInfo.mOrderDate);

        // Shipping address
        final String shippingAddress = mLocale.formatAddress(mShipmentInfo.mShippingAddress);
        // Relies on mLocale having been injected before the activity is created.
        mAddress.setText(shippingAddress);
    }
}
