/*
 * Enumerates the duration metrics, each built from one bare metric name that yields two strings: a
 * full name with a "Duration_" prefix returned by getName, and the bare name returned by
 * getMetricName. TimeSpanMetric's TimeSpanMetricType constructor copies getMetricName into its own
 * metric name, so both forms travel with every timespan metric built from these constants.
 */
package com.amazon.shoptv.platform.metrics;

/**
 * Metric types for Time Span based metrics. These metrics record an actual duration.
 */
public enum TimeSpanMetricType implements ShopTVMetricType {
    APP_SESSION_DURATION("AppForegroundSession"),
    APP_SESSION_DURATION_3_SECONDS_PLUS("AppForegroundSession3SecPlus"),
    CHANNEL_ACTIVITY_DURATION("ChannelActivityDuration"),
    MINIDETAILPAGE_ACTIVITY_DURATION("MiniDetailPageActivityDuration"),
    FULL_VIDEO_ACTIVITY_DURATION("FullScreenVideoDuration"),
    AMAZON_LIVE_BROADCAST_PAGE_DURATION("AmazonLiveBroadcastPageDuration"),
    AMAZON_LIVE_LANDING_PAGE_DURATION("AmazonLiveLandingPageDuration"),
    GATEWAY_ACTIVITY_DURATION("GatewayActivityDuration"),
    SEARCH_ACTIVITY_DURATION("SearchActivityDuration"),
    LISTS_ACTIVITY_DURATION("ListsActivityDuration"),
    CART_ACTIVITY_DURATION("CartActivityDuration"),
    CHECKOUT_ACTIVITY_DURATION("CheckoutActivityDuration"),
    DETAIL_ACTIVITY_DURATION("DetailActivityDuration"),
    THANK_YOU_ACTIVITY_DURATION("ThankYouActivityDuration"),
    SETTINGS_ACTIVITY_DURATION("SettingsActivityDuration"),
    MULTI_ASIN_2P_ACTIVITY_DURATION("MultiAsin2PActivityDuration"),
    GATEWAY_HERO_CAROUSEL_TIME_SPENT("GatewayHeroCarouselTimeSpent"),
    SHOPCAST_MQTT_MESSAGING_SERVICE_DURATION("ShopcastMqttMessagingServiceSessionDuration"),
    VIDEO_IN_FULL_SCREEN_DURATION("VideoInFullScreenInDuration"),
    /**
     * The prefix is added no matter how the bare name reads, so this gives "Duration_VideoWatched"
     * and SERVICE_CALL_DURATION gives "Duration_ServiceCall".
     */
    VIDEO_WATCHED("VideoWatched"),
    QUICK_SIM_DURATION("QuickSimActivityDuration"),
    CAMPAIGN_ACTIVITY_DURATION("CampaignActivityDuration"),
    SERVICE_CALL_DURATION("ServiceCall"),
    UP_NEXT_SCREEN_BROWSE("UpNextScreenBrowse"),
    LANDING_PAGE_DURATION("LandingPageDuration"),
    DOUBLE_UP_DURATION("DoubleUpDuration"),
    ONBOARDING_PAGE_DURATION("OnboardingPageDuration");

    private String mName;
    private String mMetricName;

    TimeSpanMetricType(String metricName) {
        // For CART_ACTIVITY_DURATION, mName becomes "Duration_CartActivityDuration" while
        // mMetricName stays "CartActivityDuration".
        mName = "Duration_" + metricName;
        mMetricName = metricName;
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public String getName() {
        // Always the prefixed form, fixed when the constant is built.
        return mName;
    }


    /**
     * Simple getter for metric mMetricName
     * @return Metric mMetricName
     */
    public String getMetricName() {
        return mMetricName;
    }

}
