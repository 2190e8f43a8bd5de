package com.amazon.shoptv.ui.video;

import com.amazon.shoptv.platform.metrics.NexusMetric;
import com.amazon.shoptv.platform.metrics.TimeSpanMetric;

import java.io.Serializable;

/**
 * Implementations are Serializable, so every field they keep must be serializable too, or
 * serialization fails at runtime. StandardVideoMetricCustomizer keeps only Strings.
 */
public interface VideoMetricCustomizer extends Serializable {
    /**
     * Get the time span metric for the watched video
     * @param timeSpan              timespan of the metric
     * @param defaultSuffix         default suffix of the metric
     * @return the time span metric
     */
    TimeSpanMetric getTimeSpanMetric(long timeSpan, String defaultSuffix);

    /**
     * Add the NexusMetric attributes and the video duration metric
     * @param nexusMetric           the NexusMetric
     * @param videoPlaybackTime     time the player has been playing the video
     * @param videoDuration         duration of the whole video
     */
    void updateNexusDurationMetric(final NexusMetric nexusMetric, final long videoPlaybackTime, final long videoDuration);

    /**
     * Add the NexusMetric attributes describing the video
     * @param nexusMetric           the NexusMetric
     */
    void updateNexusMetric(NexusMetric nexusMetric);
}
