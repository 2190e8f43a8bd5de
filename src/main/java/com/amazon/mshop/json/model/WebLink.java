/*
 * Mutable holder for one link, with a name, an image URL and a target URL as Strings; there are no
 * checks, so any of them may be null.
 */
package com.amazon.mshop.json.model;

public class WebLink {

    private String name;

    private String imageUrl;

    private String linkUrl;


    public String getName() {
        return name;
    }


    public void setName(String value) {
        name = value;
    }


    public String getLinkUrl() {
        return linkUrl;
    }


    public void setLinkUrl(String value) {
        linkUrl = value;
    }


    public String getImageUrl() {
        return imageUrl;
    }


    public void setImageUrl(String value) {
        imageUrl = value;
    }
}
