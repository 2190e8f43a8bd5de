package com.amazon.shoptv.model;

import android.util.Pair;

import com.amazon.mshop.json.model.BasicOfferListing;
import com.amazon.mshop.json.model.VariationProductInfo;
import com.amazon.shoptv.model.builder.ProductBuilderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * This class contains the variation children attributes for a product.
 */
public final class VariationChildProduct {

    /**
     * The ASIN of the child product.
     */
    public final String mAsin;

    /**
     * The offer of the child product.
     */
    public final Offer mOffer;

    /**
     * The real/display/slash/baseline price, synchronized to the parent's
     * product price.
     */
    public final String mRealPrice;

    /**
     * The child variation attributes - e.g. those that pertain to this ASIN.
     */
    public final List<Pair<String, VariationValue>> mSelectedVariationAttributes;

    /**
     * This member represents a product sale badge.
     */
    public final Badge mBadge;

    /**
     * @param variationProdInfo The variation product info.
     * @param variations The list of variations.
     * @param realPrice The real price of the child.
     */
    public VariationChildProduct(
            final VariationProductInfo variationProdInfo,
            final List<Variation> variations,
            final String realPrice) {

        // Both are required, and the variations also drive the attribute lookup below.
        if (variationProdInfo == null || variations == null) {
            throw new IllegalArgumentException(
                    "VariationProductInfo  and Variations cannot be null");
        }

        this.mAsin = variationProdInfo.getAsin();
        final BasicOfferListing basicOffer = variationProdInfo.getBasicOffer();
        this.mOffer = new Offer(basicOffer, mAsin);
        // The real price is derived from this child's own offer together with the
        // parent-synchronized price passed in.
        mRealPrice = ProductBuilderUtil.buildRealPriceFromBasicOffer(mOffer, realPrice, false);
        this.mBadge = ProductBuilderUtil.buildBadge(basicOffer, mAsin);

        // Throws IllegalArgumentException when the attributes are missing or their count differs
        // from the number of variations.
        this.mSelectedVariationAttributes = getSelectedVariationAttributes(
                variationProdInfo.getVariationAttributes(), variations);
    }

    /**
     * A child from the TVSS variations of its parent: its buying price and badge, and the values
     * its variation indices select in the given variations (same order as the TVSS dimensions).
     */
    public VariationChildProduct(
            final com.amazon.shoptv.tvshoppingservice.model.product.Variation variation,
            final List<Variation> variations) {
        this.mAsin = variation.getAsin();
        this.mBadge = variation.getBadge() == null ? null
                : new Badge(variation.getBadge().getType(), variation.getBadge().getImageUrl());
        this.mOffer = new Offer(variation.getBuyingPrice(), mBadge);
        this.mRealPrice = variation.getBuyingPrice();
        this.mSelectedVariationAttributes = getSelectedVariationAttributes(
                variation.getVariationIndices() == null ? null : new Vector<>(variation.getVariationIndices()),
                variations);
    }

    /**
     * Given a list of variation attributes and valid variations,
     * validates that the number of variations exactly matches the size of
     * the list of variation attributes.
     * Then creates pairs of <attributeName, attributeValue> from each entry of
     * variationAttributes list. For example, with the variations:
     *      Jewelry_size to (0,1,2,3,[...])
     *      Jewelry_metals to ([SILVER], [GOLD], [PLATINUM])
     *
     * variationAttributes = (0, 1) selects the 0th value of the 0th variation
     * and the 1st value of the 1st variation.
     * Thus, the pairs for this child look as follows:
     *      (Jewelry_size, 0) and (Jewelry_metals, [GOLD])
     * @param variationAttributes The list of variation attributes of this child.
     * @param variations The list of product variations.
     * @return the selected variation attribute pairs.
     */
    private static List<Pair<String, VariationValue>> getSelectedVariationAttributes(
            final Vector<Integer> variationAttributes,
            final List<Variation> variations) {
        List<Pair<String, VariationValue>> selectedVariationAttributes = new ArrayList<>();

        // Entry i of the attributes pairs with variation i, so the lengths must be equal. For
        // example, two variations with one attribute fail here, and a null list is rejected the
        // same way.
        if (variationAttributes == null
                || variationAttributes.size() != variations.size()) {
            throw new IllegalArgumentException("Variation attributes is invalid ");
        }

        for (int index = 0; index < variationAttributes.size(); ++index) {
            // Each entry is an index into that variation's value list, not a value. An index past
            // the end throws IndexOutOfBoundsException, and a null entry throws
            // NullPointerException on unboxing.
            int variationAttributeIndex = variationAttributes.get(index);

            Variation currentVar = variations.get(index);

            VariationValue value =
                    currentVar.mDimensionValues.get(variationAttributeIndex);
            // Pairs use the display dimension name, not the symbolic one.
            String variationName = currentVar.mDimensionName;

            Pair<String, VariationValue> curPair =
                    new Pair<>(variationName, value);
            // Result order follows the variations list.
            selectedVariationAttributes.add(curPair);
        }

        return selectedVariationAttributes;
    }
}
