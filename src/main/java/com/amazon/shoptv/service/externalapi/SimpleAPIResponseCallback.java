/*
 * Adapts an ExternalAPICallback to the generic Callback. Success passes the response on unchanged.
 * Failure passes an exception whose message is built from the raw body and the status code.
 */
package com.amazon.shoptv.service.externalapi;

import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.util.StringUtils;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class SimpleAPIResponseCallback<TResponse extends AbstractExternalAPIResponse> implements ExternalAPICallback<TResponse>{
	private final Callback<TResponse> mCallback;

	@Override
	public void onSuccess(TResponse response) {
		if(null != mCallback) {
			mCallback.onSuccess(response);
		} else {
			// A missing callback surfaces as an IllegalStateException instead of the response
			// being dropped silently.
			throw new IllegalStateException("callback cannot be null");
		}
	}

	@Override
	public void onError(TResponse response, APICallErrorType error) {
        if(null == response) {
            mCallback.onError(new NullPointerException("Null error response"));
        } else {
            final String resposneStr = response.getRawResponse();
            // A null response and a null body get distinct messages, so the two cases can be told
            // apart.
            if(null == resposneStr) {
                mCallback.onError(new NullPointerException("Null error response object"));
            } else {
                // The message is the raw body and the status code joined by StringUtils with "_"
                // as the separator.
                mCallback.onError(new Exception(StringUtils.concatenateWithSeparator("_", resposneStr, String.valueOf(response.getStatusCode()))));
            }
        }
	}
}
