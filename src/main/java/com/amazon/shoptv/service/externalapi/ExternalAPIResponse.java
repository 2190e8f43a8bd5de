/*
 * The contract that each external call response meets: init fills status, headers, network time
 * and body, and the getters read them back.
 */
package com.amazon.shoptv.service.externalapi;

import java.util.Map;

public interface ExternalAPIResponse {

    public void init(final String response, final int statusCode, final long networkTimeInMs, final Map<String, String> headers);

    public int getStatusCode();

    public Map<String, String> getHeaders();

    public long getNetworkTimeInMs();
}
