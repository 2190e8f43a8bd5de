package com.amazon.shoptv.ui.errorhandler;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.dagger.base.DaggerDialogFragmentBase;

/**
 * Fragment class for creating Alert dialogs.
 */
public final class ErrorDialogFragment extends DaggerDialogFragmentBase {

    private ErrorDialogCallback mCallback;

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
}
