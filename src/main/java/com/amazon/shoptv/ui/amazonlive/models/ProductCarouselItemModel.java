package com.amazon.shoptv.ui.amazonlive.models;

import com.amazon.shoptv.tvshoppingservice.model.amazonlive.ProductCarouselItem;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Model class that contains all information for a product carousel item inside the Amazon Live Modal.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
public class ProductCarouselItemModel extends CarouselItemModel implements Serializable {
    /**
     * Asin of the product.
     */
    private final String asin;

    /**
     * The type is always PRODUCT. The asin is final and is not part of the inherited toString.
     */
    public ProductCarouselItemModel(ProductCarouselItem carouselItem) {
        super(carouselItem.getCarouselItemId(), CarouselItemType.PRODUCT.name(), carouselItem.getRevealTime(),
                carouselItem.getRevealText(), carouselItem.getRevealSubtext(),carouselItem.getPercentOff());
        // The asin is taken as given, so it may be null if the source has none.
        asin = carouselItem.getAsin();
    }
}
