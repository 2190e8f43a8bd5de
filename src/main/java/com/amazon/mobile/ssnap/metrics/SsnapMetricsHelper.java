package com.amazon.mobile.ssnap.metrics;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;

import com.amazon.mobile.ssnap.clientstore.delegate.MarketplaceDelegate;
import com.amazon.mobile.ssnap.clientstore.delegate.MetricsDelegate;
import com.amazon.mobile.ssnap.util.Log;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper class that contains utilities for adding extra information to "error" and "counter"
 * metrics. All metric pivots should be added here.
 */
@Singleton
public class SsnapMetricsHelper {

    private final MetricsDelegate mMetricsDelegate;

    private final MarketplaceDelegate mMarketplaceDelegate;

    private final Application mAppContext;

    @Inject
    public SsnapMetricsHelper(MetricsDelegate metricsDelegate, MarketplaceDelegate marketplaceDelegate, Application appContext) {
        mMetricsDelegate = metricsDelegate;
        mAppContext = appContext;
        mMarketplaceDelegate = marketplaceDelegate;
    }

    /**
     * Appends data to a metrics event, then posts a counter metric.
     */
    public void logCounter(SsnapMetricEvent metricEvent) {
        // A single occurrence counts as 1.
        logCounter(metricEvent, 1);
    }

    /**
     * Appends data to a metrics event, then posts a counter metric.
     *
     * Used for metrics with a count that is a value != 1.
     *
     * @param metricEvent The metric event.
     * @param count The count.
     */
    public void logCounter(SsnapMetricEvent metricEvent, int count) {
        // Built independently of the aggregate path, which constructs its own copy.
        Map<String, String> metadata = constructMetricsMetadata(metricEvent);

        // Aggregate metrics additionally post an aggregate counter.
        if (metricEvent.getBaseMetric().isAggregate()) {
            // The aggregate is posted before the regular counter and always counts 1, whatever
            // count was passed.
            logAggregateCounter(metricEvent);
        }

        // Normal metrics harvesting.
        mMetricsDelegate.postCounterMetric(metricEvent.getName(), count, metricEvent.getFeatureName(), metadata);
    }

    /**
     * Posts an aggregate counter metric for the given metric event.
     */
    /* package */ void logAggregateCounter(SsnapMetricEvent metricEvent) {
        Map<String, String> metadata = constructMetricsMetadata(metricEvent);

        // Aggregate metrics MUST NOT use fine-grained pivots, they should be specific
        // enough that will identify very specific features or behaviors in the app.
        String metricName = "AGGREGATE_" + metricEvent.getBaseMetric().toString();
        // The name comes from the base metric, not the verbose event name. Events that differ only
        // by feature or appended segments therefore share one aggregate.
        mMetricsDelegate.postAggregateCounterMetric(metricName, 1, metricEvent.getFeatureName(), metadata);
    }

    /**
     * Adds extra pivots to the metadata, including the error information, if this error type should contain it.
     */
    private Map<String, String> constructMetricsMetadata(SsnapMetricEvent metricEvent) {
        Map<String, String> additionalMetadata = new HashMap<>();
        // Event metadata is added after exception info, so a caller key such as "ExceptionType"
        // overrides it.
        additionalMetadata.putAll(translateExceptionInfoToMetadata(metricEvent.getException()));
        Map<String, String> metricMetadata = metricEvent.getMetadata();
        if (metricMetadata != null && !metricMetadata.isEmpty()) {
            additionalMetadata.putAll(metricMetadata);
        }
        if (!additionalMetadata.isEmpty()) {
            // The snapshot is taken before default pivots are added, so it holds only exception
            // and event entries. When both are empty, no such key is added.
            additionalMetadata.put("DiagnosisInformation", additionalMetadata.toString());
        }
        // Default pivots go last and overwrite same-named caller keys such as "orientation".
        addDefaultPivots(additionalMetadata);
        return additionalMetadata;
    }

    /**
     * Sets a set of default pivots for every error.
     *
     * @param metadata The metadata. The map is modified in place.
     */
    private void addDefaultPivots(Map<String, String> metadata) {
        if (mMarketplaceDelegate.getCurrentMarketplace().isPresent()) {
            // The key is omitted entirely when no marketplace is present.
            metadata.put("MarketplaceID", mMarketplaceDelegate.getCurrentMarketplace().get());
        }
        metadata.put("orientation" , getOrientation());
        metadata.put("systemVersion" , Build.VERSION.RELEASE);
    }

    /**
     * Returns the orientation as a <code>String</code>.
     * Suitable for insertion into metrics metadata.
     */
    private String getOrientation() {
        String orientation;
        // Any value other than portrait or landscape maps to "undefined".
        switch (mAppContext.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                orientation = "Portrait";
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                orientation = "Landscape";
                break;
            default:
                orientation = "undefined";
        }
        return orientation;
    }

    /**
     * Translates low-level exception information to the metrics metadata for more precise diagnosis.
     *
     * @param e the exception
     * @return map of the exception's class name and stack trace, if e is <code>null</code> then
     * an empty map is returned.
     */
    private Map<String, String> translateExceptionInfoToMetadata(Exception e) {
        Map<String, String> map = new HashMap<>();
        if (e != null) {
            // getCanonicalName returns null for anonymous and local classes.
            map.put("ExceptionType", e.getClass().getCanonicalName());
            map.put("ExceptionStackTrace", Log.getStackTraceString(e));
        }
        return map;
    }
}
