/*
 * Image carousel item that also carries a video URL and a latency metric type. Both are final and
 * set once in the constructor, and Lombok's @Getter generates their getters.
 */
package com.amazon.shoptv.ui.carousel.Cards;

import com.amazon.shoptv.platform.metrics.LatencyMetricType;

import lombok.Getter;

@Getter
public class VideoCarouselItem extends ImageCarouselItem {
    private final String mVideoUrl;
    private final LatencyMetricType mLatencyMetricType;

    public VideoCarouselItem(final String imageUrl, final String text, final String videoUrl, LatencyMetricType latencyMetricType) {
        super(imageUrl, text);
        mVideoUrl = videoUrl;
        mLatencyMetricType = latencyMetricType;
    }
}
