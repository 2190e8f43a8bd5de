/*
 * Offer holder with getters only and no constructor or setter that assigns a field, so each field
 * stays at its Java default (null, or false for priceViolatesMap) unless filled from outside this
 * class.
 */
package com.amazon.mshop.json.model;

import java.util.Vector;

/**
 * Offer summary of a product: offer id, price, availability and badge.
 */
public class BasicOfferListing {
    private String offerId;
    /**
     * The price is kept as a string, so nothing here parses it, does arithmetic on it or handles
     * currency.
     */
    private String price;
    private Vector<HyperText> availabilityMessages;
    /**
     * Primitive, so an absent value reads as false rather than null.
     */
    private boolean priceViolatesMap;
    private PricePerUnit pricePerUnit;
    private AvaliabilityCondition availabilityCondition;
    private BadgeInfo badgeInfo;

    public String getOfferId() {
        return offerId;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the stored Vector itself, so a caller's changes to it change this listing.
     */
    public Vector<HyperText> getAvailabilityMessages() {
        return availabilityMessages;
    }

    public boolean getPriceViolatesMap() {
        return priceViolatesMap;
    }

    public PricePerUnit getPricePerUnit() {
        return pricePerUnit;
    }

    public AvaliabilityCondition getAvailabilityCondition() {
        return availabilityCondition;
    }

    public BadgeInfo getBadgeInfo() {
        return badgeInfo;
    }
}
