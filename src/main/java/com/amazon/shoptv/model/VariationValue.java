package com.amazon.shoptv.model;

import lombok.Getter;

/**
 * Variation value for a variation.
 */
@Getter
public final class VariationValue {

    /** Symbolic value of a variation. */
    public final String mValue;

    /** Swatch image URL of a variation. */
    public final String mSwatchUrl;

    /**
     * Constructor to create an instance of VariationValue.
     *
     * @param value Value of variation.
     * @param swatchUrl URL for swatch image.
     */
    public VariationValue(final String value, final String swatchUrl) {
        this.mValue = value;
        this.mSwatchUrl = swatchUrl;
    }

    /**
     * Hashes the same two fields that equals compares, null-safely, so equal values hash alike.
     * For ("S", null): 31 * 1 + 0 = 31, then 31 * 31 + "S".hashCode() = 961 + "S".hashCode().
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((mSwatchUrl == null) ? 0 : mSwatchUrl.hashCode());
        result = prime * result + ((mValue == null) ? 0 : mValue.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        VariationValue other = (VariationValue) obj;

        // Two null swatch urls count as equal, and the same rule applies to the values below.
        if (mSwatchUrl == null) {
            if (other.mSwatchUrl != null) {
                return false;
            }
        } else if (!mSwatchUrl.equals(other.mSwatchUrl)) {
            return false;
        }

        if (mValue == null) {
            if (other.mValue != null) {
                return false;
            }
        } else if (!mValue.equals(other.mValue)) {
            return false;
        }

        return true;
    }
}
