package com.amazon.shoptv.platform.volley;

import android.util.Log;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.service.externalapi.APICallErrorType;
import com.amazon.shoptv.service.externalapi.ExternalAPICallback;
import com.amazon.shoptv.service.externalapi.ExternalAPIResponse;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Volley request whose response content is handed to an ExternalAPIResponse.
 *
 * @param <TResponse>
 *            the object type of the response content
 */
public class GsonRequest<TResponse extends ExternalAPIResponse> extends JsonRequest<TResponse> {

    /* mExternalResponse is used to hold the response content of type TResponse and the response
        info, such as response code and time, so they can be easily passed into the callbacks.
    */
    private final TResponse mExternalResponse;
    private final ExternalAPICallback<TResponse> mExternalAPICallback;
    private final Map<String, String> mHeaders;
    private static final String TAG = GsonRequest.class.getCanonicalName();

    private ErrorLogger mErrorLogger;

    /**
     * Make a request and return a parsed object from JSON.
     *
     *
     * @param method HTTP method of the request
     * @param url URL of the request to make
     * @param headers Map containing the HTTP headers of the request, or null for the default ones
     * @param requestBody For POST or PUT requests, request body content
     * @param externalResponse Instance of ExternalAPIResponse
     * @param externalAPICallback Callback for the success/failure of the response
     * @param errorLogger Object used for logging errors
     */
    public GsonRequest(int method, String url, Map<String, String> headers, String requestBody, TResponse externalResponse,
                ExternalAPICallback<TResponse> externalAPICallback, ErrorLogger errorLogger) {
        super(method, url, requestBody, null, null);
        mHeaders = headers;
        mExternalResponse = externalResponse;
        mExternalAPICallback = externalAPICallback;
        mErrorLogger = errorLogger;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    @Override
    protected void deliverResponse(TResponse response) {
        Log.i(TAG, "API call SUCCESS for url = " + getUrl());
        mExternalAPICallback.onSuccess(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        APICallErrorType apiCallErrorType = getErrorType(error);
        Log.e(TAG, "API call FAILURE " + apiCallErrorType + " for url = " + getUrl());
        String errorMessage = "{\"message\": \"Empty response data from service.\"}";
        try {
            if (error.networkResponse != null) {
                if (error.networkResponse.data != null && error.networkResponse.headers != null) {
                    errorMessage = new String(
                            error.networkResponse.data,
                            HttpHeaderParser.parseCharset(error.networkResponse.headers, "UTF-8"));
                }
                Log.e(TAG, "deliverError. error message: " + errorMessage);
                mExternalResponse.init(
                        errorMessage,
                        error.networkResponse.statusCode,
                        error.networkResponse.networkTimeMs,
                        error.networkResponse.headers);
            } else {
                InternalError internalError = new InternalError(InternalErrorType.IE101);
                internalError.addAttribute("errorCode", String.valueOf(-1));
                internalError.addAttribute("developerMessage", error.getMessage());
                mErrorLogger.logError(internalError);
            }
        } catch (UnsupportedEncodingException e) {
            InternalError internalError = new InternalError(InternalErrorType.IE87);
            internalError.addAttribute("developerMessage", e.getMessage());
            mErrorLogger.logError(internalError);
            Response.error(new ParseError(e));
        }
        mExternalAPICallback.onError(
                mExternalResponse,
                apiCallErrorType);
    }

    @Override
    protected Response<TResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            mExternalResponse.init(json, response.statusCode, response.networkTimeMs, response.headers);

            return Response.success(
                    mExternalResponse,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            InternalError internalError = new InternalError(InternalErrorType.IE87);
            internalError.addAttribute("developerMessage", e.getMessage());
            mErrorLogger.logError(internalError);

            return Response.error(new ParseError(e));
        }
    }

    private APICallErrorType getErrorType(VolleyError error) {
        return APICallErrorType.fromVolleyError(error);
    }
}
