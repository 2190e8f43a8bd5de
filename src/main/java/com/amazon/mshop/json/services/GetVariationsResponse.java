/*
 * Response carrying a product's variation children as VariationProductInfo entries, the same
 * element type and property name that ProductResponse uses.
 */
package com.amazon.mshop.json.services;

import com.amazon.mshop.json.ServiceResponse;
import com.amazon.mshop.json.model.VariationProductInfo;

import java.util.List;

public class GetVariationsResponse implements ServiceResponse {
    /**
     * Protected, so subclasses and classes in this package can reach the list without the
     * accessors.
     */
    protected List<VariationProductInfo> variationChildren;

    public List<VariationProductInfo> getVariationChildren() {
        return this.variationChildren;
    }

    public void setVariationChildren(List<VariationProductInfo> variationChildren) {
        this.variationChildren = variationChildren;
    }
}
