// Stand-in for the device metrics client API (outside code, not served): records each tracked event that holds data
// through its factory once a period, then starts it afresh.
package com.amazon.client.metrics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PeriodicMetricReporterImpl implements PeriodicMetricReporter {
    private final MetricsFactory mFactory;
    private final List<MetricEvent> mTracked = new ArrayList<>();
    private ScheduledExecutorService mScheduler;

    public PeriodicMetricReporterImpl(MetricsFactory factory, String program, String source) {
        mFactory = factory;
    }

    @Override
    public synchronized MetricEvent createTrackedMetricEvent(String program, String source) {
        MetricEvent event = mFactory.createMetricEvent(program, source);
        mTracked.add(event);
        return event;
    }

    @Override
    public synchronized void startRecordingPeriodically(long period, TimeUnit unit) {
        if (mScheduler != null) {
            return;
        }
        mScheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "PeriodicMetricReporter");
            t.setDaemon(true);
            return t;
        });
        mScheduler.scheduleAtFixedRate(this::recordTracked, period, period, unit);
    }

    private synchronized void recordTracked() {
        for (MetricEvent event : mTracked) {
            synchronized (event) {
                if (!event.getAsDataPoints().isEmpty()) {
                    mFactory.record(event);
                    event.clear();
                }
            }
        }
    }
}
