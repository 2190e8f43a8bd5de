/*
 * Holds a highlighted segment item id and carousel items, read through getters.
 */
package com.amazon.shoptv.ui.amazonlive.models;

import java.util.List;

import lombok.Getter;

@Getter
public class AmazonLiveMetadata {
    String highlightedSegmentItemId;
    List<MetadataCarouselItem> carousel;
}
