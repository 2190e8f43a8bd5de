/*
 * Base error record that pairs an error type with string attributes and numeric metrics added
 * after construction. getLogMessage and getErrorCode read the type and the attributes, so an
 * attribute shows up in their output only if it is added before they are called.
 */
package com.amazon.shoptv.platform.errorhandling;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ShopTVError {
    private ShopTVErrorType mShopTVErrorType;
    private Map<String, String> mAttributesMap;
    private Map<String, Double> mMetricsMap;

    protected ShopTVError(final ShopTVErrorType shopTVErrorType) {
        mAttributesMap = new HashMap<>();
        mMetricsMap = new HashMap<>();
        this.mShopTVErrorType = shopTVErrorType;
    }

    public String getLogMessage() {
        final StringBuilder stringBuilder = new StringBuilder(mShopTVErrorType.getLogMessage());
        // HashMap iteration order is unspecified, so the order of several " with key:value"
        // segments can vary; e.g. type text "X" with exception "E" gives "X with exception:E".
        final Iterator<Map.Entry<String, String>> iterator = mAttributesMap.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, String> entry = iterator.next();
            stringBuilder.append(" with ").append(entry.getKey())
                    .append(":")
                    .append(entry.getValue());
        }
        return stringBuilder.toString();
    }

    public String getErrorCode() {

        final StringBuilder stringBuilder = new StringBuilder(getName());

        final Map<String, String> attributes = getAttributes();
        if (attributes.containsKey("responseCode")) {
            String response = attributes.get("responseCode");
            // A zero response code is widened to three digits: IE101 with "0" yields "IE101000",
            // while "404" yields "IE101404".
            if (response.equals("0")) {
                stringBuilder.append("000");
            } else {
                stringBuilder.append(response);
            }
        }

        return stringBuilder.toString();
    }

    public String getName() {
        return mShopTVErrorType.getName();
    }

    public Map<String, String> getAttributes() {
        return mAttributesMap;
    }

    /**
     * A repeated key replaces the earlier value, e.g. a second exception overwrites the first.
     */
    public void addAttribute(final String attributeKey, final String attributeValue) {
        mAttributesMap.put(attributeKey, attributeValue);
    }

    public void addMetric(final String metricKey, final Double metricValue) {
        mMetricsMap.put(metricKey, metricValue);
    }
}
