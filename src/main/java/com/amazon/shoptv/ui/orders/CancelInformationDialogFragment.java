package com.amazon.shoptv.ui.orders;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.ShipmentItem;
import com.amazon.shoptv.platform.dagger.base.DaggerDialogFragmentBase;

/**
 * Offers to cancel a shipment item or go back. Everything it needs is held in fields set by
 * initialize, which must run before the dialog is shown. The item is also kept in the arguments,
 * so a dialog the system recreates takes it from there and its listeners from the orders screen
 * that showed it, its target fragment.
 */
public final class CancelInformationDialogFragment extends DaggerDialogFragmentBase
{

    private static final String SHIPMENT_ITEM_KEY = "SHIPMENT_ITEM";

    private DialogInterface.OnCancelListener mCancelListener;
    private View.OnClickListener mOnClickListener;
    private ShipmentItem mShipmentItem;

    private Button mCancelItemButton;
    private Button mGoBackButton;

    public final void initialize(final ShipmentItem item,
                                 final View.OnClickListener okOnClickListener,
                                 final DialogInterface.OnCancelListener cancelListener) {
        mShipmentItem = item;
        mOnClickListener = okOnClickListener;
        mCancelListener = cancelListener;
        final Bundle args = new Bundle();
        args.putSerializable(SHIPMENT_ITEM_KEY, item);
        setArguments(args);
    }

    @SuppressLint("InflateParams")
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Recreated by the system: the fields are gone, the arguments and the target are kept.
        if (mShipmentItem == null && getArguments() != null) {
            final OrdersFragment ordersFragment = (OrdersFragment) getTargetFragment();
            mShipmentItem = (ShipmentItem) getArguments().getSerializable(SHIPMENT_ITEM_KEY);
            mOnClickListener = new OrdersFragment.CancelItemClickListener(ordersFragment, this, mShipmentItem);
            mCancelListener = ordersFragment.mDialogCancelListener;
        }
        // The item and the click listener are required; the cancel listener may be null.
        if (mShipmentItem == null || mOnClickListener == null) {
            throw new IllegalArgumentException("You must call initialize() with non-null parameters before displaying this dialog");
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.fragment_cancel_information_dialog, null, false);
        // The buttons are only looked up here. They are wired in onActivityCreated, which runs
        // after the dialog has been created.
        mGoBackButton = (Button) dialogView.findViewById(R.id.cancel_dialog_back_button);
        mCancelItemButton = (Button) dialogView.findViewById(R.id.cancel_dialog_cancel_button);

        builder.setView(dialogView);
        return builder.create();
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mGoBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                dismiss(); // "Go back" button: just close the dialog
            }
        });

        mCancelItemButton.setOnClickListener(mOnClickListener); // Cancels the item
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCancelListener != null) {
            mCancelListener.onCancel(dialog);
        }
    }
}
