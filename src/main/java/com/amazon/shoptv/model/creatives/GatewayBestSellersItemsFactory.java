/*
 * Turns best-seller creatives into grid items, one per creative that has both a banner image and
 * at least one recommendation widget id. create walks the list and drops every creative that
 * yields null, so the result may be shorter than the input. A null or empty input gives an empty
 * list, never null.
 */
package com.amazon.shoptv.model.creatives;

import com.amazon.shoptv.tvshoppingservice.model.creatives.Creative;
import com.amazon.shoptv.ui.grid.models.ProductGridItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Factory methods to create ProductGridItem objects.
 */
public class GatewayBestSellersItemsFactory {
    /**
     * Creates a list of ProductGridItem objects based on Creative list.
     *
     * @param pCreatives The Creative list to create ProductGridItem objects from.
     * @return A list of ProductGridItem objects.
     */
    public static List<ProductGridItem> create(final List<Creative> pCreatives) {
        List<ProductGridItem> items = new ArrayList<>();

        // Returning the fresh empty list keeps callers free of null checks.
        if (pCreatives == null || pCreatives.isEmpty()) {
            return items;
        }

        for (final Creative creative : pCreatives) {
            ProductGridItem item = createProductGridItem(creative.getCreativeDetails());
            if (item != null) {
                items.add(item);
            }
        }

        return items;
    }

    /**
     * Returns null when the details map is missing, no widget id can be found, or the banner image
     * is blank.
     */
    private static ProductGridItem createProductGridItem(final Map<String, String> pCreativesList) {
        if (pCreativesList == null) {
            return null;
        }

        ProductGridItem productGridItem = null;

        final String imageUrl = pCreativesList.get("bannerImageUrl");
        // Null or blank widget text becomes empty, and all whitespace is stripped, so " a, b "
        // becomes "a,b".
        final String recommendationWidgets = StringUtils.defaultIfBlank(pCreativesList.get("recommendationWidgets"), "")
                .replaceAll("\\s+", "");
        if (StringUtils.isBlank(recommendationWidgets)) {
            return null;
        }

        final List<String> recommendationWidgetIds = Arrays.asList(recommendationWidgets.split(","));

        // Text made only of commas, such as ",,", splits to an empty array, which this check
        // catches.
        if (recommendationWidgetIds.isEmpty()) {
            return null;
        }

        // Only the first id is used; for "w1,w2" the item is built from w1 and the banner image
        // URL.
        final String widgetsId = recommendationWidgetIds.get(0);
        // A blank banner image leaves the item null even when widget ids exist.
        if (StringUtils.isNotBlank(imageUrl)) {
            productGridItem = new ProductGridItem(widgetsId, imageUrl);
        }

        return productGridItem;
    }
}
