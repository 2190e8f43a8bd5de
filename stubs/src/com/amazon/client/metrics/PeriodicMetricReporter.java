// Stand-in for the device metrics client API (outside code, not served): records its tracked events at a fixed rate.
package com.amazon.client.metrics;

import java.util.concurrent.TimeUnit;

public interface PeriodicMetricReporter {
    MetricEvent createTrackedMetricEvent(String program, String source);

    void startRecordingPeriodically(long period, TimeUnit unit);
}
