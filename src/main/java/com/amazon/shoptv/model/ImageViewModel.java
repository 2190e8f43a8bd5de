/*
 * Pairs an image URL with a page-load latency component; instances are created through the
 * Lombok-generated builder.
 */
package com.amazon.shoptv.model;

import com.amazon.shoptv.platform.metrics.latency.PageLoadLatencyComponent;

import lombok.Builder;

@Builder
public class ImageViewModel {
    public String imageUrl;
    public PageLoadLatencyComponent pageLoadLatencyComponent;
}
