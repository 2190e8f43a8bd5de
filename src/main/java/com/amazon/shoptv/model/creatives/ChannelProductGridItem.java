/*
 * Grid item for a channel tile that adds a background image URL and row titles to a base
 * ProductGridItem built from an image URL and its sub-items.
 */
package com.amazon.shoptv.model.creatives;

import com.amazon.shoptv.ui.grid.models.ProductGridItem;

import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * Lombok builds equals and hashCode from both added fields together with the parent's result, so
 * two channels differ if either added field differs.
 */
@EqualsAndHashCode(callSuper = true)
public class ChannelProductGridItem extends ProductGridItem {
    private String backgroundImageUrl;
    private List<String> rowTitles;

    public ChannelProductGridItem(String imageUrl, List<ProductGridItem> subItems) {
        super(imageUrl, subItems);
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setRowTitles(List<String> rowTitles) {
        this.rowTitles = rowTitles;
    }

    public List<String> getRowTitles() {
        return rowTitles;
    }
}
