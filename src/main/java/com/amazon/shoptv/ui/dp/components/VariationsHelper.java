package com.amazon.shoptv.ui.dp.components;

import android.util.Pair;
import android.view.View;

import com.amazon.shoptv.model.Variation;
import com.amazon.shoptv.model.VariationChildProduct;
import com.amazon.shoptv.model.VariationValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers that build variation display state and apply opacity.
 */
public final class VariationsHelper {

    private VariationsHelper() {
    }

    /**
     * This method will build the possibilities for the selected dimension
     *
     * @param variationsDisplayList   (required) current active variations
     * @param selectedVariationDisplay (required) variation that we want to build its values
     * @param childProductsList       (optional) list of all variations available in the parent
     *                                ASIN
     * @return build the variation display values for the selected variations on the UI
     */
    public static List<VariationValueDisplay> buildVariationDisplayValues
    (final List<VariationDisplay> variationsDisplayList,
     final VariationDisplay selectedVariationDisplay,
     final List<VariationChildProduct> childProductsList) {

        final Variation selectedVariation = selectedVariationDisplay.mVariation;
        final String selectedDimension = selectedVariation.mDimensionName;
        final List<VariationValue> dimensionValues =
                selectedVariation.mDimensionValues;
        final List<VariationValueDisplay> variationValueDisplays = new ArrayList<>(dimensionValues.size());

        //this list only contains the dimension which has no value selected
        final List<VariationDisplay> unselectedVariationDisplayList =
                getUnselectedVariationDisplayList(variationsDisplayList);

        final int unselectedVariationsCount = unselectedVariationDisplayList.size();
        // Price and availability are shown only when every other dimension has a value. Example:
        // with size and color where only color is picked, listing sizes leaves size as the single
        // unselected dimension, so each size value can resolve to one child product.
        final boolean showPriceAndAvailability =
                (unselectedVariationsCount == 0 ||
                        (unselectedVariationsCount == 1 && unselectedVariationDisplayList.get
                                (0).equals(selectedVariationDisplay)));

        // These are the clones with the current selections written onto them. The display list's
        // Variation objects are left unchanged.
        final List<Variation> variations = getVariationsList(variationsDisplayList);

        VariationValueDisplay variationValueDisplay;
        for (VariationValue variationValue : dimensionValues) {
            // A null selected value marks no item as selected.
            final boolean selected = variationValue.equals(selectedVariationDisplay
                    .mSelectedVariationValue);

            variationValueDisplay = new VariationValueDisplay(variationValue, selected,
                    selectedDimension);
            variationValueDisplay.mShowPriceAndAvailability = showPriceAndAvailability;

            // With no child list, the price fields stay unset while mShowPriceAndAvailability may
            // still be true. The adapter then shows the unavailable text.
            if (showPriceAndAvailability && childProductsList != null) {
                // the selected dimension may still lack a selection, so the matching child
                // product is searched with this value put in its place
                final VariationChildProduct matchingProduct =
                        getMatchingVariationProduct(variations,
                                selectedDimension, variationValue, childProductsList);
                if (matchingProduct != null) {
                    variationValueDisplay.mAsin = matchingProduct.mAsin;
                    variationValueDisplay.mBadge = matchingProduct.mBadge;

                    final String realPrice = matchingProduct.mRealPrice;
                    // A null price leaves mRealPrice null, which the adapter shows as unavailable.
                    if (realPrice != null) {
                        variationValueDisplay.mRealPrice = realPrice;
                    }
                }
            }
            variationValueDisplays.add(variationValueDisplay);
        }

        return variationValueDisplays;
    }

    /**
     * Search the correct variation that matches the combination of dimensions corresponding
     * to the selected dimension value the user changed.
     *
     * @param variations          (required) the full list of currently active dimensions
     *                            (just one will be different from the current active)
     * @param selectedDimension   (required) the dimension name the user changed the value
     * @param variationValue      (required) the dimension value the user changed the value
     * @param variationChildProds the full list of child products (available and not availables)
     *                            within the parent ASIN.
     * @return the correct variation corresponding to the pair of dimension that has focus and the
     * other is user variation selection.
     */
    private static VariationChildProduct getMatchingVariationProduct(final List<Variation> variations,
                                                                     final String selectedDimension,
                                                                     final VariationValue variationValue,
                                                                     final List<VariationChildProduct> variationChildProds) {
        VariationChildProduct product = null;

        if (variationChildProds != null) {
            List<Pair<String, VariationValue>> variationAttributes = new ArrayList<>();

            Pair<String, VariationValue> dimension;
            VariationValue dimensionValue;
            // Attribute pairs are built in variation order and compared with List.equals. A child
            // matches only if its attributes have the same order, names and values. A dimension
            // without a selection contributes a null value.
            for (Variation variation : variations) {

                dimensionValue = variation.mDimensionName.equals(selectedDimension)
                        ? variationValue : variation.mSelectedDimensionValue;

                dimension = new Pair<>(variation.mDimensionName, dimensionValue);
                variationAttributes.add(dimension);
            }

            boolean found = false;
            final Iterator<VariationChildProduct> iterator = variationChildProds.iterator();
            VariationChildProduct p;
            // The first matching child wins, and null entries are skipped.
            while (iterator.hasNext() && !found) {
                p = iterator.next();
                if (p != null) {
                    if (p.mSelectedVariationAttributes.equals(variationAttributes)) {
                        //correct variation found
                        product = p;
                        found = true;
                    }
                }
            }
        }
        return product;
    }

    /**
     * Sets the transparency of a list of views based on parameter value.
     *
     * @param views Array of views.
     * @param alpha Value that defines the opacity of the views.
     */
    public static void setTransparency(final View[] views, float alpha) {
        // A null or empty array does nothing. Views that are not VISIBLE keep their current alpha.
        if (views != null && views.length != 0) {
            for (View view : views) {
                if (view != null) {
                    if (view.getVisibility() == View.VISIBLE) {
                        view.setAlpha(alpha);
                    }
                }
            }
        }
    }

    /**
     * @param variations variations list
     * @return the list of variations which the user didn't select, in other words, which
     * variation have no dimension value selected
     */
    public static List<VariationDisplay> getUnselectedVariationDisplayList(
            final List<VariationDisplay> variations) {
        // A dimension counts as unselected when its selected value is null. The input order is
        // kept.
        final List<VariationDisplay> unselectedVariationDisplayList = new ArrayList<>();
        for (VariationDisplay variationDisplay : variations) {
            if (variationDisplay.mSelectedVariationValue == null) {
                unselectedVariationDisplayList.add(variationDisplay);
            }
        }
        return unselectedVariationDisplayList;
    }

    public static List<Variation> getVariationsList(
            final List<VariationDisplay> variationsDisplayList) {
        final List<Variation> variations = new ArrayList<>();
        Variation variation;
        for (VariationDisplay variationDisplay : variationsDisplayList) {
            variation = variationDisplay.mVariation.clone();
            // The selection is written onto the clone, not onto mVariation itself.
            variation.mSelectedDimensionValue = variationDisplay.mSelectedVariationValue;
            variations.add(variation);
        }
        return variations;
    }

    /**
     * Each variation is wrapped in the same order, and none start as user-selected.
     */
    public static List<VariationDisplay> buildVariationDisplay(final List<Variation> variations) {
        final List<VariationDisplay> variationsDisplay = new ArrayList<>();
        for (Variation variation : variations) {
            variationsDisplay.add(new VariationDisplay(variation));
        }
        return variationsDisplay;
    }
}
