/*
 * Holds the raw body, status code, network time and headers of one call. init stores them and the
 * getters read them back, so until init runs the getters return 0, null or an empty map.
 */
package com.amazon.shoptv.service.externalapi;

import java.util.Collections;
import java.util.Map;

public abstract class AbstractExternalAPIResponse implements ExternalAPIResponse {

    private Map<String, String> mHeaders;
    private long mNetworkTimeInMs;
    private int mStatusCode;

    protected String mResponse;

    @Override
    public void init(final String response, final int statusCode, final long networkTimeInMs, final Map<String, String> headers){
        mStatusCode = statusCode;
        mHeaders = headers;
        mNetworkTimeInMs = networkTimeInMs;
        mResponse = response;
    }

    @Override
    public int getStatusCode(){
        return mStatusCode;
    }

    @Override
    public Map<String, String> getHeaders(){
        // A null header map becomes an empty immutable map, so callers such as the
        // critical-service check can call get on the result without a null check.
        return null != mHeaders ? mHeaders : Collections.<String, String>emptyMap();
    }

    @Override
    public long getNetworkTimeInMs(){
        return mNetworkTimeInMs;
    }

    public String getRawResponse() {
        return mResponse;
    }
}
