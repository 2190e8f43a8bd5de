package com.amazon.shoptv.ui.dp.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.shoptv.R;

/**
 * An overlay on top of the product detail page, that only contains a confirmation message and an OK
 * button.
 */
public class DetailConfirmationMessageDialogFragment extends DialogFragment {

    private TextView mMessageTextView;
    private String mMessage;
    private Button mOkButton;

    private View.OnClickListener mOnClickListener;
    private DialogInterface.OnCancelListener mCancelListener;

    /**
     * Sets the OK button's click listener and the listener told when the dialog is cancelled.
     */
    public void initialize(final View.OnClickListener onClickListener,
            final DialogInterface.OnCancelListener cancelListener) {
        mOnClickListener = onClickListener;
        mCancelListener = cancelListener;
        if (mOkButton != null) {
            mOkButton.setOnClickListener(onClickListener);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Created, not shown (the fragment shows it on start): the alert's own content is
        // installed now, so the fragment's view replaces it.
        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.create();
        final Bundle extras = getArguments();
        if (extras != null) {
            mMessage = extras.getString("CONFIRMATION_MESSAGE");
        }

        // Stretches the window to the full display size, so the overlay covers the whole detail
        // page.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams parms = window.getAttributes();
        parms.gravity = Gravity.CENTER;
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        parms.width = size.x;
        parms.height = size.y;
        window.setAttributes(parms);

        return dialog;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without a parent, since the dialog supplies the container. The text comes from
        // the same "CONFIRMATION_MESSAGE" argument as mMessage.
        final View view = inflater.inflate(R.layout.fragment_dp_confirmation_dialog, null);

        mMessageTextView = (TextView) view.findViewById(R.id.dp_confirmation_message);
        mMessageTextView.setText(getArguments().getString("CONFIRMATION_MESSAGE"));

        mOkButton = (Button) view.findViewById(R.id.dp_confirmation_okbutton);
        // Without a listener, the OK button has no click handler.
        if (mOnClickListener != null) {
            mOkButton.setOnClickListener(mOnClickListener);
        }
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The extra listener runs after the framework's own cancel handling.
        if (mCancelListener != null) {
            mCancelListener.onCancel(dialog);
        }
    }
}
