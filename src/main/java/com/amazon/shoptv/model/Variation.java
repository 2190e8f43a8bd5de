package com.amazon.shoptv.model;

import java.util.List;

import lombok.Getter;

/**
 * Variation for a product.
 */
public final class Variation {

    /** Dimension name. */
    @Getter
    public final String mDimensionName;

    /** Symbolic dimension name. */
    @Getter
    public final String mDimensionSymbolicName;

    /** Dimension values. */
    @Getter
    public final List<VariationValue> mDimensionValues;

    /** Selected dimension values. */
    @Getter
    public VariationValue mSelectedDimensionValue;

    /**
     * If this variation is a pre-selected one.
     **/
    public final boolean mIsPreSelect;

    /**
     * Constructor to create an instance of Variation.
     *
     * @param dimensionName Name for dimension.
     * @param dimensionSymbolicName Symbolic other dimension name.
     * @param dimensionValues List of dimension values.
     * @param isPreSelect Whether this variation is pre-selected.
     */
    public Variation(final String dimensionName,
            final String dimensionSymbolicName,
            final List<VariationValue> dimensionValues,
            final boolean isPreSelect) {

        this.mDimensionName = dimensionName;
        this.mDimensionSymbolicName = dimensionSymbolicName;
        // The list is stored by reference. VariationChildProduct picks values from it by position,
        // so its order must match the indices the service sends.
        this.mDimensionValues = dimensionValues;
        this.mIsPreSelect = isPreSelect;
    }

    /**
     * Note: the clone is a shallow copy.
     *
     * @return a shallow copy of the original Variation.
     */
    @Override
    public Variation clone() {
        // The copy shares mDimensionValues with the original, so changes to that list show in
        // both. Only mSelectedDimensionValue can diverge: reassigning it on the copy leaves the
        // original's selection unchanged.
        Variation copiedVar
            = new Variation(mDimensionName, mDimensionSymbolicName, mDimensionValues, mIsPreSelect);
        copiedVar.mSelectedDimensionValue = this.mSelectedDimensionValue;

        return copiedVar;
    }

    public void setSelectedValue(final VariationValue selectedValue) {
        mSelectedDimensionValue = selectedValue;
    }
}
