package com.amazon.shoptv.platform.metrics.latency;

import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.util.StringUtils;

/**
 * Maintaing and exposes entities in flight of latency for a PageLoadLatencyComponent
 * <p>
 * 1. measure the starttime at construction of this object
 * 2. markComplete() to finish will measure the time spent processing
 * 3. getters for status
 */
class PageLoadComponentLatencyData {

    private final long mStartTime;
    private final PageLoadLatencyComponent mPageLoadLatencyComponent;
    private final LatencyMetricType mLatencyMetricType;
    private Long mLatencyInMillis;
    /**
     * Field initialisers run before the constructor body, so the true set by getLatencyMetricType
     * for SERVICE_CALL is kept.
     */
    private boolean mLogAdditionalData = false;

    /**
     * Constructor for latency data for a given page load latency component
     * @param pageLoadLatencyComponent - component to investigate
     */
    PageLoadComponentLatencyData(PageLoadLatencyComponent pageLoadLatencyComponent) {

        mPageLoadLatencyComponent = pageLoadLatencyComponent;
        // A null base tag throws NullPointerException here, because a switch on a String
        // dereferences it.
        mLatencyMetricType = getLatencyMetricType(pageLoadLatencyComponent.getBaseTag());
        // Timing starts at construction, so create this object when the component begins loading.
        mStartTime = System.currentTimeMillis();
    }

    /**
     * @return - LatencyMetricType for enum
     */
    public LatencyMetricType getLatencyMetricType() {
        return mLatencyMetricType;
    }

    private LatencyMetricType getLatencyMetricType(String baseTag) {

        LatencyMetricType latencyMetricType;
        // Unknown tags map to LOAD_LATENCY_COMPONENT_DEFAULT. Only SERVICE_CALL turns on the log
        // suffix.
        switch (baseTag) {
            case "GRID_IMAGE":
                latencyMetricType = LatencyMetricType.LOAD_LATENCY_COMPONENT_GRID_IMAGE;
                break;

            case "CAROUSEL_IMAGE":
                latencyMetricType = LatencyMetricType.LOAD_LATENCY_COMPONENT_CAROUSEL_IMAGE;
                break;

            case "MINI_PRODUCT_IMAGE":
                latencyMetricType = LatencyMetricType.LOAD_LATENCY_COMPONENT_MINI_PRODUCT_IMAGE;
                break;

            case "HERO_IMAGE":
                latencyMetricType = LatencyMetricType.LOAD_LATENCY_COMPONENT_HERO_IMAGE;
                break;

            case "VIDEO_SHORT_IMAGE":
                latencyMetricType = LatencyMetricType.LOAD_LATENCY_COMPONENT_VIDEO_SHORT_IMAGE;
                break;

            case "DETAIL_OVERVIEW":
                latencyMetricType = LatencyMetricType.LOAD_LATENCY_COMPONENT_DETAIL_OVERVIEW;
                break;

            case "DETAIL_DELIVERY_PROMISE":
                latencyMetricType = LatencyMetricType.LOAD_LATENCY_COMPONENT_DETAIL_DELIVERY_PROMISE;
                break;

            case "SERVICE_CALL":
                latencyMetricType = LatencyMetricType.LOAD_LATENCY_COMPONENT_SERVICE_CALL;
                mLogAdditionalData = true;
                break;

            default:
                latencyMetricType = LatencyMetricType.LOAD_LATENCY_COMPONENT_DEFAULT;
        }

        return latencyMetricType;
    }

    /**
     * @return - Long with milliseconds or null
     */
    Long getLatencyInMilliseconds() {
        return mLatencyInMillis;
    }

    void markComplete() {
        // Every call measures from the same construction time, so calling again replaces the value
        // with a later span.
        mLatencyInMillis = System.currentTimeMillis() - mStartTime;
    }

    /**
     * Used to suffix the log latency entry with additional information
     *
     * @return - String to use as suffix, or null if none appropriate
     */
    String getLatencyLogSuffix() {
        // Read from the component at call time, so a later setAdditionalData on the component
        // changes the suffix.
        return mLogAdditionalData ? mPageLoadLatencyComponent.getAdditionalData() : null;
    }

    /**
     * @return - Page Load Component ASIN
     */
    String getAsin() {
        return mPageLoadLatencyComponent.getAsin();
    }

    /**
     * @return base configured tag + additional data information
     */
    String getTag() {
        // Unlike PageLoadLatencyComponent.getTag, additional data is appended here only for
        // SERVICE_CALL tags.
        return mPageLoadLatencyComponent.getBaseTag() +
                StringUtils.concatenateWithSeparator("_", getLatencyLogSuffix());
    }
}
