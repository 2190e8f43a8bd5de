/*
 * Shows a confirmation message with a single OK button, using an alert dialog built from a custom
 * layout on the framework dialog fragment. The message travels in the fragment arguments and is
 * set in onCreateDialog. That is also where the OK button gets the click listener, if initialize
 * stored one earlier. Cancellation is passed on to an optional cancel listener.
 */
package com.amazon.shoptv.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.shoptv.R;

public class ConfirmationMessageDialogFragment extends DialogFragment {
    private DialogInterface.OnCancelListener mCancelListener;
    private TextView mMessageTextView;
    private Button mOkButton;
    private View.OnClickListener mOnClickListener;

    /**
     * Use this factory, because onCreateDialog reads the message from the arguments and expects
     * them to be present.
     */
    public static ConfirmationMessageDialogFragment newInstance(final String message) {
        final Bundle args = new Bundle();
        args.putString("CONFIRMATION_MESSAGE", message);
        final ConfirmationMessageDialogFragment fragment = new ConfirmationMessageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores both listeners; if a view is already present the OK button is rewired directly,
     * otherwise the stored listener is applied in onCreateDialog.
     */
    public void initialize(final View.OnClickListener onClickListener, final DialogInterface.OnCancelListener cancelListener) {
        mCancelListener = cancelListener;
        mOnClickListener = onClickListener;
        if (getView() == null) {
            return;
        }
        Button okButton = getView().findViewById(R.id.okbutton);
        if (okButton != null) {
            okButton.setOnClickListener(onClickListener);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the alert builder, not the fragment, hosts this view.
        View dialogview = getActivity().getLayoutInflater().inflate(R.layout.fragment_confirmation_dialog, null);
        mMessageTextView = dialogview.findViewById(R.id.message);
        mMessageTextView.setText(getArguments().getString("CONFIRMATION_MESSAGE"));
        mOkButton = dialogview.findViewById(R.id.okbutton);
        if (mOnClickListener != null) {
            mOkButton.setOnClickListener(mOnClickListener);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(dialogview);

        return alertDialogBuilder.create();
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCancelListener != null) {
            mCancelListener.onCancel(dialog);
        }
    }
}
