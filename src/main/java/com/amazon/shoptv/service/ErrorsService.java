package com.amazon.shoptv.service;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;

import com.amazon.shoptv.R;
import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogCallback;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogFragment;
import com.amazon.shoptv.ui.errorhandler.ErrorType;
import com.amazon.shoptv.ui.errorhandler.IShopTvException;

import javax.inject.Inject;

/**
 * A Service, which is responsible for handling exceptions, logging exceptions and
 * showing alert messages to user
 */

public class ErrorsService {

    /**
     * Bound with the ForActivity qualifier, so each instance shows its dialogs through one
     * activity's fragment manager.
     */
    @Inject
    Activity mActivity;

    @Inject
    ErrorLogger mLogger;

    /**
     * A method, which logs the exception and the associated error message and display modal dialog with the
     * appropriate message to the user
     *
     * @param errorType an enum value, indicating the type of error
     * @param exception the exception object
     * @param message   the detailed error message
     * @param callback  the callback associated with the dialog button
     */
    public final void showError(final ErrorType errorType, final Exception exception,
                                final String message, ErrorDialogCallback callback) {

        //Log the exception, or the error if there is no exception
        if (exception != null) {
            mLogger.logException(errorType, exception, message);
        } else {
            mLogger.logError(errorType, message);
        }

        final FragmentManager fragmentManager = mActivity.getFragmentManager();
        final ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        final Bundle errorDetail = new Bundle();

        //Shows failure message and the error code to the User
        errorDetail.putString("ERROR_BODY", String.format(mActivity.getString(R.string
                .error_message_display_prefix), errorType.name()) + " " + mActivity.getString(
                errorType.getDisplayMessageResource()));
        // The dialog shows the prefix formatted with the enum constant's name, followed by the
        // error type's display string. The message argument is only logged and never shown.
        errorDialogFragment.setArguments(errorDetail);
        errorDialogFragment.setListener(callback);
        // Every error dialog uses the same fragment tag.
        errorDialogFragment.show(fragmentManager, "ShopTv");
    }

    public final void showError(final ErrorType errorType, final Exception exception, String message){
        // Passes a null callback, so this class sets no listener of its own on the dialog.
        showError(errorType, exception, message, null);
    }

    public final void showError(final ErrorType errorType, final Exception exception) {
        // The message is null here, so only the error type and the exception reach the logger.
        showError(errorType, exception, null);
    }

    public final void showError(final ErrorType errorType, final String message) {
        showError(errorType, null, message);
    }

    public final void showError(final ErrorType errorType, final String message, ErrorDialogCallback callback){
        showError(errorType, null, message, callback);
    }

    /**
     * A special method, which is responsible for handling exceptions\errors, which are custom made for the
     * shop-tv app
     *
     * @param exception the exception thrown by the application
     * @param <T>       a generic Exception, which implements the IShopTvException interface
     */
    public final <T extends Exception & IShopTvException> void showError(T exception) {
        // The exception's additional information becomes the logged message, and its error type
        // chooses the dialog text.
        showError(exception.getErrorType(), exception, exception.getAdditionalInformation());
    }
}
