/*
 * Carries a small item record, an ASIN and one image URL, both null until set, with plain
 * accessors.
 */
package com.amazon.mshop.json.model;

public class MinimalItem {

    private String asin;
    private String imageUrl;

    public String getAsin() {
        return asin;
    }

    public void setAsin(String asin) {
        this.asin = asin;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
