package com.amazon.shoptv.ui.dp.components;

import com.amazon.shoptv.model.Badge;
import com.amazon.shoptv.model.VariationValue;

/**
 * UI state for one value in a dimension list. ASIN, badge and price are set only when a matching
 * child product is found; otherwise they stay null.
 */
public final class VariationValueDisplay {

    /**
     * Variation Value object
     */
    public final VariationValue mVariationValue;

    /**
     * Variation value selected flag
     */
    public boolean mSelected;

    /**
     * Variation value focused flag
     */
    public boolean mFocused;

    /**
     * Dimension name belonging to the Variation value
     */
    final String mDimensionName;

    /**
     * This field will indicate if we should show the real price and availability from some
     * dimension selected
     */
    boolean mShowPriceAndAvailability;

    /**
     * The real price of the child product matching this variation value
     */
    public String mRealPrice;

    /**
     * Badge to be shown in the dimension value displayed
     */
    Badge mBadge;

    /**
     * ASIN of the child product matching this variation value
     */
    public String mAsin;

    /**
     * mFocused and mShowPriceAndAvailability start false; the helper or caller sets them
     * afterwards.
     */
    public VariationValueDisplay(final VariationValue variationValue, final boolean selected,
            final String dimensionName) {
        this.mVariationValue = variationValue;
        this.mSelected = selected;
        this.mDimensionName = dimensionName;
    }

}
