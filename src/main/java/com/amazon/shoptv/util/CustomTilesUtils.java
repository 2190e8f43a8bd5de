/*
 * Filters carousel item lists in place, driven by a static flag that setRemoveCustomTiles sets and
 * removeCustomTiles reads; while the flag is false, lists pass through unchanged.
 */
package com.amazon.shoptv.util;

import com.amazon.shoptv.ui.amazonlive.models.CarouselItemModel;
import com.amazon.shoptv.ui.amazonlive.models.CustomCarouselItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes custom tiles from carousel rows when enabled.
 */
public class CustomTilesUtils {
    /* Private flag that determines if we're going to remove custom tiles or not. Off by default. */
    private static boolean isRemoveCustomTiles;

    public static void removeCustomTiles(List<CarouselItemModel> itemsList) {
        if (isRemoveCustomTiles) {
            // Matches are gathered first and removed afterwards, because removing while iterating
            // the same list would throw ConcurrentModificationException.
            List<CarouselItemModel> tilesToRemove = new ArrayList<>();
            for (CarouselItemModel item : itemsList) {
                if ("CUSTOM_TILE_TEMPLATED".equals(item.getCarouselItemType())) {
                    // The cast assumes every item with this type string is a
                    // CustomCarouselItemModel; any other class would throw ClassCastException.
                    CustomCarouselItemModel currCustomItem = (CustomCarouselItemModel) item;
                    if (!isCustomTileRevealDeal(currCustomItem)) {
                        tilesToRemove.add(item);
                    }
                }
            }
            itemsList.removeAll(tilesToRemove);
        }
    }

    private static boolean isCustomTileRevealDeal(CustomCarouselItemModel currItem) {
        // A tile counts as a reveal deal, and is kept, when its reveal text is non-null and
        // non-empty.
        if(StringUtils.isNotNullNotEmpty(currItem.getRevealText())
                || StringUtils.isNotNullNotEmpty(currItem.getRevealText())) {
            return true;
        }
        return false;
    }

    /**
     * Set Remove Custom Tiles Flag
     */
    public static void setRemoveCustomTiles(boolean isRemoveCustomTilesFromConfig) {
        isRemoveCustomTiles = isRemoveCustomTilesFromConfig;
    }

}
