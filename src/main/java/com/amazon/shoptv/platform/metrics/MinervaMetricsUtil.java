/*
 * Classifies metric names into MASH/Minerva metric groups and supplies the identifiers each group
 * needs. Class initialization builds one group-to-ID map and three allow-list sets of metric
 * names, and nothing here changes them afterwards. The sets are filled from metric-type enum names
 * plus, for latency, some literal names. getMetricGroupID looks up a group's ID directly.
 * getMetricSchemaID branches on the same five group-type strings and checks the metric name
 * against the matching set or, for the two error groups, an anchored pattern. It returns that
 * group's fixed schema string or an empty string, and both methods are static, so callers need no
 * instance.
 */
package com.amazon.shoptv.platform.metrics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Pattern;

import javax.inject.Singleton;

/**
 * util class to hold all the structures to support MASH/Minerva metrics
 * 1. group-id map
 * 2. schema-id set by metric group type
 */

@Singleton
public class MinervaMetricsUtil {
    /**
     * Maps group type to group ID and is read only through getMetricGroupID. Static initializers
     * run in declaration order, so this map is filled before any static method runs. HashMap.get
     * gives null for a group type that is not one of its five keys.
     */
    private static final HashMap<String, String> MINERVA_GROUP_ID_MAP = createGroupIDMap();
    /**
     * Allow list for the MINERVA_ACTION group, holding the getName() strings of selected
     * ActionImpressionMetricType constants; only getMetricSchemaID consults it.
     */
    private static final HashSet<String> MINERVA_ACTION_SET = createActionSet();
    /**
     * Allow list for MINERVA_TIMESPAN, filled from TimeSpanMetricType.getMetricName() values.
     */
    private static final HashSet<String> MINERVA_TIMESPAN_SET = createTimeSpanSet();
    /**
     * Allow list for MINERVA_LATENCY: LatencyMetricType.getMetricName() values plus twelve literal
     * names added at the end of createLatencySet.
     */
    private static final HashSet<String> MINERVA_LATENCY_SET = createLatencySet();

    /**
     * Builds the same five group-type keys that getMetricSchemaID branches on. A group type added
     * in one place and not the other gets a null group ID or an empty schema ID. Each ID value is
     * returned exactly as stored here.
     */
    private static HashMap<String, String> createGroupIDMap(){
        HashMap<String, String> idMap = new HashMap<>();

        //action metric group
        idMap.put("MINERVA_ACTION", "echatrts");

        //error metric group
        idMap.put("MINERVA_INTERNAL_ERROR", "rpaqapbn");
        // The two error groups get separate IDs; getMetricSchemaID tells their metric names apart
        // only by the IE and CS prefixes.
        idMap.put("MINERVA_CUSTOMER_ERROR", "43e3mqe6");

        //timespan metric group
        idMap.put("MINERVA_TIMESPAN", "mp9nqt6q");

        //latency metric group
        idMap.put("MINERVA_LATENCY", "mk0x1ydl");

        return idMap;
    }

    /**
     * Collects the action metric names accepted for MINERVA_ACTION. Membership is later tested by
     * exact, case-sensitive string equality, so the set must hold exactly the name a caller
     * reports. If two constants returned the same name it would be stored once. A constant left
     * out here makes getMetricSchemaID return an empty string for that metric.
     */
    private static HashSet<String> createActionSet() {
        HashSet<String> actionSet = new HashSet<>();

        // Uses getName(), whereas the timespan and latency builders use getMetricName(); the set
        // holds whatever string this accessor returns for each constant.
        actionSet.add(ActionImpressionMetricType.SEARCH_CAROUSEL_ITEM_CLICK.getName());
        actionSet.add(ActionImpressionMetricType.MULTI_ASIN_2P_CAROUSEL_ITEM_CLICK.getName());
        actionSet.add(ActionImpressionMetricType.DP_VISITED_REFMARKER_PRODUCTGLID.getName());
        actionSet.add(ActionImpressionMetricType.DP_VISITED.getName());
        actionSet.add(ActionImpressionMetricType.DP_CHECKOUT_BUTTON_CLICK.getName());
        actionSet.add(ActionImpressionMetricType.DP_CART_BUTTON_CLICK.getName());
        actionSet.add(ActionImpressionMetricType.DP_REVIEWS_GET_NEXT_PAGE.getName());
        actionSet.add(ActionImpressionMetricType.MINIDP_VISITED.getName());
        actionSet.add(ActionImpressionMetricType.MINIDP_FULL_PRODUCT_VIEWED.getName());
        actionSet.add(ActionImpressionMetricType.MINIDP_FULL_PRODUCT_VIEWED_REFMARKER_GLID.getName());
        actionSet.add(ActionImpressionMetricType.MINIDP_PRODUCT_ADDED_TO_LIST.getName());
        actionSet.add(ActionImpressionMetricType.CHECKOUT_FROM_DP.getName());
        actionSet.add(ActionImpressionMetricType.CHECKOUT_FROM_CART.getName());
        actionSet.add(ActionImpressionMetricType.CHECKOUT_BUYNOW_COMPLETED.getName());
        actionSet.add(ActionImpressionMetricType.SEARCH_V2_INPUT_KEYWORD_CLICK.getName());
        actionSet.add(ActionImpressionMetricType.CART_PROCEED_TO_CHECKOUT_CLICKED.getName());
        actionSet.add(ActionImpressionMetricType.CART_CONTINUE_SHOPPING_CLICKED.getName());
        actionSet.add(ActionImpressionMetricType.APP_BACKGROUND_CRASH_WITH_UNHANDLED_EXCEPTION.getName());
        actionSet.add(ActionImpressionMetricType.APP_FOREGROUND_CRASH_WITH_UNHANDLED_EXCEPTION.getName());
        actionSet.add(ActionImpressionMetricType.APP_FIRST_START.getName());
        actionSet.add(ActionImpressionMetricType.APP_TOTAL_START.getName());
        actionSet.add(ActionImpressionMetricType.WARN_LATENCY_METRIC_ALREADY_COMPLETED.getName());
        actionSet.add(ActionImpressionMetricType.PMR_LESS_THAN_FIVE_RECOMMENDATIONS_RECEIVED.getName());
        actionSet.add(ActionImpressionMetricType.PMR_LESS_THAN_FIVE_LIVE_EVENTS_PUSHED.getName());
        actionSet.add(ActionImpressionMetricType.MULTI_ASIN_ACTIITY_2P_VISITED.getName());
        actionSet.add(ActionImpressionMetricType.RELATED_VIDEOS_LOADED.getName());
        actionSet.add(ActionImpressionMetricType.QUICK_SIM_VISITED.getName());
        actionSet.add(ActionImpressionMetricType.AMAZON_LIVE_SHOW_OPENED.getName());
        actionSet.add(ActionImpressionMetricType.AMAZON_LIVE_LANDING_PAGE_OPENED.getName());
        actionSet.add(ActionImpressionMetricType.PMR_JOB_SCHEDULED.getName());
        actionSet.add(ActionImpressionMetricType.PMR_HIGHEST_FREQUENCY_JOB_SCHEDULED.getName());
        actionSet.add(ActionImpressionMetricType.PMR_JOB_START.getName());
        actionSet.add(ActionImpressionMetricType.PMR_HIGHEST_FREQUENCY_JOB_START.getName());
        actionSet.add(ActionImpressionMetricType.PMR_JOB_STOP.getName());
        actionSet.add(ActionImpressionMetricType.PMR_HIGHEST_FREQUENCY_JOB_STOP.getName());
        actionSet.add(ActionImpressionMetricType.MULTI_ASIN_ACTIVITY_VISITED.getName());
        actionSet.add(ActionImpressionMetricType.LANDING_NEW_INTENT.getName());
        actionSet.add(ActionImpressionMetricType.CAMPAIGN_PAGE_VISITED.getName());
        actionSet.add(ActionImpressionMetricType.LANDING_PAGE_VISITED.getName());
        actionSet.add(ActionImpressionMetricType.CART_PAGE_VISITED.getName());
        actionSet.add(ActionImpressionMetricType.LIVE_TAB_PLAY_REQUEST_FAILED.getName());
        actionSet.add(ActionImpressionMetricType.LIVE_TAB_PLAY_REQUEST_RECEIVED.getName());
        actionSet.add(ActionImpressionMetricType.PMR_PLAY_REQUEST_RECEIVED.getName());
        actionSet.add(ActionImpressionMetricType.PMR_PLAY_REQUEST_FAILED.getName());
        actionSet.add(ActionImpressionMetricType.DOUBLE_UP_CARD_CLICK.getName());
        actionSet.add(ActionImpressionMetricType.DOUBLE_UP_NEW_INTENT.getName());
        actionSet.add(ActionImpressionMetricType.DOUBLE_UP_PAGE_VISITED.getName());
        actionSet.add(ActionImpressionMetricType.DOUBLE_UP_TIMER_PLAY_NEXT.getName());
        actionSet.add(ActionImpressionMetricType.DOUBLE_UP_PLAY_NEXT.getName());
        actionSet.add(ActionImpressionMetricType.DOUBLE_UP_VIDEO_SKIPPED.getName());
        actionSet.add(ActionImpressionMetricType.DOUBLE_UP_PLAY_PREV.getName());
        actionSet.add(ActionImpressionMetricType.DOUBLE_UP_WATCH_FULL_CLICKED.getName());
        return actionSet;
    }

    /**
     * Collects the timespan metric names accepted for MINERVA_TIMESPAN, using each constant's
     * getMetricName() string; a name missing here yields an empty schema ID for that metric.
     */
    private static HashSet<String> createTimeSpanSet(){
        HashSet<String> timeSpanSet = new HashSet<>();

        timeSpanSet.add(TimeSpanMetricType.APP_SESSION_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.APP_SESSION_DURATION_3_SECONDS_PLUS.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.CHANNEL_ACTIVITY_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.MINIDETAILPAGE_ACTIVITY_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.FULL_VIDEO_ACTIVITY_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.AMAZON_LIVE_BROADCAST_PAGE_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.AMAZON_LIVE_LANDING_PAGE_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.SEARCH_ACTIVITY_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.LISTS_ACTIVITY_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.CART_ACTIVITY_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.CHECKOUT_ACTIVITY_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.DETAIL_ACTIVITY_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.MULTI_ASIN_2P_ACTIVITY_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.VIDEO_IN_FULL_SCREEN_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.VIDEO_WATCHED.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.QUICK_SIM_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.CAMPAIGN_ACTIVITY_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.UP_NEXT_SCREEN_BROWSE.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.LANDING_PAGE_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.ONBOARDING_PAGE_DURATION.getMetricName());
        timeSpanSet.add(TimeSpanMetricType.DOUBLE_UP_DURATION.getMetricName());

        return timeSpanSet;
    }

    /**
     * Collects the latency names accepted for MINERVA_LATENCY. Most come from
     * LatencyMetricType.getMetricName(), so changing a constant's metric name changes what is
     * accepted without any edit to this method.
     */
    private static HashSet<String> createLatencySet() {
        HashSet<String> latencySet = new HashSet<>();

        latencySet.add(LatencyMetricType.AMABOT_CHANNEL_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.AMABOT_PMR_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.MINI_PRODUCTS_IMAGE_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.CART_ADD_ITEM.getMetricName());
        latencySet.add(LatencyMetricType.CART_GET.getMetricName());
        latencySet.add(LatencyMetricType.CART_GET_COUNT_AMAZON_API.getMetricName());
        latencySet.add(LatencyMetricType.CART_MODIFY_ITEM.getMetricName());
        latencySet.add(LatencyMetricType.CHECKOUT_PURCHASE_INITIALIZE.getMetricName());
        latencySet.add(LatencyMetricType.PRELOAD_PRODUCT.getMetricName());
        latencySet.add(LatencyMetricType.PRELOAD_HERO_IMAGE.getMetricName());
        latencySet.add(LatencyMetricType.DP_PRODUCT_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.DP_HERO_IMAGE_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.DP_REVIEWS_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_CUSTOMER_REVIEWS_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.BASIC_PRODUCTS_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_CART_ITEMS_GET_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_CART_ITEMS_MODIFY_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_CART_ADD_ITEM_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_AMAZON_LIVE_BROADCAST_EVENTS.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_AMAZON_LIVE_RECENT_BROADCASTS_FOR_CHANNEL_IDS.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_AMAZON_LIVE_BROADCAST.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_AMAZON_LIVE_BROADCAST_EVENT_STATES.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_AMAZON_LIVE_BROADCAST_CONCURRENT_VIEWERS.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_AMAZON_LIVE_BROADCASTS_BY_STATUS.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_AMAZON_LIVE_BROADCASTS_BY_STATUS_V2.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_SEARCH_LEGACY.getMetricName());
        latencySet.add(LatencyMetricType.FTV_AMAZON_LIVE_GET_CONTENT_ROWS.getMetricName());
        latencySet.add(LatencyMetricType.FTV_AMAZON_LIVE_GET_RECOMMENDATIONS.getMetricName());
        latencySet.add(LatencyMetricType.FTV_AMAZON_LIVE_GET_CONTENT_ROW_TYPE.getMetricName());
        latencySet.add(LatencyMetricType.DP_CRITICAL_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_SIMILAR_ITEMS_GET.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_PRODUCT_GET.getMetricName());
        latencySet.add(LatencyMetricType.AMAZON_LIVE_SHOWS_GET.getMetricName());
        latencySet.add(LatencyMetricType.LOAD_LATENCY_COMPONENT_DETAIL_OVERVIEW.getMetricName());
        latencySet.add(LatencyMetricType.LOAD_LATENCY_COMPONENT_DETAIL_DELIVERY_PROMISE.getMetricName());
        latencySet.add(LatencyMetricType.LOAD_LATENCY_COMPONENT_CAROUSEL_IMAGE.getMetricName());
        latencySet.add(LatencyMetricType.LOAD_LATENCY_COMPONENT_MINI_PRODUCT_IMAGE.getMetricName());
        latencySet.add(LatencyMetricType.MINI_PRODUCTS_VIDEO_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.VIDEO_SHORTS_ON_DP_VIDEO_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.HERO_VIDEO_ON_DP_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.PIP_VIDEO_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.FULL_SCREEN_VIDEO_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.CUSTOMER_REVIEW_VIDEO_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.APPLICATION_ONCREATE_COMPLETE.getMetricName());
        latencySet.add(LatencyMetricType.AUTHENTICATION_COMPLETE.getMetricName());
        latencySet.add(LatencyMetricType.AUTHENTICATION_CURRENT_MARKETPLACE_COMPLETE.getMetricName());
        latencySet.add(LatencyMetricType.AUTHENTICATION_RESET_COMPLETE.getMetricName());
        latencySet.add(LatencyMetricType.MAP_INIT_COMPLETE.getMetricName());
        latencySet.add(LatencyMetricType.MAP_COOKIE_SYNCHRONIZER_COMPLETE.getMetricName());
        latencySet.add(LatencyMetricType.MAP_COOKIES_FORCED_REFRESH.getMetricName());
        latencySet.add(LatencyMetricType.MAP_COOKIES.getMetricName());
        latencySet.add(LatencyMetricType.FOREGROUND_STARTUP.getMetricName());
        latencySet.add(LatencyMetricType.LANDING_VIDEO_CAMPAIGNS.getMetricName());
        latencySet.add(LatencyMetricType.ARCUS_CONFIG_OPEN.getMetricName());
        latencySet.add(LatencyMetricType.ARCUS_CONFIG_SYNC.getMetricName());
        latencySet.add(LatencyMetricType.ARCUS_GET_CONFIG.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_RECOMMENDATIONS_PMR.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_RECOMMENDATIONS_ASIN_RECS.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_RELATED_VIDEOS_GET.getMetricName());
        latencySet.add(LatencyMetricType.SUSHI_SERVICE_SEND_AMAZON_LIVE_NEUXS_METRIC.getMetricName());
        latencySet.add(LatencyMetricType.PMR_SEND_NOTIFICATIONS.getMetricName());
        latencySet.add(LatencyMetricType.PMR_HIGHEST_FREQUENCY_SEND_NOTIFICATIONS.getMetricName());
        latencySet.add(LatencyMetricType.DOUBLE_UP_VIDEO_CLIP_PLAY.getMetricName());
        latencySet.add(LatencyMetricType.SEARCH_RESULTS_SERVICE_CALL_TVSS.getMetricName());
        latencySet.add(LatencyMetricType.DP_DELIVERY_PROMISE_LOAD_TVSS.getMetricName());
        latencySet.add(LatencyMetricType.CHECKOUT_BILLING_ADDRESSES_PUT.getMetricName());
        latencySet.add(LatencyMetricType.CHECKOUT_BILLING_ADDRESSES_AVAILABLE_GET.getMetricName());
        latencySet.add(LatencyMetricType.CHECKOUT_ORDERS_GET.getMetricName());
        latencySet.add(LatencyMetricType.CHECKOUT_DELIVERY_GROUPS_GET.getMetricName());
        latencySet.add(LatencyMetricType.CHECKOUT_DELIVERY_GROUPS_OPTIONS_PUT.getMetricName());
        latencySet.add(LatencyMetricType.CHECKOUT_DESTINATION_PUT.getMetricName());
        latencySet.add(LatencyMetricType.CHECKOUT_DESTINATIONS_AVAILABLE_GET.getMetricName());
        latencySet.add(LatencyMetricType.CHECKOUT_PAYMENT_METHODS_AVAILABLE_GET.getMetricName());
        latencySet.add(LatencyMetricType.CHECKOUT_PURCHASE_SIGN.getMetricName());
        latencySet.add(LatencyMetricType.CHECKOUT_PURCHASE_TOTALS_GET.getMetricName());
        latencySet.add(LatencyMetricType.CHECKOUT_REDEEM_GIFTCARD_OR_PROMO.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_VARIATIONS_GET.getMetricName());
        latencySet.add(LatencyMetricType.AMABOT_BEST_SELLERS_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_LEGAL_INFO_GET.getMetricName());
        latencySet.add(LatencyMetricType.SEARCH_FILTER_RESULTS_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.SEARCH_PREVIEW_INITIAL_RESULTS_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.SEARCH_NEXT_PAGE_RESULTS_LOAD.getMetricName());
        latencySet.add(LatencyMetricType.CHECKOUT_PAYMENT_METHODS_CHALLENGE.getMetricName());
        latencySet.add(LatencyMetricType.CHECKOUT_PLACE_ORDER.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_BROWSING_HISTORY_RECORD.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_SEND_SELLER_INFO_EMAIL.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_GET_CREATIVES_BY_SLOT.getMetricName());
        latencySet.add(LatencyMetricType.TVSS_BROWSING_HISTORY_ITEMS_GET.getMetricName());
        // These twelve names are literal strings rather than enum values: the suffixes ATF, CF and
        // UI for each of four prefixes. A caller must report them with exactly this spelling and
        // case to be accepted.
        latencySet.add("DP_ATF");
        latencySet.add("DP_CF");
        latencySet.add("DP_UI");
        latencySet.add("SRES_ATF");
        latencySet.add("SRES_CF");
        latencySet.add("SRES_UI");
        latencySet.add("MDP_ATF");
        latencySet.add("MDP_CF");
        latencySet.add("MDP_UI");
        latencySet.add("LP_ATF");
        latencySet.add("LP_CF");
        latencySet.add("LP_UI");

        return latencySet;
    }

    /**
     * Returns the stored group ID for one of the five group-type keys, or null for any other
     * string, including null, because HashMap permits a null key and none is stored. For example,
     * "MINERVA_LATENCY" yields the value put in createGroupIDMap, while "minerva_latency" yields
     * null.
     */
    public static String getMetricGroupID(String groupType){
        return MINERVA_GROUP_ID_MAP.get(groupType);
    }

    /**
     * Maps a metric name and its group type to that group's fixed schema string. Comparing
     * groupType with the five group-type strings selects at most one branch. Inside it, a name
     * that passes the group's check returns at once, and every other path falls through to the
     * empty-string return. groupType must be non-null because equals is called on it. An unknown
     * group type returns an empty string without examining metricName.
     */
    public static String getMetricSchemaID(String metricName, String groupType) {
        // if it cannot match any in the allow list, then return empty string

        //logic for checking each metric-group type:
        //action metrics, error metrics(IE### and CS###), timespan metrics, latency metrics

        if (groupType.equals("MINERVA_ACTION")){
            // HashSet.contains compares with equals, so a name that differs from a stored one only
            // in case fails. A null metricName returns false here rather than throwing.
            if (MINERVA_ACTION_SET.contains(metricName)){
                return "j18t/2/02330400";
            }
        } else if (groupType.equals("MINERVA_INTERNAL_ERROR")){
            // IE (Internal Error) followed by one to three digits
            String ie_pattern = "^IE[0-9]{1,3}$";

            // With ^ and $ anchoring both ends, find() accepts only the whole name: "IE7" and
            // "IE123" match, while "IE", "IE1234", "xIE12" and "ie12" do not. Java's $ also
            // matches before a final line terminator, so "IE12" followed by one newline matches
            // too. A null metricName makes matcher throw NullPointerException in this branch and
            // in the customer-error branch.
            if (Pattern.compile(ie_pattern).matcher(metricName).find()){
                return "u2x6/2/01330400";
            }
        } else if (groupType.equals("MINERVA_CUSTOMER_ERROR")){
            // CS (Customer Error) followed by one to three digits
            String cs_pattern = "^CS[0-9]{1,3}$";

            // Same rule with the CS prefix: "CS5" and "CS042" match, while "CS" and "CS0001" do
            // not. Leading zeros count toward the one-to-three digit limit.
            if (Pattern.compile(cs_pattern).matcher(metricName).find()){
                return "g22q/2/02330400";
            }
        } else if (groupType.equals("MINERVA_TIMESPAN")){
            // Exact membership in the timespan allow list. A name held only in another group's set
            // is rejected, because this branch consults only this group's set.
            if (MINERVA_TIMESPAN_SET.contains(metricName)){
                return "z0k5/2/02330400";
            }
        } else if (groupType.equals("MINERVA_LATENCY")){
            // Exact membership in the latency allow list, which includes the twelve literal names
            // as well as the enum-derived ones.
            if (MINERVA_LATENCY_SET.contains(metricName)){
                return "cp5e/2/02330400";
            }
        }

        // Reached for an unknown group type or for a name that failed its group's check. The
        // result is an empty string, never null, so callers can test it with isEmpty.
        return "";
    }
}
