package com.amazon.shoptv.ui.dp.components;

import com.amazon.shoptv.model.Variation;
import com.amazon.shoptv.model.VariationValue;

/**
 * UI state for one variation dimension.
 */
public final class VariationDisplay {

    /**
     * Variation object
     */
    public final Variation mVariation;

    /**
     * The selected variation value
     */
    public VariationValue mSelectedVariationValue;

    /**
     * User selected the value on this variation
     */
    public boolean mUserSelected;

    public VariationDisplay(final Variation variation) {
        this.mVariation = variation;
        // It starts from the model's selected value but is not user-selected, so a preselected
        // value is not treated as the user's choice.
        this.mSelectedVariationValue = variation.mSelectedDimensionValue;
        this.mUserSelected = false;
    }

}
