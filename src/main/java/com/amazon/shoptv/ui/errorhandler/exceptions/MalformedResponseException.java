package com.amazon.shoptv.ui.errorhandler.exceptions;

import com.amazon.shoptv.ui.errorhandler.IShopTvException;

/**
 * The data given back to the UI is not always suitable and adequate to display.
 * These exceptions need to be handled gracefully so that the app does not hang or
 * continue on in an indeterminate state.  Instead, the app should show the appropriate error dialog to the user 
 * and log out and contextual information useful for debugging / triaging.
 *
 */
public abstract class MalformedResponseException extends RuntimeException implements IShopTvException {

    private String mAdditionalInformation;

    /**
     * errorMsg is stored only as additional information. The implicit no-argument super
     * constructor leaves getMessage() returning null.
     */
    public MalformedResponseException(final String errorMsg) {
        mAdditionalInformation = errorMsg;
    }

    @Override
    public final String getAdditionalInformation() {
        // A null message becomes an empty string, so callers never receive null.
        return (mAdditionalInformation == null) ? "" : mAdditionalInformation;
    }

}
