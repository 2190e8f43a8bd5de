package com.amazon.mshop.json;

/**
 * Application-specific service execution exceptions
 */
public abstract class ServiceException extends Exception {

    /**
     * Do not change this number unless you know what you are doing
     */
    private static final long serialVersionUID = 4878601922752521644L;

    /*
     * Error details
     */
    private String mDetail;

    private String mStackTrace;

    /**
     * Creates a new instance of {@link ServiceException}
     *
     * @param err {@link Err} payload
     */
    public ServiceException(final Err err) {
        // err must not be null. Its message becomes this exception's message.
        super(err.getMessage());
        mDetail = err.getDetail();
        mStackTrace = err.getTrace();
    }

    /**
     * Get error details
     *
     * @return Error details
     */
    public String getDetail() {
        return mDetail;
    }

    /* (non-Javadoc)
     * @see java.lang.Throwable#printStackTrace()
     */
    @Override
    public void printStackTrace() {
        super.printStackTrace();
        // The server-supplied trace is printed after the local one. append writes the text "null"
        // when no trace was sent.
        System.err.append(mStackTrace);
    }
}
