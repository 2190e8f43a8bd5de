package com.amazon.mshop.json;

import com.amazon.mshop.json.services.ServiceProcessExceptionType;

/**
 * Internal process exception.
 *
 */
public class ServiceProcessException extends Exception {

    /**
     * Do not change this number unless you know what you are doing
     */
    private static final long serialVersionUID = -3045045425777765359L;

    /*
     * Identifier of error.
     */
    private final ServiceProcessExceptionType mServiceProcessExceptionType;

    /*
     * HTTP response code (null if is not an HTTP response error) .
     */
    private final Integer mHttpResponseCode;

    /**
     * Creates a new instance of {@link ServiceProcessException}.
     *
     * @param serviceProcessExceptionType Identifier of error
     * @param msg                         Exception description
     * @param inner                       Root cause (if chained)
     */
    public ServiceProcessException(final ServiceProcessExceptionType serviceProcessExceptionType, final String msg,
            final Exception inner) {

        super(msg, inner);
        mServiceProcessExceptionType = serviceProcessExceptionType;
        // Null marks an error that did not come with a response code, so callers must null-check
        // getHttpResponseCode.
        mHttpResponseCode = null;
    }

    /**
     * Creates a new instance of {@link ServiceProcessException}.
     *
     * @param serviceProcessExceptionType Identifier of error
     * @param responseCode                HTTP response code
     * @param msg                         Exception description
     * @param inner                       Root cause (if chained)
     */
    public ServiceProcessException(final ServiceProcessExceptionType serviceProcessExceptionType,
            final int responseCode, final String msg, final Exception inner) {

        super(msg, inner);
        mServiceProcessExceptionType = serviceProcessExceptionType;
        // The int is boxed here, so this form always yields a non-null code.
        mHttpResponseCode = responseCode;
    }

    /**
     * Gets identifier of error.
     *
     * @return Identifier of error
     */
    public ServiceProcessExceptionType getServiceProcessExceptionType() {
        return mServiceProcessExceptionType;
    }

    /**
     * Gets HTTP response code (null if is not an HTTP response error).
     *
     * @return HTTP response code (null if is not an HTTP response error)
     */
    public Integer getHttpResponseCode() {
        // This is null only when the exception was built without a response code.
        return mHttpResponseCode;
    }
}
