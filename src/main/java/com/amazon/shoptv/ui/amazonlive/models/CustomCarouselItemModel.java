package com.amazon.shoptv.ui.amazonlive.models;

import com.amazon.shoptv.tvshoppingservice.model.amazonlive.CustomCarouselItem;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Model class that contains all information for a custom carousel item inside the Amazon Live Modal.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
public class CustomCarouselItemModel extends CarouselItemModel implements Serializable {
    /**
     * List of associated asins if any.
     */
    private List<String> integrationAsins;

    /**
     * Url associated with the action button.
     */
    private String url;

    /**
     * Url of the card image.
     */
    private String imageUrl;

    /**
     * Title for the custom carousel item.
     */
    private String title;

    /**
     * Text in the button for Url.
     */
    private String actionButtonText;

    public CustomCarouselItemModel(CustomCarouselItem carouselItem) {
        super(carouselItem.getCarouselItemId(), CarouselItemType.CUSTOM_TILE_TEMPLATED.name(),
                carouselItem.getRevealTime(), carouselItem.getRevealText(),
                carouselItem.getRevealSubtext(), carouselItem.getPercentOff());

        // These fields count in equals and hashCode along with the parent's fields (callSuper =
        // true). They are left out of the inherited toString, because this class declares no
        // @ToString of its own.
        integrationAsins = carouselItem.getIntegrationAsins();
        url = carouselItem.getUrl();
        imageUrl = carouselItem.getImageUrl();
        title = carouselItem.getTitle();
        actionButtonText = carouselItem.getActionButtonText();
    }
}
