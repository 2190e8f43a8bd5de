package com.amazon.shoptv.ui.errorhandler.exceptions;

import com.amazon.shoptv.ui.errorhandler.ErrorType;

/**
 * The data given back to the UI is not always suitable and adequate to display.
 * These exceptions need to be handled gracefully so that the app does not hang or
 * continue on in an indeterminate state. Represents a 
 * MalformedResponseException that occurs with MShopService.
 *
 */
public final class MalformedMShopResponseException extends MalformedResponseException {

    public MalformedMShopResponseException(final String errorMsg) {
        super(errorMsg);
    }

    /**
     * Every instance maps to CS22. The constructor message only changes getAdditionalInformation,
     * never the error type.
     */
    @Override
    public final ErrorType getErrorType() {
        return ErrorType.CS22;
    }
}
