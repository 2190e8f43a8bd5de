package com.amazon.mshop.json.model;

/**
 * An item of a list: a product (basic product and offer) or a free item with title, url and image.
 */
public class ListItem {
    private String listItemId;
    private BasicProductInfo basicProduct;
    private BasicOfferListing basicOffer;
    private String title;
    private String productUrl;
    private String imageUrl;
    private String siteDomain;

    public String getListItemId() {
        return listItemId;
    }

    public BasicProductInfo getBasicProduct() {
        return basicProduct;
    }

    public BasicOfferListing getBasicOffer() {
        return basicOffer;
    }

    public String getTitle() {
        return title;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSiteDomain() {
        return siteDomain;
    }
}
