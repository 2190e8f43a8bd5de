/*
 * Turns a list of media bindings into a one-dimension variation family. The family has a single
 * Variation named by dimensionName, whose values are the bindings' strings in order, and one child
 * product per binding. Each child carries its binding's ASIN and offer.
 */
package com.amazon.shoptv.model;

import com.amazon.mshop.json.model.MediaBinding;
import com.amazon.mshop.json.model.VariationProductInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public final class MediaVariations {

    public final List<Variation> mVariations;

    public final List<VariationChildProduct> mVariationChildren;

    public MediaVariations(final List<MediaBinding> bindings, final String dimensionName) {
        List<VariationValue> values = new ArrayList();
        for (MediaBinding binding : bindings) {
            values.add(new VariationValue(binding.getBindingString(), null));
        }

        mVariations = new ArrayList();
        Variation variation = new Variation(dimensionName, null, values, false);
        mVariations.add(variation);

        mVariationChildren = new ArrayList();

        // Child i gets attribute i, the same position its binding string took in values above. For
        // example, the third binding's child selects value 2, so both lists must keep the
        // bindings' order.
        for (int index = 0; index < bindings.size(); index++) {
            MediaBinding binding = bindings.get(index);

            VariationProductInfo childProduct = new VariationProductInfo();

            childProduct.setAsin(binding.getAsin());
            childProduct.setBasicOffer(binding.getBasicOffer());

            Vector<Integer> attributes = new Vector();
            attributes.add(index);
            childProduct.setVariationAttributes(attributes);

            VariationChildProduct variationChildProduct =
                    new VariationChildProduct(childProduct, mVariations, null);
            mVariationChildren.add(variationChildProduct);
        }
    }

}
