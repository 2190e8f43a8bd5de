package com.amazon.shoptv.platform.metrics;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Metric object containing relevant data
 */
public class ShopTVMetric {

    private final ShopTVMetricType mShopTVMetricType;
    private Map<String, String> mAttributesMap;
    private Map<String, Double> mMetricsMap;
    private int mId;

    private static AtomicInteger sId = new AtomicInteger(1);

    /**
     * Creates a metric of the given type
     * @param shopTVMetricType as listed in {@link ShopTVMetricType}
     */
    public ShopTVMetric(ShopTVMetricType shopTVMetricType) {
        mShopTVMetricType = shopTVMetricType;
        mAttributesMap = new HashMap<>();
        mMetricsMap = new HashMap<>();

        // Ids start at 1 and rise by one for each metric created, shared across all instances.
        mId = sId.getAndIncrement();

        // The metric that gets Integer.MAX_VALUE resets the counter, so the next metric gets 1
        // instead of a negative id.
        if (mId == Integer.MAX_VALUE) {
            sId = new AtomicInteger(1);
        }
    }

    /**
     * Returns metric name
     * @return metric name
     */
    public String getName() {
        return mShopTVMetricType.getName();
    }

    /**
     * Returns attributes as a map of keys {@link ShopTVMetricAttributeKey}
     * to values {@link ShopTVMetricAttributeValue}
     * @return attributes map
     */
    public Map<String, String> getAttributes() {
        // This returns the held map itself, so changes made by callers alter this metric.
        return mAttributesMap;
    }

    /**
     * Returns metrics (numeric values) as a map of keys {@link ShopTVMetricAttributeKey}
     * to numeric values
     * @return metrics map
     */
    public Map<String, Double> getMetrics() {
        return mMetricsMap;
    }

    /**
     * Add attribute to the metric attribute list
     * @param attributeKey {@link ShopTVMetricAttributeKey} key
     * @param attributeValue {@link ShopTVMetricAttributeValue} value
     */
    public void addAttributeAllowNull(@ShopTVMetricAttributeKey.ShopTVMetricAttributeKeyDef String attributeKey,
                                      @ShopTVMetricAttributeValue.ShopTVMetricAttributeKeyDef String attributeValue) {
        // A null value is stored as an entry, and a repeated key replaces the earlier value.
        mAttributesMap.put(attributeKey, attributeValue);
    }

    /**
     * Add attribute to the metric attribute list if not null
     * @param attributeKey {@link ShopTVMetricAttributeKey} key
     * @param attributeValue {@link ShopTVMetricAttributeValue} value
     */
    public void addAttributeIfNotNull(@ShopTVMetricAttributeKey.ShopTVMetricAttributeKeyDef String attributeKey,
                                      @ShopTVMetricAttributeValue.ShopTVMetricAttributeKeyDef String attributeValue) {
        // A null value leaves any existing entry for that key unchanged.
        if (attributeValue != null) {
            mAttributesMap.put(attributeKey, attributeValue);
        }
    }

    /**
     * Add metric (numeric value) to the metric list
     * @param metricKey {@link ShopTVMetricAttributeKey} key
     * @param metricValue metric value
     */
    public void addMetric(String metricKey, Double metricValue) {
        mMetricsMap.put(metricKey, metricValue);
    }

    public int getId() {
        return mId;
    }

}
