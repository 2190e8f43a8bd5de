/*
 * Pairs one BasicProductInfo with one BasicOfferListing; either may be null, since setting one
 * does not require setting the other.
 */
package com.amazon.mshop.json.model;

@SuppressWarnings("all")
public class SearchResult {

    private BasicProductInfo basicProduct;
    private BasicOfferListing basicOffer;

    public BasicProductInfo getBasicProduct() {
        return basicProduct;
    }

    public void setBasicProduct(BasicProductInfo value) {
        this.basicProduct = value;
    }

    public BasicOfferListing getBasicOffer() {
        return basicOffer;
    }

    public void setBasicOffer(BasicOfferListing value) {
        this.basicOffer = value;
    }

}
