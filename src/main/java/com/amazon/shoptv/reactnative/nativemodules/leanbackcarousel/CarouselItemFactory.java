/*
 * Builds carousel cards from JSON sent by the React side. getItem reads the type field, maps it to
 * an ItemType, and builds a product, image or video card from the matching string fields. Any
 * other type gets a placeholder grid item.
 */
package com.amazon.shoptv.reactnative.nativemodules.leanbackcarousel;

import com.amazon.shoptv.platform.metrics.LatencyMetricType;
import com.amazon.shoptv.reactnative.Utils;
import com.amazon.shoptv.ui.carousel.Cards.AbstractCarouselItem;
import com.amazon.shoptv.ui.carousel.Cards.ImageCarouselItem;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;
import com.amazon.shoptv.ui.carousel.Cards.VideoCarouselItem;
import com.amazon.shoptv.ui.grid.models.ProductGridItem;
import com.google.gson.JsonObject;

public class CarouselItemFactory extends AbstractCarouselItemFactory {

    private static final String TYPE = "type";
    private static final String ASIN = "asin";
    private static final String IMAGE_URL = "imageUrl";
    private static final String BADGE_URL = "badgeUrl";
    private static final String LIST_PRICE = "listPrice";
    private static final String PRICE = "price";
    private static final String VIDEO_URL = "videoUrl";
    private static final String INDEX = "index";

    @Override
    public AbstractCarouselItem getItem(JsonObject itemJson) {
        ItemType type = getType(itemJson);

        switch (type) {
            case PRODUCT:
                MiniProductCarouselItem miniProductCarouselItem = createProductItem(itemJson);

                // The index field is read as a string and parsed. "3" gives carousel position 3, a
                // null index gives 0, and a non-numeric value throws NumberFormatException.
                String index = Utils.getAsStringOrNull(itemJson, INDEX);
                miniProductCarouselItem.setCarouselPosition(index != null ? Integer.parseInt(index) : 0);
                return miniProductCarouselItem;
            case IMAGE:
                return new ImageCarouselItem(
                        Utils.getAsStringOrNull(itemJson, IMAGE_URL),
                        Utils.getAsStringOrNull(itemJson, ASIN)
                );

            case VIDEO:
                return new VideoCarouselItem(
                        Utils.getAsStringOrNull(itemJson, IMAGE_URL),
                        Utils.getAsStringOrNull(itemJson, ASIN),
                        Utils.getAsStringOrNull(itemJson, VIDEO_URL),
                        LatencyMetricType.REACT_VIDEO_CARD);

            // An UNKNOWN type produces an empty ProductGridItem instead of throwing.
            default:
                return new ProductGridItem("", (String) null);
        }

    }

    private ItemType getType(JsonObject itemJson) {
        try {
            // Enum.valueOf throws NullPointerException for a null name and
            // IllegalArgumentException for an unmatched one, and both become UNKNOWN. Matching is
            // case-sensitive, so "VIDEO" works and "video" does not.
            return ItemType.valueOf(Utils.getAsStringOrNull(itemJson, TYPE));
        } catch (IllegalArgumentException | NullPointerException e) {
            return ItemType.UNKNOWN;
        }

    }

    /**
     * getItem replaces the zero carousel position passed here through setCarouselPosition. The
     * other fixed arguments stay as set.
     */
    private MiniProductCarouselItem createProductItem(JsonObject json) {
        return new MiniProductCarouselItem(
                Utils.getAsStringOrNull(json, ASIN),
                Utils.getAsStringOrNull(json, IMAGE_URL),
                Utils.getAsStringOrNull(json, BADGE_URL),
                Utils.getAsStringOrNull(json, LIST_PRICE),
                Utils.getAsStringOrNull(json, PRICE),
                null, //partnerType
                0, // carouselPosition
                0.0f, // pageMeasuredPosition
                "", // menuType
                ""); // menuValue
    }
}
