package com.amazon.shoptv.platform.metrics;

/**
 * Enums used to define the data that will be logged by the client
 */
public enum DataMetricType implements ShopTVMetricType{
    CART_ITEMS ("CartItems"),
    CHECKOUT_PURCHASE ("CheckoutPurchase"),

    /**
     * Emitted when PMR sim-product attach is triggered
     */
    PMR_RECOMMENDATIONS ("PMRRecommendations"),

    /**
     * Emitted when a PMR event is created or modified
     */
    PMR_LIVE_EVENT_PUSHED_COUNT ("PMRLiveEventPushedCount"),

    /**
     * Emitted when user selects a Gateway carousel hero item
     */
    GATEWAY_HERO_CAROUSEL_AUTOSCROLL_FARTHEST_CAMPAIGN_SELECTED("GatewayHeroCarouselAutoscrollFarthestCampaignSelected"),

    /**
     * For recording the quality metrics used for Hero campaigns (i.e. shopcast)
     */
    SHOPCAST_PERFORMANCE_METRICS("ShopCastPerformanceMetrics"),

    /**
     * For sending the number of related videos seen in opening a details page and scrolling the list
     */
    RELATED_VIDEOS_SEEN_IN_DETAIL_PAGE_VISIT("RelatedVideosSeenInADetailPageVisit"),

    /**
     * Emitted when a user selects banner in the category carousel
     */
    CAROUSEL("Carousel");

    private String mName;

    /**
     * Each constant's display name is fixed when it is declared.
     */
    DataMetricType(String name) {
        mName = name;
    }

    @Override
    public String getName() {
        // Every type shares this prefix. For example, CART_ITEMS gives "Data_Metric_CartItems".
        return "Data_Metric_" + mName;
    }
}
