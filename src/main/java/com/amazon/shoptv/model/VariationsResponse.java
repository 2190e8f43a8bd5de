/*
 * Wraps a list of variation children; the no-argument constructor leaves that list null, so
 * getVariationChildren may return null.
 */
package com.amazon.shoptv.model;

import java.util.List;

public class VariationsResponse {

    private List<VariationProductInfo> mVariationChildren;

    public VariationsResponse() {
    }

    public VariationsResponse(final List<VariationProductInfo> variationChildren){
        this.mVariationChildren = variationChildren;
    }

    public List<VariationProductInfo> getVariationChildren() {
        return mVariationChildren;
    }
}
