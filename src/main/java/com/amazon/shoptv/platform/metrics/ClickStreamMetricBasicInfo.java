package com.amazon.shoptv.platform.metrics;

/**
 * The structure to contain the individual clickstream data. Object of this type, or the
 * clickStreamMetric encapsulating this object, should be sent to the ClickStreamLogger for logging.
 */
public class ClickStreamMetricBasicInfo {

    private final String mPageType;
    private final String mSubPageType;
    private final String mPageTypeId;
    private final String mPageAction;
    private final String mHitType;
    private final String mRefMarker;

    /**
     * Only pageType is required, and a null pageType throws IllegalArgumentException. Every other
     * field may be null and is passed on as given.
     */
    public ClickStreamMetricBasicInfo(String pageType, String subPageType, String pageTypeId, String pageAction, String clickStreamHitType, String refMarker) {
        if (pageType == null) {
            throw new IllegalArgumentException("pageType cannot be null");
        }
        mPageType = pageType;
        mSubPageType = subPageType;
        mPageTypeId = pageTypeId;
        mPageAction = pageAction;
        mHitType = clickStreamHitType;
        mRefMarker = refMarker;
    }

    @Override
    public String toString() {
        // Appears in the debug log line when an event is submitted. Null fields print as "null".
        return "pageType:" + mPageType + ", subPageType:" + mSubPageType +
                ", pageTypeId:" + mPageTypeId + ", pageAction:" + mPageAction +
                ", clickStreamHitType:" + mHitType + ", refMarker:" + mRefMarker;
    }

    /**
     * Gets the page type
     */
    public String getPageType() {
        return mPageType;
    }

    /**
     * Gets the subpage type
     */
    public String getSubPageType() {
        return mSubPageType;
    }

    /**
     * Gets the page type ID
     */
    public String getPageTypeId() {
        return mPageTypeId;
    }

    /**
     * Gets the page action
     */
    public String getPageAction() {
        return mPageAction;
    }

    /**
     * Gets the clickstream hit type
     */
    public String getHitType() {
        return mHitType;
    }

    /**
     * Gets the ref marker
     */
    public String getRefMarker() {
        return mRefMarker;
    }
}
