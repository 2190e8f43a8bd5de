package com.amazon.weblab.mobile.metrics;

import android.content.Context;

import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.Channel;
import com.amazon.client.metrics.MetricEvent;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.client.metrics.PeriodicMetricReporter;
import com.amazon.client.metrics.PeriodicMetricReporterImpl;
import com.amazon.client.metrics.Priority;
import com.amazon.weblab.mobile.experimental.PlatformWeblabsGlobalState;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

/**
 * Mobile Weblab client API for counter metrics.
 * The counter metric events can be partitioned as follows:
 * 1. Periodic metric events, recorded regularly by a PeriodicMetricReporter
 * 2. Ad-hoc metric events, recorded explicitly by the caller
 * <p>
 * Events are created under the program "MobileWeblabAndroidClient" with the source
 * "AppPackage:WeblabClientIdentifier".
 */

public class MobileWeblabMetricsUtil {

    /**
     * Set lazily from ApplicationContextHolder by the first factory or reporter lookup.
     */
    private static Context mApplicationContext;
    /**
     * There is one reporter per process. Its source uses whichever identifier first created it.
     */
    private static PeriodicMetricReporter mPeriodicMetricReporter;

    /**
     * Keyset for this dictionary is:
     * "<weblabClientIdentifier>:<metricName>"
     */
    private static ConcurrentMap<String, IMobileWeblabMetric> periodicMetricEvents
            = new ConcurrentHashMap<String, IMobileWeblabMetric>();

    /**
     * Returns (or create if necessary) a MobileWeblabMetric instance
     *
     * @param weblabClientIdentifier identifier used in the metric source
     * @param metricName             MobileWeblabMetric metric event name
     * @return a MobileWeblabMetric instance representing a periodic metric
     */
    public static IMobileWeblabMetric getPeriodicMobileWeblabMetric(final String weblabClientIdentifier, final String metricName) {

        // The identifier becomes part of both the map key and the metric source, so empty values
        // are rejected.
        if (weblabClientIdentifier == null || weblabClientIdentifier.isEmpty()) {
            throw new IllegalArgumentException("weblabClientIdentifier cannot be null or empty");
        }

        if (metricName == null || metricName.isEmpty()) {
            throw new IllegalArgumentException("metricName cannot be null or empty");
        }

        // The check and the insert are not atomic, so two threads may both build a metric.
        // getPeriodicMetricReporter is evaluated before the source string, which guarantees
        // mApplicationContext is set before getPackageName is called.
        if (!periodicMetricEvents.containsKey(weblabClientIdentifier + ":" + metricName)) {
            // Create a mobile weblab metric object in memory
            MobileWeblabMetric mobileWeblabMetric =
                    new MobileWeblabMetric(getPeriodicMetricReporter(weblabClientIdentifier)
                            .createTrackedMetricEvent("MobileWeblabAndroidClient",
                                    mApplicationContext.getPackageName() + ":" + weblabClientIdentifier));

            // Add the metric object in the dictionary with key = "<weblabClientIdentifier>:<metricName>"
            periodicMetricEvents.putIfAbsent(weblabClientIdentifier + ":" + metricName, mobileWeblabMetric);
        }

        // Returns whichever instance putIfAbsent kept, so concurrent callers share one metric for
        // the key.
        return periodicMetricEvents.get(weblabClientIdentifier + ":" + metricName);
    }

    /**
     * Creates an ad-hoc MobileWeblabMetric instance
     *
     * @param weblabClientIdentifier identifier used in the metric source
     * @return an ad-hoc MobileWeblabMetric instance
     */
    public static IMobileWeblabMetric createMobileWeblabMetric(final String weblabClientIdentifier) {
        if (weblabClientIdentifier == null || weblabClientIdentifier.isEmpty()) {
            throw new IllegalArgumentException("weblabClientIdentifier cannot be null or empty");
        }

        // The receiver getMetricsFactory() is evaluated before the arguments, so
        // mApplicationContext is set by the time getPackageName runs. For package p and identifier
        // id, the source is "p:id".
        MetricEvent metricEvent = getMetricsFactory().createMetricEvent("MobileWeblabAndroidClient",
                mApplicationContext.getPackageName() + ":" + weblabClientIdentifier);

        return new MobileWeblabMetric(metricEvent);
    }

    /**
     * Records the metric with the default priority and channel.
     *
     * @param mobileWeblabMetric mobile weblab metric you wish to log
     */
    public static void recordMobileWeblabMetric(IMobileWeblabMetric mobileWeblabMetric) {
        if (mobileWeblabMetric == null) {
            throw new IllegalArgumentException("mobileWeblabMetric cannot be null");
        }

        // The cast relies on getMetric returning a MetricEvent, as MobileWeblabMetric does.
        getMetricsFactory().record((MetricEvent) mobileWeblabMetric.getMetric());
    }

    /**
     * Records the metric with high priority on the non-anonymous channel.
     *
     * @param mobileWeblabMetric mobile weblab metric you wish to log
     */
    public static void recordHighPriorityMobileWeblabMetric(IMobileWeblabMetric mobileWeblabMetric) {
        if (mobileWeblabMetric == null) {
            throw new IllegalArgumentException("mobileWeblabMetric cannot be null");
        }

        getMetricsFactory().record((MetricEvent) mobileWeblabMetric.getMetric(), Priority.HIGH, Channel.NON_ANONYMOUS);
    }

    /**
     * Returns the MetricsFactory system service, or the default AndroidMetricsFactoryImpl if the service is absent.
     * The application context is taken from ApplicationContextHolder if not yet set.
     *
     * @return an instance of MetricsFactory
     */
    private static MetricsFactory getMetricsFactory() {
        // This is not synchronized. Concurrent first callers may each assign the context from the
        // same holder.
        if (mApplicationContext == null) {
            mApplicationContext = ApplicationContextHolder.getApplicationContext();
        }

        // The system service may be absent; casting null yields null, which triggers the fallback
        // below.
        MetricsFactory factory = (MetricsFactory) mApplicationContext.getSystemService("com.amazon.client.metrics.api");
        if (factory == null) {
            factory = AndroidMetricsFactoryImpl.getInstance(mApplicationContext);
        }

        return factory;
    }

    /**
     * Creates a PeriodicMetricReporter instance if it doesn't already exist
     *
     * @param weblabClientIdentifier value used in the metric source
     * @return instance of PeriodicMetricReporter
     */
    private static synchronized PeriodicMetricReporter getPeriodicMetricReporter(String weblabClientIdentifier) {
        // The method is synchronized, so only one reporter is ever created and started even with
        // concurrent first calls.
        if (mApplicationContext == null) {
            mApplicationContext = ApplicationContextHolder.getApplicationContext();
        }

        // Create a PeriodicMetricReporter object if we haven't created one yet
        if (mPeriodicMetricReporter == null) {
            // Initialize a periodic metric reporter object and configure it with program and source
            mPeriodicMetricReporter = new PeriodicMetricReporterImpl(
                    getMetricsFactory(),
                    "MobileWeblabAndroidClient",
                    mApplicationContext.getPackageName() + ":" + weblabClientIdentifier);

            // The interval is read once, when the reporter is created; later changes to it do not
            // reschedule reporting.
            int delayInSeconds = PlatformWeblabsGlobalState.getDCMIntervalInSeconds();
            mPeriodicMetricReporter.startRecordingPeriodically(delayInSeconds, TimeUnit.SECONDS);
        }

        return mPeriodicMetricReporter;
    }
}
