package com.amazon.shoptv.ui.errorhandler;

/**
 * Callback class for the Error Dialog buttons.
 */
public interface ErrorDialogCallback {

    /**
     * Called when the positive button is clicked.
     */
    void onPositiveButtonClicked();

    /**
     * Called when the dialog is cancelled without the positive button. The launcher-era callers
     * leave it empty.
     */
    default void onCancel() {
    }
}
