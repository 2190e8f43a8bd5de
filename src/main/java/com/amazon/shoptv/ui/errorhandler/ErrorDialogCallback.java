package com.amazon.shoptv.ui.errorhandler;

/**
 * Callback class for the Error Dialog buttons.
 */
public interface ErrorDialogCallback {

    /**
     * Called when the positive button is clicked.
     */
    void onPositiveButtonClicked();
}
