/*
 * Holds one variation child's data: its asin, per-dimension attribute indexes, list price, badge
 * and basic offer, with read-only getters.
 */
package com.amazon.shoptv.model;

import java.util.List;

public class VariationProductInfo {

    private String mAsin;

    /**
     * One index per dimension, in dimension order, into that dimension's value list.
     */
    private List<Integer> mVariationAttributes;

    private Badge mBadge;

    private String mListPrice;

    /**
     * The constructor never sets this, so it starts null.
     */
    private Offer mBasicOffer;

    /**
     * The attributes list is stored as given, not copied.
     */
    public VariationProductInfo(final String asin, final List<Integer> variationAttributes,
            final String listPrice, final Badge badge) {
        mAsin = asin;
        mVariationAttributes = variationAttributes;
        mListPrice = listPrice;
        mBadge = badge;
    }

    public String getAsin() {
        return mAsin;
    }

    public List<Integer> getVariationAttributes() {
        return mVariationAttributes;
    }

    public String getListPrice() {
        return mListPrice;
    }

    public Offer getBasicOffer() {
        return mBasicOffer;
    }

    public Badge getBadge() {
        return mBadge;
    }
}
