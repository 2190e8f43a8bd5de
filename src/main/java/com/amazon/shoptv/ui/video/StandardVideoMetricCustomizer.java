/*
 * Attaches a video's descriptive values, fixed at construction, to metrics. getTimeSpanMetric
 * builds a VIDEO_WATCHED time-span metric whose suffix joins origin, type and the caller's suffix
 * with underscores. The two Nexus methods add the same five attributes, and the duration variant
 * may also add a duration metric.
 */
package com.amazon.shoptv.ui.video;

import com.amazon.shoptv.platform.metrics.MetricsUtil;
import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.TimeSpanMetric;
import com.amazon.shoptv.platform.metrics.TimeSpanMetricType;
import com.amazon.shoptv.util.StringUtils;

import lombok.AllArgsConstructor;

/**
 * Lombok generates a constructor taking the five fields in declaration order (ref marker, asin,
 * origin, type, name), so callers must pass them in that order.
 */
@AllArgsConstructor
public class StandardVideoMetricCustomizer implements VideoMetricCustomizer {
    private final String mRefMarker;
    private final String mAsin;
    private final String mVideoOrigin;
    private final String mVideoType;
    private final String mVideoName;

    public TimeSpanMetric getTimeSpanMetric(long timetSpan, String standardsuffix) {
        TimeSpanMetric timeSpanMetric = new TimeSpanMetric(TimeSpanMetricType.VIDEO_WATCHED, timetSpan);
        timeSpanMetric.setSuffix(MetricsUtil.removePrefixFromMetricSuffix("_", StringUtils.concatenateWithSeparator("_", mVideoOrigin, mVideoType, standardsuffix)));
        return timeSpanMetric;
    }

    @Override
    public void updateNexusDurationMetric(final NexusMetric nexusMetric, final long operationTime, final long videoDuration) {
        updateNexusMetric(nexusMetric);
        // A duration of 0 or below adds no duration metric; operationTime is never read.
        if (videoDuration > 0L) {
            nexusMetric.addMetric("VideoDurationMilliseconds", (double) videoDuration);
        }
    }

    @Override
    public void updateNexusMetric(NexusMetric nexusMetric) {
        nexusMetric.addAttributeIfNotNull("Origin", mVideoOrigin);
        nexusMetric.addAttributeIfNotNull("VideoType", mVideoType);
        nexusMetric.addAttributeIfNotNull("Name", mVideoName);
        nexusMetric.addAttributeIfNotNull("asin", mAsin);
        nexusMetric.addAttributeIfNotNull("refMarker", mRefMarker);
    }
}
