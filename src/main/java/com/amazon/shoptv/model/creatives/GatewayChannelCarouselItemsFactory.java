/*
 * Builds channel carousel tiles from creatives, each tile holding the channel's products as
 * sub-items laid out six columns wide. A creative yields a tile only when it has a thumbnail image
 * and an ASIN list containing a comma. create drops creatives that yield null and numbers only the
 * tiles it keeps.
 */
package com.amazon.shoptv.model.creatives;

import com.amazon.shoptv.tvshoppingservice.model.creatives.Creative;
import com.amazon.shoptv.ui.grid.models.ProductGridItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class GatewayChannelCarouselItemsFactory {
    /**
     * Creates a list of ProductGridItem objects based on Creative list.
     *
     * @param creatives The Creative list to create ProductGridItem objects from.
     * @return A list of ProductGridItem objects.
     */
    public static List<ProductGridItem> create(final List<Creative> creatives) {
        List<ProductGridItem> items = new ArrayList<>();

        // Expects a non-null list; each creative's details map is read without a null check.
        for (final Creative creative : creatives) {
            // items.size() is read before the add, so a dropped creative leaves no gap: three kept
            // tiles get positions 0, 1 and 2.
            ChannelProductGridItem item = createCarouselItem(creative.getCreativeDetails(), items.size());
            if (item != null) {
                items.add(item);
            }
        }

        return items;
    }

    private static ChannelProductGridItem createCarouselItem(final Map<String, String> channelFields, final int carousalPosition) {
        final String primaryLabel = channelFields.get("channelTitle");
        final String imageUrl = channelFields.get("channelImageThumbnail");
        final String channelAsins = channelFields.get("channelASINS");
        final String backgroundImageUrl = channelFields.get("channelImageBackground");
        final String channelDescription = channelFields.get("channelDescription");
        final List<String> rowTitles = new ArrayList<>();
        // Every key containing channelCarouselTitleRow adds its value, in the map's own iteration
        // order, which is not sorted here.
        channelFields.entrySet()
                .stream()
                .filter(field -> field.getKey().contains("channelCarouselTitleRow"))
                .forEach(rowTitle -> rowTitles.add(rowTitle.getValue()));
        ChannelProductGridItem item = null;

        if (imageUrl != null && channelAsins != null) {
            final String asinList = channelAsins.replaceAll("\\s+", "");

            // A single ASIN with no comma yields no tile, while "A1, A2" becomes "A1,A2" and gives
            // two sub-items.
            if (asinList.contains(",")) {
                List<String> asins = Arrays.asList(asinList.split(","));
                List<ProductGridItem> subItems = new ArrayList<>(asins.size());

                for (String asin : asins) {
                    // Each sub-item is built from its ASIN and an empty string.
                    subItems.add(new ProductGridItem(asin, ""));
                }

                item = new ChannelProductGridItem(imageUrl, subItems);
                item.setType(ProductGridItem.Type.CHANNEL);
                item.setNumColumns(6);
                item.setCarouselPosition(carousalPosition);
                item.setPrimaryTag(primaryLabel);
                item.setSecondaryTag(channelDescription);
                item.setBackgroundImageUrl(backgroundImageUrl);
                item.setRowTitles(rowTitles);
            }
        }
        return item;
    }
}
