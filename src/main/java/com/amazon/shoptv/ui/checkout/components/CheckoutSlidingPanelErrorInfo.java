/*
 * Pairs an error title with its description for a sliding panel; both are set once in the
 * constructor, only read afterwards, and stored as given even when null.
 */
package com.amazon.shoptv.ui.checkout.components;

/**
 * Holds the title and description of a sliding panel error
 */
public class CheckoutSlidingPanelErrorInfo {
    private String mErrorTitle;
    private String mErrorDescription;

    public CheckoutSlidingPanelErrorInfo(final String errorTitle, final String errorDescription) {
        mErrorTitle = errorTitle;
        mErrorDescription = errorDescription;
    }

    public String getErrorTitle() {
        return mErrorTitle;
    }

    public String getErrorDescription() {
        return mErrorDescription;
    }
}
