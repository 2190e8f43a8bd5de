package com.amazon.mshop.json;

/**
 * Service invocation interface.
 */
public interface ServiceInvoker {
    /**
     * Invoke service call.
     *
     * @param <TResponse>      Initial response object type that must extend {@link ServiceResponse}.
     * @param <TFinalResponse> Post-processed response object type.
     * @param <TRequest>       Request type that must extend {@link ServiceRequest}.
     * @param serviceEndpoint  Service endpoint URL
     * @param request          Request payload
     * @param callback         Callback to process response
     *
     * @return Task reference
     */
    <TResponse extends ServiceResponse, TFinalResponse, TRequest extends ServiceRequest> ServiceTask invoke(
            String serviceEndpoint, TRequest request, ServiceCallback<TResponse, TFinalResponse> callback);

    /**
     * Cancels existing running and queued tasks
     */
    void cancelAll();

    /**
     * Returns new connection for service request to process.
     *
     * @param serviceEndpoint Service endpoint URL
     *
     * @return New Connection
     */
    ServiceConnection getConnection(final String serviceEndpoint);
}
