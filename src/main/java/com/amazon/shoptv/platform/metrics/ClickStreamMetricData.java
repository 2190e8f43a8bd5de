/*
 * Builds underscore-joined referral marker strings as static constants and provides static helpers
 * for metric keys, suffixed markers and asin-based URI paths. Constants are computed at class
 * initialization by chaining generateRefMarker, so each derived marker extends its parent:
 * REF_GATEWAY is "stv_gt", REF_GATEWAY_GRID_ITEM is "stv_gt_gi" and
 * REF_GATEWAY_GRID_ITEM_RECOMMENDATIONS is "stv_gt_gi_re". The helpers keep no state. The two key
 * builders throw on null input, while the marker and path builders return null for a null marker
 * or asin.
 */
package com.amazon.shoptv.platform.metrics;

import com.amazon.shoptv.util.StringUtils;

/**
 * Contains various constants and helper methods that can be used
 * to generate metric name during Clickstream Metric logging.
 */

public final class ClickStreamMetricData {

    /**
     * Private so the class is never instantiated; every member is used statically.
     */
    private ClickStreamMetricData() {}

    /**
     * Static finals are initialized in the order written, so a constant built from another one
     * must be declared after it; reading a later one here would see null, and generateRefMarker
     * would then yield null for the new constant.
     */
    public static final String REF_NAVBAR                  = generateRefMarker("stv", "navbar");
    public static final String REF_GATEWAY                 = generateRefMarker("stv", "gt");
    public static final String REF_CHANNEL                 = generateRefMarker("stv", "channel");
    public static final String REF_FULL_SCREEN_VIDEO       = generateRefMarker("stv", "full_screen_video");
    /**
     * Resolves to "stv_gt_bh"; it is kept private and published through the alias
     * REF_GATEWAY_BROWSING_HISTORY and the extension "stv_gt_bh_multi_asin".
     */
    private static final String REF_GATEWAY_BROWSING_HISTORY_PREFIX = generateRefMarker(REF_GATEWAY,  "bh");
    public static final String REF_GATEWAY_GRID_CATEGORY_BANNER = generateRefMarker(REF_GATEWAY, "cat");
    public static final String REF_GATEWAY_GRID_ITEM = generateRefMarker(REF_GATEWAY, "gi");
    public static final String REF_GATEWAY_GRID_ITEM_RECOMMENDATIONS = generateRefMarker(REF_GATEWAY_GRID_ITEM, "re");
    public static final String REF_GATEWAY_GRID_CATEGORY_BANNER_RECOMMENDATIONS = generateRefMarker(REF_GATEWAY_GRID_CATEGORY_BANNER, "re");
    public static final String REF_GATEWAY_GRID_CATEGORY_BANNER_CHANNEL = generateRefMarker(REF_GATEWAY_GRID_CATEGORY_BANNER, "channel");
    public static final String REF_CHANNEL_VIDEO_FULL      = generateRefMarker(REF_CHANNEL, "full");
    public static final String REF_QUICK_SIM_DEFAULT       = generateRefMarker("stv", "qs");
    public static final String REF_AMAZON_LIVE             = generateRefMarker(REF_GATEWAY, "amazonliveBroadcast");
    public static final String REF_AMAZON_LIVE_LANDING_PAGE = generateRefMarker(REF_GATEWAY, "amazonLiveLP");
    public static final String REF_AMAZON_LIVE_DOUBLE_UP_PAGE   = generateRefMarker(REF_GATEWAY, "amazonLiveDU");
    public static final String REF_SEARCH                       = generateRefMarker("stv", "search");
    public static final String REF_SEARCH_QUERY                 = generateRefMarker("stv", "search_query");
    public static final String REF_SEARCH_WITH_VIDEO_AUTOPLAY   = generateRefMarker("stv", "search_vid_autoplay");
    public static final String REF_RECENT_SEARCH                = generateRefMarker("stv", "recent_search");
    public static final String REF_SEARCH_SUGGESTION            = generateRefMarker("stv", "search_suggestion");
    public static final String REF_RECENT_SEARCH_PREVIEW        = generateRefMarker(REF_RECENT_SEARCH, "prv");
    public static final String REF_SEARCH_SUGGESTION_PREVIEW    = generateRefMarker(REF_SEARCH_SUGGESTION, "prv");
    public static final String REF_ADD_TO_RECENT_SEARCH         = generateRefMarker(REF_RECENT_SEARCH, "add");
    public static final String REF_LISTS                   = generateRefMarker("stv", "lists");
    /**
     * Not every marker has the "stv" root: this one is "dp_sims" and REF_2P_PMR is "2p_pmr", both
     * distinct from REF_DETAIL_PREFIX's "stv_dp".
     */
    public static final String REF_SIMILAR_ITEMS           = generateRefMarker("dp", "sims");
    public static final String REF_CHECKOUT                = generateRefMarker("stv", "checkout");
    public static final String REF_CART                    = generateRefMarker("stv", "cart");
    public static final String REF_2P_PMR                  = generateRefMarker("2p", "pmr");
    public static final String REF_GATEWAY_BROWSING_HISTORY = REF_GATEWAY_BROWSING_HISTORY_PREFIX;
    public static final String REF_GATEWAY_MULTI_ASIN_BROWSING_HISTORY = generateRefMarker(REF_GATEWAY_BROWSING_HISTORY_PREFIX, "multi_asin");

    // Related video refMarkers
    public static final String REF_GATEWAY_PREFIX = generateRefMarker("stv", "gt");
    /**
     * REF_GATEWAY_PREFIX yields the same "stv_gt" as REF_GATEWAY, so this chain becomes
     * "stv_gt_rv", then "stv_gt_rv_min" and "stv_gt_rv_full".
     */
    public static final String REF_GATEWAY_RELATED_VIDEO_PREFIX = generateRefMarker(REF_GATEWAY_PREFIX, "rv");
    public static final String REF_GATEWAY_RELATED_VIDEO_MINI = generateRefMarker(REF_GATEWAY_RELATED_VIDEO_PREFIX, "min");
    public static final String REF_GATEWAY_RELATED_VIDEO_FULL = generateRefMarker(REF_GATEWAY_RELATED_VIDEO_PREFIX, "full");
    /**
     * The detail-page chain runs "stv_dp", "stv_dp_rv", then "stv_dp_rv_min" and "stv_dp_rv_full".
     */
    public static final String REF_DETAIL_PREFIX = generateRefMarker("stv", "dp");
    public static final String REF_DETAIL_RELATED_VIDEO_PREFIX = generateRefMarker(REF_DETAIL_PREFIX, "rv");
    public static final String REF_DETAIL_RELATED_VIDEO_MINI = generateRefMarker(REF_DETAIL_RELATED_VIDEO_PREFIX, "min");
    public static final String REF_DETAIL_RELATED_VIDEO_FULL = generateRefMarker(REF_DETAIL_RELATED_VIDEO_PREFIX, "full");

    /**
     * The inner call builds "kb_dsms" first, giving "search_kb_dsms"; these keyboard markers have
     * no "stv" root.
     */
    public static final String REF_SEARCH_KEYBOARD_DISMISSED = generateRefMarker("search", generateRefMarker("kb","dsms"));
    public static final String REF_SEARCH_KEYBOARD_INPUT_TEXT = generateRefMarker("search", generateRefMarker("kb","txt"));
    public static final String REF_SEARCH_KEYBOARD_INPUT_VOICE = generateRefMarker("search", generateRefMarker("kb","vce"));

    public static final String REF_GATEWAY_HERO_IMAGE_CAMPAIGN = generateRefMarker(REF_GATEWAY, "heroImg");
    public static final String REF_GATEWAY_HERO_VIDEO_CAMPAIGN = generateRefMarker(REF_GATEWAY, "heroVid");

    public static class Search {

    }

    /* Common utility methods */

    /**
     * This generates the key that is used to access buyBox metrics logged for each asin.
     *
     * @param asin : this is the asin for which milestones are tracked.
     * @return returns the key to access the buybox metrics in the metrics object
     */
    public static String generateAsinDataKey(String asin)
    {
        if (asin == null)
        {
            throw new IllegalArgumentException("field cannot be null");
        }
        // Wraps the asin between a fixed prefix and a ".0" suffix, so asin "A1" gives
        // "buybox-metrics-A1.0".
        return "buybox-metrics-" + asin + ".0";
    }

    /**
     * Used to complete a string using the format "key.value"
     */
    public static String generateKeyForClickStreamMetric(String key, String value)
    {
        // Unlike generateRefMarker, which passes null through, either null part here fails with
        // IllegalArgumentException.
        if (key == null || value == null)
        {
            throw new IllegalArgumentException("fields cannot be null");
        }
        // Joins with a dot: key "a" and value "b" give "a.b".
        return new StringBuilder(key).append(".").append(value).toString();
    }

    /**
     * Used to concatenate two referral markers using the format "marker_value".
     * Returns null if either part is null.
     */
    public static String generateRefMarker(String refMarker, String value)
    {
        // Null parts yield null instead of throwing, so a constant derived from a null marker
        // stays null through every further call rather than failing class initialization.
        if (refMarker == null || value == null)
        {
            return null;
        }
        return new StringBuilder(refMarker).append("_").append(value).toString();
    }

    /**
     * Used to concatenate refMarker with the formatted value of the given message
     */
    public static String generateRefMarkerWithSuffix(String refMarker, String message)
    {
        if (refMarker == null)
        {
            // A null marker yields null; a null message skips the block below and returns the
            // marker unchanged, with no trailing underscore.
            return null;
        }
        StringBuilder builder = new StringBuilder(refMarker);
        if (message != null)
        {
            // Steps run in this order: lowercase, then StringUtils.removeSpecialCharacters, then
            // commons-lang3 normalizeSpace, which trims both ends and collapses each whitespace
            // run to one space, and finally removeWhiteSpaces with "-" as its second argument.
            String formattedMessage = org.apache.commons.lang3.StringUtils.normalizeSpace(StringUtils.removeSpecialCharacters(message.toLowerCase()));
            formattedMessage = StringUtils.removeWhiteSpaces(formattedMessage, "-");
            // The separator is appended whenever message is non-null, whatever text the formatting
            // leaves.
            builder.append("_");
            builder.append(formattedMessage);
        }
        return builder.toString();
    }

    /**
     * Each constant selects one path stub in generateAsinBasedPathInfo.
     */
    public enum AsinPathInfo {
        CUSTOMER_REVIEW,
        ADD_TO_LIST,
        DETAIL_PAGE,
        ADD_TO_CART,
        CHECKOUT_THANK_YOU_PAGE
    }

    /**
     * Used to generate the common uri path string, by passing in
     *      1. the enum that describes the target page
     *      2. the asin of interest
     * and returns it, or null if the asin is null.
     */
    public static String generateAsinBasedPathInfo(AsinPathInfo path, String asin) {
        // A null asin returns null before path is examined; a null path with a non-null asin
        // throws NullPointerException at the switch.
        if (asin == null) {
            return null;
        }
        String stub;
        switch(path) {
            case CUSTOMER_REVIEW:
                stub = "/ss/customer-reviews/";
                break;
            case ADD_TO_LIST:
                stub = "/gp/registry/huc/add-item-ajax.html";
                break;
            case DETAIL_PAGE:
                stub = "/gp/aw/d/";
                break;
            case ADD_TO_CART:
                stub = "/gp/registry/huc/add-item-ajax.html";
                break;
            case CHECKOUT_THANK_YOU_PAGE:
                stub = "/gp/buy/spc/handlers/static-submit-decoupled.html";
                break;
            default:
                // Reached only by a constant with no case above; all five current constants have
                // one.
                throw new EnumConstantNotPresentException(path.getClass(), path.name());
        }
        // The asin is appended directly with no separator, so DETAIL_PAGE with "A1" gives
        // "/gp/aw/d/A1".
        return stub + asin;
    }

}
