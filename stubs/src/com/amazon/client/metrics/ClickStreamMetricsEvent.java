// Stand-in for the device metrics client API (outside code, not served): a metric event describing one page hit.
package com.amazon.client.metrics;

import com.amazon.client.metrics.clickstream.UsageInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class ClickStreamMetricsEvent extends MetricEvent {
    private final String mRequestId = UUID.randomUUID().toString();
    private UsageInfo mUsageInfo;
    private String mCustomerId;

    ClickStreamMetricsEvent(String program, String source) {
        super(program, source);
    }

    public void addDataPoint(DataPoint dataPoint) throws MetricsException {
        if (dataPoint == null || dataPoint.getName() == null || dataPoint.getValue() == null) {
            throw new MetricsException("Invalid clickstream data point");
        }
        addDataPoints(java.util.Collections.singletonList(dataPoint));
    }

    public void setUsageInfo(UsageInfo usageInfo) {
        mUsageInfo = usageInfo;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public void setNonAnonymousCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    @Override
    JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson().put("requestId", mRequestId).put("customerId", mCustomerId);
        return mUsageInfo == null ? json : json.put("usageInfo", mUsageInfo.toJson());
    }
}
