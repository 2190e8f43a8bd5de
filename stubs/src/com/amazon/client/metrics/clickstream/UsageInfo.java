// Stand-in for the device metrics client API (outside code, not served): page description of a clickstream event.
package com.amazon.client.metrics.clickstream;

import org.json.JSONException;
import org.json.JSONObject;

public class UsageInfo {
    private final JSONObject mJson = new JSONObject();

    public UsageInfo(String pageType, String hitType, String teamName, String siteVariant) {
        put("pageType", pageType).put("hitType", hitType).put("teamName", teamName).put("siteVariant", siteVariant);
    }

    public UsageInfo setPageAssemblyType(String value) {
        return put("pageAssemblyType", value);
    }

    public UsageInfo setSubPageType(String value) {
        return put("subPageType", value);
    }

    public UsageInfo setPageAction(String value) {
        return put("pageAction", value);
    }

    public UsageInfo setPageTypeID(String value) {
        return put("pageTypeId", value);
    }

    public UsageInfo setIsCustomerHit(boolean value) {
        return put("isCustomerHit", value);
    }

    public UsageInfo setIsPrimeCustomer(boolean value) {
        return put("isPrimeCustomer", value);
    }

    public JSONObject toJson() {
        return mJson;
    }

    private UsageInfo put(String key, Object value) {
        try {
            mJson.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
