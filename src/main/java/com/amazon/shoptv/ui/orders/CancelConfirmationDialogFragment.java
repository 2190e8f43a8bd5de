/*
 * Dialog that asks the user to confirm cancelling a shipment item, and names the item by its
 * title. newInstance keeps only the title, in the fragment arguments. The continue and cancel
 * listeners are plain fields set by initialize, so they must be set before the dialog is created.
 * A dialog rebuilt from its arguments alone has none.
 */
package com.amazon.shoptv.ui.orders;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.ShipmentItem;
import com.amazon.shoptv.platform.dagger.base.DaggerDialogFragmentBase;

public final class CancelConfirmationDialogFragment extends DaggerDialogFragmentBase
{

    private DialogInterface.OnCancelListener mCancelListener;
    private View.OnClickListener mOnClickListener;

    public static CancelConfirmationDialogFragment newInstance(final ShipmentItem item)
    {
        final CancelConfirmationDialogFragment f = new CancelConfirmationDialogFragment();

        Bundle args = new Bundle();
        // Only the title is stored; it is read back in onCreateDialog under the same key.
        args.putString("CANCELLED_ITEM_TITLE", item.mTitle);

        f.setArguments(args);

        return f;
    }


    public final void initialize(final View.OnClickListener onOkClickListener,
                                 final DialogInterface.OnCancelListener cancelListener)
    {
        mCancelListener = cancelListener;
        mOnClickListener = onOkClickListener;
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState)
    {

        LayoutInflater inflater = getActivity().getLayoutInflater();

        final View dialogView = inflater.inflate(R.layout.fragment_cancel_confirmation_dialog, null);

        final TextView messageTextView = (TextView) dialogView.findViewById(R.id.cancel_dialog_message);

        String title = getArguments().getString("CANCELLED_ITEM_TITLE");
        // Titles over 38 characters are cut to their first 38 and given "...": a 50-character
        // title becomes 41 characters.
        if (title.length() > 38)
        {
            title = title.substring(0, 38) + "...";
        }

        String message = getString(R.string.cancel_confirmation_message, title);

        messageTextView.setText(message);

        final Button continueButton = (Button) dialogView.findViewById(R.id.continue_button);

        // Without a listener from initialize, the continue button does nothing.
        if (mOnClickListener != null)
        {
            continueButton.setOnClickListener(mOnClickListener);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);

        return builder.create();
    }

    @Override
    public final void onCancel(final DialogInterface dialog)
    {
        // The superclass handling runs first; the listener is called only if initialize set one.
        super.onCancel(dialog);
        if (mCancelListener != null)
        {
            mCancelListener.onCancel(dialog);
        }
    }

}
