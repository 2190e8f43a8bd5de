package com.amazon.shoptv.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Progress dialog with a message, for the launcher-era screens, which host framework fragments.
 * The newer screens use ProgressIndicatorDialogFragment, a support-library dialog without a
 * message, which a framework FragmentManager cannot show.
 */
public class ProgressDialogFragment extends DialogFragment {
    private DialogInterface.OnCancelListener mCancelListener;

    public static ProgressDialogFragment newInstance(final String message) {
        final Bundle args = new Bundle();
        args.putString("PROGRESS_MESSAGE", message);
        final ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initialize(final DialogInterface.OnCancelListener cancelListener) {
        mCancelListener = cancelListener;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(getArguments().getString("PROGRESS_MESSAGE"));
        return dialog;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCancelListener != null) {
            mCancelListener.onCancel(dialog);
        }
    }
}
