/*
 * Builds the HTTP header map sent with Amazon API requests from the caller's locale, session,
 * device, UBID and app identity values. Each call returns a new HashMap. The Accept value wraps
 * the given type name in a vendor JSON media type, and x-amzn-lob is always "1".
 */
package com.amazon.shoptv.amazonapi;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AmazonAPIHelper {
    private static final String TAG = AmazonAPIHelper.class.getCanonicalName();

    public static Map<String, String> getConnectionHeaders(Locale locale, String sessionId, String deviceId,
                                                           String UBId, String appVersion, Integer deviceSWVersion,
                                                           String accept, String appId) {
        Map<String, String> requestProperties = new HashMap<>();

        requestProperties.put("Accept-Language", locale.toLanguageTag());
        requestProperties.put("Accept", "application/vnd.com.amazon.api+json; type=\"" + accept + "\"");
        requestProperties.put("X-Amzn-Session-Id", sessionId);
        requestProperties.put("X-Amzn-Device-Id", deviceId);
        requestProperties.put("X-Amzn-UBID", UBId);
        // For example, appId shoptv, version 2.1 and software version 42 give
        // name=shoptv,version=2.1,build=42.
        requestProperties.put("X-Amzn-App-Id", String.format("name=%s,version=%s,build=%d", appId,
                                                             appVersion, deviceSWVersion));

        requestProperties.put("x-amzn-lob", "1");

        return requestProperties;
    }
}
