package com.amazon.shoptv.platform.metrics.latency;

import com.amazon.shoptv.ui.carousel.Cards.AbstractCarouselItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds latency components from the leading items of a carousel list.
 */
public class PageLoadLatencyMetricsHelper {
    /**
     * Helper method to generates {@link PageLoadLatencyComponent}'s given a carousel containing {@link AbstractCarouselItem}
     * Iterates through list and creates a component for each carousel item with its ASIN and position,
     * tagged with componentTag.
     * <p>
     * This iteration will stop at the default threshold of 4 items.
     *
     * @param componentTag tag components in list by
     * @param carouselItems carousel item list to pull asin and position from
     * @return list containing carousel components, or null if the list is null or empty.
     */
    public static <I extends AbstractCarouselItem> List<PageLoadLatencyComponent> generateCarouselComponents(final String componentTag,
                                                                                                             final List<I> carouselItems) {
        // By default only the first 4 items are tracked.
        return generateCarouselComponents(componentTag, carouselItems, 4);
    }

    /**
     * Helper method to generates {@link PageLoadLatencyComponent}'s given a carousel containing {@link AbstractCarouselItem}
     * Iterates through list and creates a component for each carousel item with its ASIN and position,
     * tagged with componentTag.
     * <p>
     * This iteration will stop at the input threshold.
     *
     * @param componentTag tag components in list by
     * @param carouselItems carousel item list to pull asin and position from
     * @param maxThreshold number of carousel elements to track
     * @return list containing carousel components, or null if the list is null or empty.
     */
    public static <I extends AbstractCarouselItem> List<PageLoadLatencyComponent> generateCarouselComponents(final String componentTag,
                                                                                                             final List<I> carouselItems,
                                                                                                             final int maxThreshold) {
        List<PageLoadLatencyComponent> pageLoadLatencyComponents = new ArrayList<>();
        // Returns null rather than an empty list for null or empty input.
        // PageLoadMetricsController.addComponents ignores both.
        if (carouselItems == null || carouselItems.isEmpty()) {
            return null;
        }
        // Caps the count at the list size. For example, 10 items with threshold 4 yield the
        // components for items 0 to 3. A threshold of zero or less yields an empty, non-null list.
        for (int i = 0; i < Math.min(carouselItems.size(), maxThreshold); i++) {
            pageLoadLatencyComponents.add(new PageLoadLatencyComponent(componentTag, carouselItems.get(i).getAsin(), carouselItems.get(i).getCarouselPosition()));
        }
        return pageLoadLatencyComponents;
    }
}
