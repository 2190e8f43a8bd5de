/*
 * Mutable request for one product by ASIN, carrying a click-stream origin, a maximum image
 * dimension, counts of offer listings and reviews, and a variation-child flag, each with a plain
 * getter and setter.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceRequest;

/**
 * Request of the product operation.
 */
public class ProductRequest implements ServiceRequest {
    private String asin;
    private String clickStreamOrigin;
    /**
     * The three ints default to 0 when unset, and no setter checks their range, so negative values
     * pass through unchanged.
     */
    private int maxImageDimension;
    private int offerListingsCount;
    private int reviewsCount;
    /**
     * Primitive boolean, read through isVariationChild, and false unless it is set.
     */
    private boolean variationChild;

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value) {
        this.asin = value;
    }

    public String getClickStreamOrigin() {
        return clickStreamOrigin;
    }

    public void setClickStreamOrigin(String value) {
        this.clickStreamOrigin = value;
    }

    public int getMaxImageDimension() {
        return maxImageDimension;
    }

    public void setMaxImageDimension(int value) {
        this.maxImageDimension = value;
    }

    public int getOfferListingsCount() {
        return offerListingsCount;
    }

    public void setOfferListingsCount(int value) {
        this.offerListingsCount = value;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(int value) {
        this.reviewsCount = value;
    }

    public boolean isVariationChild() {
        return variationChild;
    }

    public void setVariationChild(boolean value) {
        this.variationChild = value;
    }
}
