package com.amazon.mshop.json;

/**
 * Response Envelope for all service request responses.
 *
 * @param <TResponse> Type of response payload
 *
 */
public class ResponseEnvelope<TResponse extends ServiceResponse> {

    /**
     * Response payload.
     */
    private TResponse mOutput;

    /**
     * Error payload.
     */
    private Err mError;

    /**
     * Gets response payload.
     *
     * @return Response payload
     *
     * @throws IllegalStateException thrown when accessing the output without checking for an Error
     */
    public TResponse getOutput() throws IllegalStateException {
        // Callers must check getErr first. When an error is present this throws instead of
        // returning the output, which may be null.
        if (mError != null) {
            throw new IllegalStateException("Output cannot be accessed if there is an error");
        }
        return mOutput;
    }

    /**
     * Sets response payload.
     *
     * @param output Response payload
     */
    public void setOutput(final TResponse output) {
        mOutput = output;
    }

    /**
     * This is used by Jackson, please do not call directly
     * Gets error payload.
     *
     * @return errors.
     */
    public Err getErr() {
        // This never throws, so it is the accessor to use when choosing between error and output.
        return mError;
    }

    /**
     * This is used by Jackson, please do not call directly
     * Sets error payload.
     *
     * @param error Error payload.
     */
    public void setErr(final Err error) {
        mError = error;
    }
}
