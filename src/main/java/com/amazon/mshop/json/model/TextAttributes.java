/*
 * Gathers how a piece of text is drawn: a Size, a Style, a colour, an optional link and a
 * truncation flag.
 */
package com.amazon.mshop.json.model;

@SuppressWarnings("all")
public class TextAttributes {

    private Size size;
    private Style style;
    /**
     * Boxed, so null means no colour was set, not a colour whose value is 0.
     */
    private Integer color;
    private String linkUrl;
    /**
     * Null when unset, so callers must choose their own default before unboxing it.
     */
    private Boolean allowTruncation;

    public Size getSize() {
        return size;
    }

    public void setSize(Size value) {
        this.size = value;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style value) {
        this.style = value;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer value) {
        this.color = value;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String value) {
        this.linkUrl = value;
    }

    public Boolean getAllowTruncation() {
        return allowTruncation;
    }

    public void setAllowTruncation(Boolean value) {
        this.allowTruncation = value;
    }

}
