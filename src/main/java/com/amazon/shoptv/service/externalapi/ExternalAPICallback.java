/*
 * Receives the outcome of one external call: the response on success, or the response plus its
 * classified error type on failure.
 */
package com.amazon.shoptv.service.externalapi;

public interface ExternalAPICallback<T extends ExternalAPIResponse>{
    void onSuccess(final T response);
    void onError(final T response, APICallErrorType errorType);
}
