/*
 * Adapts an external API callback to a plain Callback: successes pass the response straight
 * through, and errors become exceptions. onError reads the body as an ErrorResponse and forwards
 * an Exception carrying details.message, or an empty message when details is absent. If the body
 * cannot be parsed into an ErrorResponse, a NullPointerException is passed to the callback rather
 * than thrown.
 */
package com.amazon.shoptv.amazonapi;

import com.amazon.shoptv.amazonapi.model.ErrorResponse;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.externalapi.APICallErrorType;
import com.amazon.shoptv.service.externalapi.ExternalAPICallback;

import lombok.Getter;
import lombok.NonNull;

public class AmazonAPICallback implements ExternalAPICallback<AmazonAPIResponse> {
    @NonNull
    @Getter
    private final Callback<AmazonAPIResponse> callback;

    public AmazonAPICallback(Callback<AmazonAPIResponse> bridgeCallback) {
        if (bridgeCallback == null) {
            throw new IllegalStateException("callback cannot be null");
        }

        callback = bridgeCallback;
    }

    @Override
    public void onSuccess(AmazonAPIResponse data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(AmazonAPIResponse response, APICallErrorType errorType) {
        ErrorResponse errorResponse = response.get(ErrorResponse.class);
        if (errorResponse == null) {
            callback.onError(new NullPointerException("Null error response object"));
        } else {
            String message = errorResponse == null || errorResponse.getDetails() == null
                    ? ""
                    : errorResponse.getDetails().getMessage();
            callback.onError(new Exception(message));
        }
    }
}
