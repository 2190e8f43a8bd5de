/*
 * Receives metric events from JavaScript and turns each one into a typed metric for one of three
 * injected loggers. logMetric reads the shared metricName and metricSuffix, then switches on the
 * metric type to a handler. Each handler builds its metric object, copies the optional attributes
 * and metrics sub-maps onto it, and records it. Click-stream events skip that path and are built
 * from flat page fields plus an extraInfo map. Bad or missing input is mostly caught and logged
 * under one tag, so the event is dropped or recorded with defaults rather than an exception being
 * thrown.
 */
package com.amazon.shoptv.reactnative.nativemodules;

import android.util.Log;
import android.util.Pair;

import com.amazon.shoptv.platform.errorhandling.ReactNativeError;
import com.amazon.shoptv.platform.errorhandling.ShopTVError;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamMetric;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricBasicInfo;
import com.amazon.shoptv.platform.metrics.DataMetric;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.NexusMetricsLogger;
import com.amazon.shoptv.platform.metrics.ReactNativeErrorType;
import com.amazon.shoptv.platform.metrics.ReactNativeMetricType;
import com.amazon.shoptv.platform.metrics.ShopTVMetric;
import com.amazon.shoptv.platform.metrics.TimeSpanMetric;
import com.amazon.shoptv.util.StringUtils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MetricsService extends AbstractMetricsService {

    private static final String LOG_TAG = "REACTNATIVE_METRICS";
    private static final String ACTION_IMPRESSION_METRIC = "ActionImpression";
    private static final String DATA_METRIC = "Data";
    private static final String ERROR_METRIC = "Error";
    private static final String LATENCY_METRIC = "Latency";
    private static final String TIMESPAN_METRIC = "TimeSpan";
    private static final String CLICKSTREAM_METRIC = "Clickstream";
    private static final String NEXUS_METRIC = "Nexus";

    private static final String ERROR_MSG_KEY = "errorMessage";
    private static final String TIMESPAN_KEY = "duration";

    private static final String METRIC_METRICS_KEY = "metrics";
    private static final String METRIC_ATTRIBUTES_KEY = "attributes";
    private static final String METRIC_NAME_KEY = "metricName";
    private static final String METRIC_SUFFIX_KEY = "metricSuffix";
    private static final String NEXUS_METRIC_PREFIX_KEY = "nexusMetricPrefix";
    private static final String NEXUS_METRIC_TYPE_KEY = "nexusMetricType";

    private static final String PAGE_TYPE_KEY = "pageType";
    private static final String SUBPAGE_TYPE_KEY = "subPageType";
    private static final String PAGE_TYPE_ID_KEY = "pageTypeId";
    private static final String PAGE_ACTION_KEY = "pageAction";
    private static final String HIT_TYPE_KEY = "hitType";
    private static final String REFMARKER_KEY = "refMarker";
    private static final String EXTRA_INFO_KEY = "extraInfo";
    private static final String PATH_INFO_KEY = "pathInfo";
    private static final String IS_PURCHASE_METRIC_KEY = "isPurchaseMetric";

    private static final String LATENCY_PREFIX = "Latency_";

    /**
     * Click-stream events go to mClickStreamLogger, Nexus events to mNexusMetricsLogger, and every
     * other supported type to mMobileAnalyticsMetricsLogger.
     */
    private ClickStreamLogger mClickStreamLogger;
    private MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    private NexusMetricsLogger mNexusMetricsLogger;

    public MetricsService(ReactApplicationContext reactContext,
                          MobileAnalyticsMetricsLogger mobileAnalyticsMetricsLogger,
                          ClickStreamLogger clickStreamLogger,
                          NexusMetricsLogger nexusMetricsLogger) {
        super(reactContext);
        mMobileAnalyticsMetricsLogger = mobileAnalyticsMetricsLogger;
        mClickStreamLogger = clickStreamLogger;
        mNexusMetricsLogger = nexusMetricsLogger;
    }

    @Override
    @ReactMethod
    public void logMetric(final String metricType, ReadableMap metricDataMap) {
        // A missing or non-string metricName yields null, while the suffix falls back to an empty
        // string, so handlers receive a non-null suffix when the key is absent.
        String metricName = getValue(metricDataMap, METRIC_NAME_KEY);
        String metricSuffix = getValue(metricDataMap, METRIC_SUFFIX_KEY, "");

        // metricType must be non-null, because switching on a null String throws
        // NullPointerException; matching is exact and case-sensitive.
        switch (metricType) {
            case ACTION_IMPRESSION_METRIC:
                handleActionImpressionMetric(metricDataMap, metricName, metricSuffix);
                break;
            case DATA_METRIC:
                handleDataMetric(metricDataMap, metricName, metricSuffix);
                break;
            case ERROR_METRIC:
                handleErrorMetric(metricDataMap, metricName);
                break;
            case LATENCY_METRIC:
                // The Latency type reuses the TimeSpan handler with only the name changed, so a
                // metricName of "PageLoad" is recorded as "Latency_PageLoad".
                metricName = LATENCY_PREFIX + metricName;
                //Deliberately fall through to TIMESPAN_METRIC handling
            case TIMESPAN_METRIC:
                handleTimeSpanMetric(metricDataMap, metricName,  metricSuffix);
                break;
            case CLICKSTREAM_METRIC:
                // Click-stream events ignore the metricName and metricSuffix read above.
                handleClickStreamMetric(metricDataMap);
                break;
            case NEXUS_METRIC:
                handleNexusMetric(metricDataMap, metricName, metricSuffix);
                break;
            default:
                // Unknown types are only logged and nothing is recorded.
                Log.e(LOG_TAG, "Metric Type: " + metricType + " not supported.");
                break;
        }
    }

    /**
     * Returns the string under keyName, or null when the key is absent or holds a non-string; in
     * the second case the failure is also logged.
     */
    private String getValue(ReadableMap metricDataMap, String keyName) {
        if (metricDataMap.hasKey(keyName)) {
            try {
                return (metricDataMap.getString(keyName));
            } catch (Exception e) {
                Log.e(LOG_TAG, "MetricDataMap.getString() called for non-string", e);
                return null;
            }
        }
        return null;
    }

    /**
     * Does the same lookup as the two-argument form, but returns defaultReturnValue instead of
     * null in both fallback cases.
     */
    private String getValue(ReadableMap metricDataMap, String keyName, String defaultReturnValue) {
        if (metricDataMap.hasKey(keyName)) {
            try {
                return (metricDataMap.getString(keyName));
            } catch (Exception e) {
                Log.e(LOG_TAG, "MetricDataMap.getString() called for non-string", e);
                return defaultReturnValue;
            }
        }
        return defaultReturnValue;
    }

    /**
     * Returns false when the key is absent or does not hold a boolean, so callers can unbox the
     * Boolean result directly.
     */
    private Boolean getBoolValue(ReadableMap metricDataMap, String keyName) {
        if (metricDataMap.hasKey(keyName)) {
            try {
                return (metricDataMap.getBoolean(keyName));
            } catch (Exception e) {
                Log.e(LOG_TAG, "MetricDataMap.getBoolean() called for non-boolean", e);
            }
        }
        return false;
    }

    /**
     * The casts hold because the ShopTVMetric parse helpers return the same instance they were
     * given, now carrying the parsed attributes and metrics.
     */
    private void handleActionImpressionMetric(final ReadableMap metricDataMap, final String metricName, final String metricSuffix) {
        ActionImpressionMetric metric = new ActionImpressionMetric(new ReactNativeMetricType(metricName));
        metric.setSuffix(metricSuffix);
        metric = (ActionImpressionMetric) parseAttributes(metricDataMap, metric);
        metric = (ActionImpressionMetric) parseMetricData(metricDataMap, metric);
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(metric);
    }

    private void handleDataMetric(final ReadableMap metricDataMap, final String metricName, final String metricSuffix) {
        // DataMetric takes its suffix through the constructor rather than through setSuffix.
        DataMetric metric = new DataMetric(new ReactNativeMetricType(metricName),  metricSuffix);
        metric = (DataMetric) parseAttributes(metricDataMap, metric);
        metric = (DataMetric) parseMetricData(metricDataMap, metric);
        mMobileAnalyticsMetricsLogger.recordDataMetric(metric);
    }

    /**
     * errorMessage defaults to an empty string. The ShopTVError static type selects the
     * ShopTVError overloads of the parse helpers, which use addAttribute instead of
     * addAttributeAllowNull.
     */
    private void handleErrorMetric(final ReadableMap metricDataMap, final String metricName) {
        String errorMessage = getValue(metricDataMap, ERROR_MSG_KEY, "");
        ShopTVError metric = new ReactNativeError(new ReactNativeErrorType(metricName, errorMessage));
        metric = parseAttributes(metricDataMap, metric);
        metric = parseMetricData(metricDataMap, metric);
        mMobileAnalyticsMetricsLogger.recordError(metric);
    }

    private void handleTimeSpanMetric(final ReadableMap metricDataMap, final String metricName, final String metricSuffix) {
        // The try covers both building and recording, so a failure at any step drops the metric
        // and leaves only this one log message.
        try {
            // The JavaScript duration arrives as a double and the cast truncates toward zero, so
            // 1234.9 becomes 1234. A missing or non-numeric duration throws and lands in the catch
            // below.
            long timeSpan = (long) metricDataMap.getDouble(TIMESPAN_KEY);
            TimeSpanMetric metric = new TimeSpanMetric(new ReactNativeMetricType(metricName), timeSpan);
            metric.setSuffix(metricSuffix);
            metric = (TimeSpanMetric) parseAttributes(metricDataMap, metric);
            metric = (TimeSpanMetric) parseMetricData(metricDataMap, metric);
            mMobileAnalyticsMetricsLogger.recordDurationMetric(metric);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Duration could not be converted into a long.", e);
        }
    }

    private void handleClickStreamMetric(final ReadableMap metricDataMap) {
        String pageType = getValue(metricDataMap, PAGE_TYPE_KEY);
        String hitType = getValue(metricDataMap, HIT_TYPE_KEY);
        String refMarker = getValue(metricDataMap, REFMARKER_KEY);

        // pageType, hitType and refMarker must be non-empty strings, or the event is dropped. The
        // four fields read after this check are optional and may be null.
        if (StringUtils.isNullOrEmpty(pageType) ||
                StringUtils.isNullOrEmpty(hitType) ||
                StringUtils.isNullOrEmpty(refMarker)) {
            Log.e(LOG_TAG, "Mandatory ClickStream metric attribute not present or invalid");
            return;
        }

        String subPageType = getValue(metricDataMap, SUBPAGE_TYPE_KEY);
        String pageTypeId = getValue(metricDataMap, PAGE_TYPE_ID_KEY);
        String pageAction = getValue(metricDataMap, PAGE_ACTION_KEY);
        String pathInfo = getValue(metricDataMap, PATH_INFO_KEY);

        ClickStreamMetricBasicInfo basicInfo = new ClickStreamMetricBasicInfo(pageType, subPageType, pageTypeId, pageAction, hitType, refMarker);
        List<Pair<String, String>> extraInfoPairs = parseExtraInfo(metricDataMap);
        ClickStreamMetric metric = new ClickStreamMetric(basicInfo, extraInfoPairs, pathInfo);

        // An absent or non-boolean isPurchaseMetric counts as false.
        final boolean isPurchaseMetric = getBoolValue(metricDataMap, IS_PURCHASE_METRIC_KEY);

        mClickStreamLogger.recordClickStreamEvent(metric, isPurchaseMetric);
    }

    private void handleNexusMetric(final ReadableMap metricDataMap, final String metricName, final String metricSuffix) {
        // The prefix is null when its key is missing and is passed on without a check.
        String nexusMetricPrefix = getValue(metricDataMap, NEXUS_METRIC_PREFIX_KEY);
        String nexusMetricType = getValue(metricDataMap, NEXUS_METRIC_TYPE_KEY);

        // An invalid or missing Nexus type drops the event without any log.
        if(isValidNexusMetricType(nexusMetricType)) {
            // logMetric defaults a missing suffix to an empty string, but NexusMetric gets null in
            // that case, so an empty suffix and an absent one are treated the same way.
            final String nullableMetricSuffix = "".equals(metricSuffix) ? null : metricSuffix;
            NexusMetric metric = new NexusMetric(new ReactNativeMetricType(metricName), nexusMetricPrefix, nullableMetricSuffix, nexusMetricType);
            metric = (NexusMetric) parseAttributes(metricDataMap,  metric);
            metric = (NexusMetric) parseMetricData(metricDataMap,  metric);
            mNexusMetricsLogger.recordNexusMetric(metric);
        }
    }

    /**
     * Accepts exactly Action, Duration or Error, compared case-sensitively; null or empty input
     * fails.
     */
    private boolean isValidNexusMetricType(String nexusMetricType) {
        return StringUtils.isNotNullNotEmpty(nexusMetricType) && (nexusMetricType.equals("Action")
                || nexusMetricType.equals("Duration")
                || nexusMetricType.equals("Error"));
    }

    /**
     * Stores each attributes entry on the metric through toString, so a JavaScript number 3
     * arrives as a Double and is stored as "3.0". An exception on any entry, such as a null value,
     * ends the loop, and entries added before it stay on the metric.
     */
    private ShopTVMetric parseAttributes(final ReadableMap metricDataMap, final ShopTVMetric metric) {
        if (metricDataMap.hasKey(METRIC_ATTRIBUTES_KEY)) {
            try {
                Map<String, Object> attributes = metricDataMap.getMap(METRIC_ATTRIBUTES_KEY).toHashMap();
                for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                    final String attributeName = entry.getKey();
                    final String attributeValue = entry.getValue().toString();
                    metric.addAttributeAllowNull(attributeName, attributeValue);
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "Attributes Map could not be parsed properly.", e);
            }
        }
        return metric;
    }

    /**
     * Each value is converted with Double.valueOf on its string form. Numbers and numeric strings
     * such as "12.5" are accepted, while a boolean or other text throws NumberFormatException.
     * Entries parsed before a failure are kept.
     */
    private ShopTVMetric parseMetricData(final ReadableMap metricDataMap, final ShopTVMetric metric) {
        if (metricDataMap.hasKey(METRIC_METRICS_KEY)) {
            try {
                Map<String, Object> metrics = metricDataMap.getMap(METRIC_METRICS_KEY).toHashMap();
                for (Map.Entry<String, Object> entry : metrics.entrySet()) {
                    final String metricName = entry.getKey();
                    final Double metricValue = Double.valueOf(entry.getValue().toString());
                    metric.addMetric(metricName, metricValue);
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "Metrics Map could not be parsed properly.", e);
            }
        }
        return metric;
    }
    
    /**
     * ShopTVError counterpart of the attribute parser, with the same conversion and failure
     * handling but using addAttribute.
     */
    private ShopTVError parseAttributes(final ReadableMap metricDataMap, final ShopTVError metric) {
        if (metricDataMap.hasKey(METRIC_ATTRIBUTES_KEY)) {
            try {
                Map<String, Object> attributes = metricDataMap.getMap(METRIC_ATTRIBUTES_KEY).toHashMap();
                for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                    final String attributeName = entry.getKey();
                    final String attributeValue = entry.getValue().toString();
                    metric.addAttribute(attributeName, attributeValue);
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "Attributes Map could not be parsed properly.", e);
            }
        }
        return metric;
    }

    /**
     * ShopTVError counterpart of parseMetricData, with identical conversion and failure handling.
     */
    private ShopTVError parseMetricData(final ReadableMap metricDataMap, final ShopTVError metric) {
        if (metricDataMap.hasKey(METRIC_METRICS_KEY)) {
            try {
                Map<String, Object> metrics = metricDataMap.getMap(METRIC_METRICS_KEY).toHashMap();
                for (Map.Entry<String, Object> entry : metrics.entrySet()) {
                    final String metricName = entry.getKey();
                    final Double metricValue = Double.valueOf(entry.getValue().toString());
                    metric.addMetric(metricName, metricValue);
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "Metrics Map could not be parsed properly.", e);
            }
        }
        return metric;
    }

    /**
     * Always returns a list: it is empty when extraInfo is absent, and partial if an entry fails.
     * Pair order follows HashMap iteration rather than the order in JavaScript, and values are
     * turned into strings in the same way as attributes.
     */
    private List<Pair<String, String>> parseExtraInfo(ReadableMap metricDataMap) {
        List<Pair<String, String>> extraInfo = new ArrayList<>();
        if (metricDataMap.hasKey(EXTRA_INFO_KEY)) {
            try {
                Map<String, Object> extraInfoMap = metricDataMap.getMap(EXTRA_INFO_KEY).toHashMap();
                for (Map.Entry<String, Object> entry : extraInfoMap.entrySet()) {
                    final String key = entry.getKey();
                    final String value = entry.getValue().toString();
                    final Pair<String, String> pair = new Pair<>(key, value);
                    extraInfo.add(pair);
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "ExtraInfo field could not be parsed properly.", e);
            }
        }
        return extraInfo;
    }
}
