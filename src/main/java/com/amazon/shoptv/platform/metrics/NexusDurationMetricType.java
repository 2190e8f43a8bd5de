package com.amazon.shoptv.platform.metrics;

/**
 * An enumeration of all possible Nexus duration metric types
 */
public enum NexusDurationMetricType implements ShopTVMetricType {
    APP_TIMESPENT("AppTimeSpent"),
    APP_TIMESPENT_3_SECONDS_PLUS("AppTimeSpent3Sec"),
    // Activity timespent.
    ACTIVITY_TIMESPENT("ActivityTimeSpent"),
    // Video watch duration.
    VIDEO_WATCH_DURATION("VideoWatchDuration"),
    CAROUSEL_BROWSED("CarouselBrowsed"),
    /**
     * Reported as "MinWatched", without the heartbeat part of the constant name.
     */
    MINWATCHED_HEARTBEAT("MinWatched");

    private String mName;

    NexusDurationMetricType(String name) {
        mName = name;
    }

    @Override
    public String getName() {
        return mName;
    }
}
