package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import java.util.Date;

import lombok.Getter;

/**
 * Lombok skips generating getRevealTime because it is written out here.
 */
@Getter
public abstract class CarouselItem {
    protected String carouselItemId;
    protected String carouselItemType;
    protected Date revealTime;
    protected String revealText;
    protected String revealSubtext;
    protected Integer percentOff;

    /**
     * A null revealTime stays null, so callers must check before use.
     */
    public Date getRevealTime() {
        // Since java.util.Date objects are mutable, defensive
        // copies are created in getters
        return this.revealTime != null ? new Date(this.revealTime.getTime()) : null;
    }

}
