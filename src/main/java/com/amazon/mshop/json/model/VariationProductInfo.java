package com.amazon.mshop.json.model;

import java.util.Vector;

/**
 * A variation child: its ASIN, offer and the index of its value in each dimension.
 */
public class VariationProductInfo {
    private String asin;
    private BasicOfferListing basicOffer;
    private Vector<Integer> variationAttributes;

    public String getAsin() {
        return asin;
    }

    public void setAsin(String value) {
        this.asin = value;
    }

    public BasicOfferListing getBasicOffer() {
        return basicOffer;
    }

    public void setBasicOffer(BasicOfferListing value) {
        this.basicOffer = value;
    }

    public Vector<Integer> getVariationAttributes() {
        return variationAttributes;
    }

    public void setVariationAttributes(Vector<Integer> value) {
        this.variationAttributes = value;
    }
}
