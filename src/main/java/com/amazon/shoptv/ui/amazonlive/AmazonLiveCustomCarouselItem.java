/*
 * Holds the data for a carousel tile of the custom templated type. The shared tile fields go to
 * the abstract base class, and this class keeps the item id, the integration ASIN list, the
 * webview URL, the title and the action button text. Lombok generates the getters and an equality
 * check that also compares the base class fields.
 */
package com.amazon.shoptv.ui.amazonlive;

import com.amazon.shoptv.ui.amazonlive.models.CarouselItemType;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Model used to represent a custom-templated carousel item.
 */
@Getter
@EqualsAndHashCode(callSuper = true)
public class AmazonLiveCustomCarouselItem extends AbstractAmazonLiveCarouselItem {

    private String mCarouselItemId;
    private List<String> mIntegrationAsins;
    private String mUrl;
    private String mTitle;
    private String mActionButtonText;

    /**
     * Creates a custom-templated carousel item.
     *
     * @param carouselItemId - id of the carouselItem.
     * @param integrationAsins - List of integration asins.
     * @param url - the webview url.
     */
    public AmazonLiveCustomCarouselItem(String id,
                                        String carouselItemId,
                                        List<String> integrationAsins,
                                        String url,
                                        String title,
                                        String actionButtonText,
                                        long dealRevealTime,
                                        String imageUrl,
                                        String deepLink,
                                        int position) {
        // The type string is always the CUSTOM_TILE_TEMPLATED enum name, so callers cannot choose
        // another type. carouselItemId is passed to the base and is also kept here in
        // mCarouselItemId.
        super(id, carouselItemId, dealRevealTime, imageUrl, deepLink, position,
                CarouselItemType.CUSTOM_TILE_TEMPLATED.name());
        mCarouselItemId = carouselItemId;
        // The list reference is stored as given, so later changes the caller makes to that list
        // show through getIntegrationAsins.
        mIntegrationAsins = integrationAsins;
        mUrl = url;
        mTitle = title;
        mActionButtonText = actionButtonText;
    }
}
