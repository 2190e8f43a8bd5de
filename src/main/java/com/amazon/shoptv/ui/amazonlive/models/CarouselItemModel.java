package com.amazon.shoptv.ui.amazonlive.models;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;

/**
 * Model class that contains all information for a carousel item inside the Amazon Live Modal.
 */
@Getter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
public class CarouselItemModel implements Serializable {
    /**
     * Unique id for the carousel item.
     */
    @NonNull
    protected String carouselItemId;

    /**
     * Type of the carousel item.
     */
    protected String carouselItemType;

    /**
     * Date in which carousel item should be revealed.
     */
    protected Date revealTime;

    /**
     * Text that should be shown when carousel item is revealed.
     */
    protected String revealText;

    /**
     * Description of the carousel item.
     */
    protected String revealSubtext;

    /**
     * Percent off for the carousel item.
     */
    protected Integer percentOff;

    /**
     * Instantiates with defaults values.
     */
    public CarouselItemModel() {
        // The empty id satisfies the @NonNull check, which makes the all-args constructor throw on
        // a null id.
        carouselItemId = "";
        // The type is stored as the enum constant's name, so it compares against CarouselItemType
        // names and not against the enum itself.
        carouselItemType = CarouselItemType.PRODUCT.name();
        // The reveal time defaults to the moment of construction.
        revealTime = new Date();
        revealText = "";
        percentOff = 0;
    }
}
