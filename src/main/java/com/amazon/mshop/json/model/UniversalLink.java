/*
 * Holds a uri string and a url string side by side; nothing here chooses between them or checks
 * either one.
 */
package com.amazon.mshop.json.model;

@SuppressWarnings("all")
public class UniversalLink {

    private String uri;
    private String url;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
    }

}
