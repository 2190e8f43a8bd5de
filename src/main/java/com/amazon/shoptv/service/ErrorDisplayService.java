/*
 * Logs customer errors through ErrorLogger and shows them as dialogs on the injected
 * FragmentActivity. showError builds an ErrorDialogFragment whose body is the error code and
 * message, formatted with a string resource. showErrorMessageDialog builds a warning
 * AlertMessageDialogFragment with the raw display message and wires its button and cancel to an
 * optional ErrorDialogCallback. Both add the dialog through a fragment transaction committed with
 * state loss allowed, and skip it when the activity is gone.
 */
package com.amazon.shoptv.service;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.errorhandling.CustomerError;
import com.amazon.shoptv.ui.dialog.AlertMessageDialogFragment;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogCallback;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogFragment;

import javax.inject.Inject;

public class ErrorDisplayService {

    static final String TAG = ErrorDisplayService.class.getCanonicalName();

    @Inject
    ErrorLogger mErrorLogger;

    @Inject
    FragmentActivity mActivity;

    /**
     * The constructor only makes the class injectable; mErrorLogger and mActivity are set
     * afterwards through ErrorDisplayService_MembersInjector or the factory.
     */
    @Inject
    public ErrorDisplayService() {
        // for Dagger
    }

    public void showError(CustomerError error) {
        showError(error, null);
    }

    public void showError(CustomerError error, ErrorDialogCallback errorDialogCallback) {
        // Logging runs first, so the error is recorded even when the dialog cannot be shown.
        mErrorLogger.logError(error);

        showErrorDialog(error, errorDialogCallback);
    }

    private void showErrorDialog(CustomerError error, ErrorDialogCallback errorDialogCallback) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();

        Bundle arguments = new Bundle();
        // The formatted text reaches the fragment as a Bundle argument under the "ERROR_BODY" key
        // rather than through a setter.
        arguments.putString("ERROR_BODY", getDisplayMessage(error));
        errorDialogFragment.setArguments(arguments);

        errorDialogFragment.setListener(errorDialogCallback);

        // When the activity is missing or destroyed, the dialog is dropped without any log line;
        // the error itself was already logged by the caller.
        if (mActivity != null && !mActivity.isDestroyed()) {
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, at the cost of the dialog possibly not surviving a restore.
            mActivity.getFragmentManager().beginTransaction().add(errorDialogFragment, TAG).commitAllowingStateLoss();
        }
    }

    private String getDisplayMessage(CustomerError error) {
        // Needs a non-null mActivity to read the format resource, which is filled first with the
        // error code and then with the display message.
        return String.format(mActivity.getString(R.string.error_message_display_format), error.getErrorCode(),
                error.getDisplayMessage());
    }

    public void showErrorMessageDialog(CustomerError error) {
        // Passes a null button text and a null callback, so the dialog dismisses itself with
        // nobody notified.
        showErrorMessageDialog(error, null, null);
    }

    public void showErrorMessageDialog(CustomerError error, ErrorDialogCallback errorDialogCallback) {
        showErrorMessageDialog(error, null, errorDialogCallback);
    }

    public void showErrorMessageDialog(CustomerError error, String buttonText, ErrorDialogCallback errorDialogCallback) {
        mErrorLogger.logError(error);

        final AlertMessageDialogFragment alertMessageDialogFragment = new AlertMessageDialogFragment.AlertMessageDialogBuilder()
                .setMessage(error.getDisplayMessage())
                .setDialogIcon(AlertMessageDialogFragment.DialogIcon.WARNING)
                .setButtonText(buttonText)
                .build();

        // The first listener dismisses the dialog itself and then calls onPositiveButtonClicked;
        // the second only calls onCancel. Both tolerate a null callback.
        alertMessageDialogFragment.initialize(dialog -> {
            alertMessageDialogFragment.dismiss();

            if (errorDialogCallback != null) {
                errorDialogCallback.onPositiveButtonClicked();
            }
        }, dialog -> {
            if (errorDialogCallback != null) {
                errorDialogCallback.onCancel();
            }
        });

        displayErrorDialog(error, alertMessageDialogFragment);
    }

    private void displayErrorDialog(CustomerError error, DialogFragment dialogFragment) {
        // Also requires the support fragment manager to be alive; if any check fails, the message
        // goes to the warning log instead.
        if (mActivity != null && !mActivity.isDestroyed() && !mActivity.getSupportFragmentManager().isDestroyed()) {
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(dialogFragment, TAG);

            transaction.commitAllowingStateLoss();
        } else {
            // Falls back to the unformatted message when mActivity is null, because formatting
            // needs the activity's string resources.
            Log.w(TAG, "Activity is destroyed. Cannot display dialog. Error message: "
                    + (mActivity != null ? getDisplayMessage(error) : error.getDisplayMessage()));
        }
    }
}
