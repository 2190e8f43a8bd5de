package com.amazon.shoptv.ui.errorhandler;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.amazon.shoptv.R;

/**
 * Fragment class for creating Alert dialogs. It has nothing to inject, so it is a plain framework
 * DialogFragment that both the Dagger 1 and the Dagger 2 screens can show.
 */
public final class ErrorDialogFragment extends DialogFragment {

    private ErrorDialogCallback mCallback;
    private boolean mPositiveClicked;

    /**
     * Sets a listener for the ErrorDialog.
     * 
     * @param callback error dialog callback
     */
    public final void setListener(final ErrorDialogCallback callback) {
        mCallback = callback;
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final String body;
        final AlertDialog.Builder dialogBuilder;
        final DialogInterface.OnClickListener quitAppClickListener;

        // Expects an "ERROR_BODY" string in the arguments bundle. If the key is absent the message
        // is null and the dialog shows no body text.
        body = getArguments().getString("ERROR_BODY");

        dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage(body);

        quitAppClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int which) {
                mPositiveClicked = true;
                // The listener is optional. Without one, the OK button only closes the dialog.
                if (mCallback != null) {
                    mCallback.onPositiveButtonClicked();
                }
                // The callback runs first, and then the dialog is cancelled whether or not a
                // listener was set.
                getDialog().cancel();
            }
        };

        dialogBuilder.setPositiveButton(getResources().getString(R.string.ok), quitAppClickListener);

        return dialogBuilder.create();
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCallback != null && !mPositiveClicked) {
            mCallback.onCancel();
        }
    }
}
