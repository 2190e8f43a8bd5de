/*
 * Log-only error built from an InternalErrorType; a given exception's toString() is stored under
 * the "exception" attribute, which getLogMessage appends.
 */
package com.amazon.shoptv.platform.errorhandling;

public class InternalError extends ShopTVError {

    public InternalError(InternalErrorType internalErrorType) {
        this(internalErrorType, null);
    }

    public InternalError(InternalErrorType internalErrorType, Exception exception) {
        super(internalErrorType);
        if (exception != null) {
            addAttribute("exception", exception.toString());
        }
    }
}
