package com.amazon.mshop.json;

/**
 * Service Client execution callback
 *
 * @param <TInitial> Type of initial anonymous response
 * @param <TFinalResponse> Type of finalized response
 */
public interface ServiceCallback<TInitial, TFinalResponse> {

    /**
     * Called when service process is completed successfully
     *
     * @param response Service response of type TFinalResponse
     */
    public void onComplete(TFinalResponse response);

    /**
     * Called when service process errors
     *
     * @param ex Exception that occurred
     */
    public void onError(Exception ex);

    /**
     * Called when service process was cancelled programatically
     */
    public void onCancelled();

    /**
     * Processes a specific payload response, transforming to TFinalResponse as required.
     *
     * @param initialResponse the response to be processed
     *
     * @return the processed initial response
     */
    public TFinalResponse process(final TInitial initialResponse);
}
