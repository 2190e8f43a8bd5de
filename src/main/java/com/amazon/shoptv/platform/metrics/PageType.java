/*
 * Maps each page constant to the string value reported for that page, which is read through
 * getValue().
 */
package com.amazon.shoptv.platform.metrics;

/**
 * Enum for PageType schema
 */
public enum PageType {
    GATEWAY("Gateway"),
    AIR_STREAM("AirStream"),
    FEATURED("Featured"),
    RECOMMENDATIONS("Recommendations"),
    /**
     * The reported value here differs from the constant name, so use getValue(), not name().
     */
    WISHLIST("Registry"),
    RECENTLY_VIEWED_ON_FIRETV("RecentlyViewedOnFireTV"),
    ORDERS("Orders"),
    SEARCH_RESULTS("SearchResults"),
    DETAIL("Detail"),
    CUSTOMER_REVIEWS("CustomerReviews"),
    ADD_TO_CART("Cart"),
    /** Value for pages that are not logged */
    UNLOGGED_PAGE("NoLogging");

    private final String mPageType;
    PageType(final String pageType) {
        mPageType = pageType;
    }
    public final String getValue() {
        return mPageType;
    }
}
