/*
 * Creates metric events tagged by operation and producer, and records each one twice on a shared
 * executor. record runs in the background and may skip events with no data points when
 * NexusWeblabs asks for fewer metrics. Otherwise it builds a generic event whose source drops the
 * producer suffix and copies the data points into it. It then adds OS and app-version pivot
 * strings to both events and records them at NORMAL priority. The marketplace is held in a static
 * field, updated through setMarketplace.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.amazon.client.metrics.MetricEvent;
import com.amazon.client.metrics.MetricsException;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.client.metrics.Priority;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper class for recording metrics.
 */
@Singleton
class NexusMetricHelper {

    private final MetricsFactory mMetricsFactory;
    private final String mApplicationVersion;
    private final NexusWeblabs mNexusWeblabs;
    /**
     * Pivot names used as the keys of the strings added to each recorded event.
     */
    private String PIVOT_APP_VERSION = "AppVersion";
    private String PIVOT_OS_VERSION = "OsVersion";
    /**
     * Static, so every caller shares one value; setMarketplace maps null to "DEFAULT".
     */
    private static String sMarketplace = "DEFAULT";

    /**
     * Each constant carries the source prefix used by createMetricEvent.
     */
    public enum MetricOperation {
        // @formatter:off
        RECORD("RecordEvent"),
        WRITE("WriteEvent"),
        WRITER_CLOSE("WriterClose"),
        WRITER_INIT("WriterInit"),
        METADATA("WriteMetadata"),
        ROTATE("Rotate"),
        GZIP("GZIP"),
        BATCH_UPLOAD("EventBatchUpload"),
        EVENT_UPLOAD("EventUpload"),
        RUNCONTEXT_INIT("RunContextReflection"),
        CONTEXT_UPDATE("ContextUpdate");
        // @formatter:on

        private final String mSource;

        private MetricOperation(String source) {
            mSource = source;
        }
    }

    @Inject
    public NexusMetricHelper(MetricsFactory metricsFactory, Context context) {
        mMetricsFactory = metricsFactory;
        mApplicationVersion = getApplicationVersion(context);
        mNexusWeblabs = NexusWeblabs.getInstance(context);
    }

    /**
     * The source is prefix + "." + producerId; for example, WRITE with producer "p1" gives
     * "WriteEvent.p1".
     */
    public MetricEvent createMetricEvent(MetricOperation operation, String producerId) {
        return mMetricsFactory.createMetricEvent("NexusAndroid", operation.mSource + "." + producerId);
    }

    /**
     * Returns at once. The Future completes after both events are recorded, and exceptions thrown
     * inside call surface only through Future.get.
     */
    public Future<Void> record(final MetricEvent metricEvent) {
        return NexusMetricsExecutorService.getInstance().getExecutorService().submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Empty events are dropped only when the weblab reports sendLessMetrics; otherwise
                // they are recorded.
                if (mNexusWeblabs.sendLessMetrics()) {
                    if (metricEventHasNoDataPoints(metricEvent)) {
                        return null;
                    }
                }
                // Create a "generic" metric event
                final MetricEvent allOperationsMetricEvent = getGenericMetricEvent(metricEvent);

                // If copying the data points throws MetricsException, pivots are not added to
                // either event, but both are still recorded.
                try {
                    // Copy data points to generic metric event
                    allOperationsMetricEvent.addDataPoints(metricEvent.getAsDataPoints());

                    addPivots(metricEvent);
                    addPivots(allOperationsMetricEvent);
                } catch (MetricsException e) {
                    Log.e(Constants.TAG, "Exception adding data points to metric event", e);
                }

                mMetricsFactory.record(allOperationsMetricEvent, Priority.NORMAL);
                // Record original metric
                mMetricsFactory.record(metricEvent, Priority.NORMAL);

                return null;
            }
        });
    }

    boolean metricEventHasNoDataPoints(MetricEvent metricEvent) {
        return metricEvent.getAsDataPoints().size() == 0;
    }

    /**
     * The prefix is taken up to the first dot, so "WriteEvent.p1" becomes "WriteEvent". A source
     * without a dot makes indexOf return -1, and substring then throws.
     */
    MetricEvent getGenericMetricEvent(MetricEvent metricEvent) {
        // Remove the producer ID so that we can get an "overall" view of operations
        String genericSource = metricEvent.getSource().substring(0, metricEvent.getSource().indexOf('.'));
        return mMetricsFactory.createMetricEvent("NexusAndroid", genericSource);
    }

    /**
     * Falls back to "DEFAULT" when the package info or its versionName is null, or when any
     * exception is thrown.
     */
    private String getApplicationVersion(Context context) {
        try {
            final PackageInfo pInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (pInfo != null && pInfo.versionName != null) {
                return pInfo.versionName;
            }
            else {
                return "DEFAULT";
            }
        } catch (Exception ex) {
            return "DEFAULT";
        }
    }

    /**
     * The OS pivot is the SDK level as a string, for example "19".
     */
    private void addPivots(MetricEvent metricEvent) {
        metricEvent.addString(PIVOT_OS_VERSION, Integer.toString(Build.VERSION.SDK_INT));
        metricEvent.addString(PIVOT_APP_VERSION, mApplicationVersion);
    }

    public static void setMarketplace(String marketplace) {
        if (marketplace != null) {
            sMarketplace = marketplace;
        }
        else {
            sMarketplace = "DEFAULT";
        }
    }
}
