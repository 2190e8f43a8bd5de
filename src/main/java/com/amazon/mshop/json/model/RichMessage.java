/*
 * Groups a sequence of HyperText messages with an optional image, its link and two colour values;
 * all five fields are set and read separately, with no checks.
 */
package com.amazon.mshop.json.model;

import java.util.Vector;

@SuppressWarnings("all")
public class RichMessage {

    /**
     * Vector synchronizes each call, but the setter keeps the caller's instance, so changes the
     * caller makes later show up here.
     */
    private Vector<HyperText> messages;
    private String imageUrl;
    private UniversalLink imageLink;
    /**
     * Both colours are boxed Integers, so null means unset rather than a colour whose value is 0.
     */
    private Integer backgroundColor;
    private Integer borderColor;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String value) {
        this.imageUrl = value;
    }

    public Vector<HyperText> getMessages() {
        return messages;
    }

    public void setMessages(Vector<HyperText> value) {
        this.messages = value;
    }

    public UniversalLink getImageLink() {
        return imageLink;
    }

    public void setImageLink(UniversalLink value) {
        this.imageLink = value;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Integer value) {
        this.backgroundColor = value;
    }

    public Integer getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(Integer value) {
        this.borderColor = value;
    }

}
