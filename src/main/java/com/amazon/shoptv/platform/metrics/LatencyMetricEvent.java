/*
 * Maps each latency event constant to a short, fixed identifier string. LatencyMetricsLogger
 * compares these strings, not the constants themselves, when it pairs a logComplete call with the
 * latest open logStart entry for the same event.
 */
package com.amazon.shoptv.platform.metrics;

/**
 * Enum class for all latency metrics schema
 */
public enum LatencyMetricEvent {

    // Gateway load events
    GATEWAY_ATF_LOAD_EVENT("shop_atf"),
    GATEWAY_AIRSTREAM_LOAD_EVENT("shop_air"),
    GATEWAY_FEATURED_LOAD_EVENT("shop_fea"),
    GATEWAY_RECOMMENDATIONS_LOAD_EVENT("shop_recc"),
    GATEWAY_ORDERS_LOAD_EVENT("shop_order"),
    GATEWAY_PRODUCT_HISTORY_LOAD_EVENT("shop_prod_his"),
    GATEWAY_WISHLIST_LOAD_EVENT("shop_wl"),

    // Details page load events
    DETAIL_PRELOAD_PRODUCT_EVENT("dp_prd_pre_ld"),
    /**
     * A cache-hit constant has its own identifier, so it is started, completed and timed
     * separately from its non-cached counterpart rather than as a variant of it.
     */
    DETAIL_PRELOAD_PRODUCT_CACHE_HIT_EVENT("dp_prd_pre_ld_c"),

    DETAIL_LOAD_PRODUCT_EVENT("dp_prd_ld"),
    DETAIL_LOAD_PRODUCT_CACHE_HIT_EVENT("dp_prd_ld_c"),

    DETAIL_PRELOAD_HERO_IMAGE_EVENT("dp_img_pre_ld"),

    DETAIL_LOAD_HERO_IMAGE_EVENT("dp_img_ld"),
    DETAIL_LOAD_HERO_IMAGE_CACHE_HIT_EVENT("dp_img_ld_c"),

    DETAIL_LOAD_REVIEWS_EVENT("dp_rvw_ld"),
    DETAIL_LOAD_REVIEWS_CACHE_HIT_EVENT("dp_rvw_ld_c"),

    DETAIL_LOAD_MEDIA_VARIATIONS_SERVICE_EVENT("dp_med_varn"),
    DETAIL_LOAD_VARIATIONS_SERVICE_EVENT("dp_varn_svc"),

    DETAIL_PRODUCT_AND_IMAGE_LOAD_EVENT("dp_prod_img_ld"),

    DETAIL_ENTRANCE_ANIMATION_EVENT("dp_anim"),

    DETAIL_CRITICAL_LOAD_EVENT("dp_crit_ld"),

    // Details page load button events
    ADD_TO_CART_EVENT("dp_atc"),
    ADD_TO_WISHLIST_EVENT("dp_atw"),

    // AirStream add to wish list
    AIRSTREAM_ADD_TO_WISHLIST_EVENT("as_atw"),

    // Wish list load event
    GET_ALL_WISHLISTS_EVENT("dp_gaw");

    /**
     * Identifiers must stay unique across constants, because two constants sharing one would
     * complete each other's pending entries in the logger.
     */
    private final String mEventIdentifier;

    LatencyMetricEvent(final String identifier) {
        mEventIdentifier = identifier;
    }
    public final String getEventIdentifier() {
        return mEventIdentifier;
    }

}
