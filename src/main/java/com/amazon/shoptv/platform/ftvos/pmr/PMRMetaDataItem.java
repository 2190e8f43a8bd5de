/*
 * A product grid item that also keeps a PMR type, fixed at construction, and a hero image URL that
 * Lombok's @Setter lets callers set.
 */
package com.amazon.shoptv.platform.ftvos.pmr;

import com.amazon.shoptv.ui.grid.models.ProductGridItem;

import lombok.Setter;

public class PMRMetaDataItem extends ProductGridItem {

    @Setter
    private String mHeroImageUrl;
    private PMRMetaDataItem.Type mPMRType;

    public enum Type {
        BROWSING_HISTORY,
        INTENT,
        RECOMMENDATION
    }

    public PMRMetaDataItem(String asin, String title, PMRMetaDataItem.Type type) {
        super(asin, title);
        mPMRType = type;
    }
}
