/*
 * Adapter that writes weblab timers, counters and error messages onto a single MetricEvent, which
 * callers fetch through getMetric in order to record it.
 */
package com.amazon.weblab.mobile.metrics;

import com.amazon.client.metrics.MetricEvent;

/**
 * Implementation of IMobileWeblabMetric backed by a MetricEvent.
 */
public class MobileWeblabMetric implements IMobileWeblabMetric {

    private MetricEvent mMetricEvent;

    /**
     * Rejects a null event, so no later method has to check for one.
     */
    public MobileWeblabMetric(MetricEvent metricEvent) {

        if (metricEvent == null) {
            throw new IllegalArgumentException("metricEvent cannot be null");
        }

        this.mMetricEvent = metricEvent;
    }

    @Override
    public void logTime(String timeMetricName, double timeInMillis) {
        mMetricEvent.addTimer(timeMetricName, timeInMillis);
    }

    @Override
    public void log(String counterMetricName, int counterValue) {
        mMetricEvent.addCounter(counterMetricName, counterValue);
    }

    @Override
    public void increment(String counterMetricName, double incrementValue) {
        mMetricEvent.incrementCounter(counterMetricName, incrementValue);
    }

    /**
     * Writes the counter, then attaches the message as the "ErrorMessage" string. A null message
     * becomes the text "null", and a 450-character message keeps only its first 400 characters.
     */
    @Override
    public void logError(String counterMetricName, String errorMessage, int counterValue) {
        // log a counter metric
        mMetricEvent.addCounter(counterMetricName, counterValue);

        // attach additional error information via a 'ErrorMessage' string attribute. The size of the string is limited to 400 characters.
        if (errorMessage == null) {
            errorMessage = "null";
        }

        if (errorMessage.length() > 400) {
            errorMessage = errorMessage.substring(0, 400);
        }

        mMetricEvent.addString("ErrorMessage", errorMessage);
    }

    /**
     * Returns the wrapped event itself, so values added after this call still land on it.
     */
    @Override
    public MetricEvent getMetric() {
        return mMetricEvent;
    }
}
