package com.amazon.shoptv.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds variation data, provides helper functions to
 * access or change data cleanly
 */

public class VariationsViewModel {
    /**
     * Full key to product. The key joins each dimension's value text in dimension order, each
     * prefixed with its length and a colon, so "Red" and "L" give "3:Red1:L".
     */
    private Map<String, VariationProductInfo> mVariationsToProductMap;
    private Map<String, VariationProductInfo> mAsinToProductMap;
    /**
     * Pair key to true. Only filled when there are more than two dimensions, and only true is ever
     * stored.
     */
    private Map<String, Boolean> mAttributePairMap;
    /**
     * Keyed by the color value's index within the color dimension, not by its text.
     */
    private Map<Integer, SwatchCellPrice> mUnselectedSwatchCellPrices;
    private List<Variation> mDimensions;
    private List<VariationProductInfo> mVariationProductInfo;
    /**
     * One slot per dimension, in the same order as mDimensions; null means no selection.
     */
    private List<VariationValue> mSelectedVariationPerDimension;
    /**
     * -1 when no dimension has the color symbolic name.
     */
    private int mcolorDimensionIndex;

    /**
     * Leaves mDimensions and the product list null; only the other constructor builds the maps.
     */
    public VariationsViewModel() {
        mVariationsToProductMap = new HashMap<>();
        mAttributePairMap = new HashMap<>();
        mAsinToProductMap = new HashMap<>();
        mSelectedVariationPerDimension = new ArrayList<>();
        mcolorDimensionIndex = -1;
        mUnselectedSwatchCellPrices = new HashMap<>();
    }

    /**
     * This data structure holds all the variation data for the product. This
     * data structure does 3 things 1) Creates an interface to interact with the
     * attributes 2) Creates a map that is
     * attribute.1+attribute.2+...attribute.n-> product 3) Builds a map that is
     * attribute.1+attribute.2-> Validity that helps create intuitive behavior
     *
     * @param variations
     * @param dimensions
     */
    public VariationsViewModel(final List<VariationProductInfo> variations, final List<Variation> dimensions) {
        mVariationsToProductMap = new HashMap<>();
        mUnselectedSwatchCellPrices = new HashMap<>();
        mVariationProductInfo = variations;
        mAttributePairMap = new HashMap<>();
        mAsinToProductMap = new HashMap<>();
        mcolorDimensionIndex = -1;
        mDimensions = dimensions;

        // link the dimensions
        // to the model
        linkDimensionSelections();
        // build variation map
        createMaps();
    }

    /**
     * Rebuilds the per-dimension selection list from the current selection
     * of each dimension
     */
    private void linkDimensionSelections() {
        // Rebuilt from each Variation's own selection, so the list is always the same size as
        // mDimensions. The set(index) call in newVariationSelected relies on this.
        mSelectedVariationPerDimension = new ArrayList<VariationValue>();
        for (final Variation dimension : mDimensions) {
            mSelectedVariationPerDimension.add(dimension.getSelectedDimensionValue());
        }
    }

    private void createMaps() {

        // Must run before the loop, because the price range step reads mcolorDimensionIndex.
        checkIfSwatchCellExists();
        for (final VariationProductInfo productInfo : mVariationProductInfo) {
            final StringBuilder key = new StringBuilder();
            // Stored before the size check, so skipped products can still be found by ASIN.
            mAsinToProductMap.put(productInfo.getAsin(), productInfo);
            final List<Integer> attributes = productInfo.getVariationAttributes();

            // Bad data, skip this product
            if (mDimensions.size() != attributes.size()) {
                continue;
            }

            for (int i = 0; i < attributes.size(); i++) {
                final List<VariationValue> dimensionValues = mDimensions.get(i).getDimensionValues();

                // Bad data, stop building the maps
                if (dimensionValues == null) {
                    // Returns rather than continues: products after this one get no keys, pairs or
                    // prices.
                    return;
                }

                final int attribute = attributes.get(i);
                // An out-of-range index adds nothing to the key, so the product is keyed by the
                // remaining values only.
                if (attribute >= 0 && attribute < dimensionValues.size()) {
                    final VariationValue value = dimensionValues.get(attribute);
                    appendKeyPart(key, value.getValue());
                }
            }

            final String keyString = key.toString();
            // An empty key is never stored.
            if (!keyString.equals("")) {
                mVariationsToProductMap.put(keyString, productInfo);
            }

            // With two or fewer dimensions the pair map stays empty, and isValidAttributePair then
            // accepts every pair.
            if (mDimensions.size() > 2) {
                // attribute pairs
                for (int left = 0; left < attributes.size(); left++) {
                    for (int right = left + 1; right < attributes.size(); right++) {
                        addAttributeDimensionMapElement(productInfo, left, right);
                    }
                }
            }
            checkAndAddPriceRangeForSwatchCell(productInfo);
        }
    }

    private void checkIfSwatchCellExists() {
        for (int i = 0; i < mDimensions.size(); i++) {
            // The first match wins. A dimension with a null symbolic name throws here.
            if (mDimensions.get(i).getDimensionSymbolicName().equals(DimensionSymbolicName.Color.getValue())) {
                mcolorDimensionIndex = i;
                break;
            }
        }
    }

    private void addAttributeDimensionMapElement(final VariationProductInfo productInfo, final int left, final int right) {
        final List<VariationValue> leftValues = mDimensions.get(left).getDimensionValues();
        final List<VariationValue> rightValues = mDimensions.get(right).getDimensionValues();

        // bad data, return
        if (leftValues == null || rightValues == null) {
            return;
        }

        final List<Integer> attributes = productInfo.getVariationAttributes();
        final int leftAttribute = attributes.get(left);
        final int rightAttribute = attributes.get(right);

        if (leftAttribute >= 0 && leftAttribute < leftValues.size() && rightAttribute >= 0 && rightAttribute < rightValues.size()) {
            final VariationValue leftValue = leftValues.get(leftAttribute);
            final VariationValue rightValue = rightValues.get(rightAttribute);
            // Stored in left-right order only, e.g. "Red" and "L" give "3:Red1:L";
            // isValidAttributePair checks both orders.
            final String keyString = pairKey(leftValue.getValue(), rightValue.getValue());
            mAttributePairMap.put(keyString, true);
        }
    }

    private void checkAndAddPriceRangeForSwatchCell(final VariationProductInfo productInfo) {
        final List<Integer> listOfAttributes = productInfo.getVariationAttributes();

        if (mcolorDimensionIndex == -1 || listOfAttributes.size() < mcolorDimensionIndex) {
            return;
        }

        // The offer price wins. List price is used only when there is no offer at all, so an offer
        // without a price adds nothing.
        if (productInfo.getBasicOffer() != null && productInfo.getBasicOffer().getPrice() != null) {
            // The raw attribute index is the key; it is not range-checked here.
            final int keyToSet = listOfAttributes.get(mcolorDimensionIndex);
            SwatchCellPrice swatchCellPrice = mUnselectedSwatchCellPrices.get(keyToSet);

            if (swatchCellPrice == null) {
                swatchCellPrice = new SwatchCellPrice();
            }

            swatchCellPrice.addNewPrice(productInfo.getBasicOffer().getPrice());
            mUnselectedSwatchCellPrices.put(keyToSet, swatchCellPrice);

        } else if (productInfo.getBasicOffer() == null && productInfo.getListPrice() != null) {
            final int keyToSet = listOfAttributes.get(mcolorDimensionIndex);
            SwatchCellPrice swatchCellPrice = mUnselectedSwatchCellPrices.get(keyToSet);

            if (swatchCellPrice == null) {
                swatchCellPrice = new SwatchCellPrice();
            }

            swatchCellPrice.addNewPrice(productInfo.getListPrice());
            mUnselectedSwatchCellPrices.put(keyToSet, swatchCellPrice);
        }
    }

    // interface

    /**
     * @return returns the map from Asin -> VariationProductInfo
     */
    public Map<String, VariationProductInfo> getAsinToProductMap() {
        return mAsinToProductMap;
    }

    /**
     * @return returns a list of dimensions for this data structure
     */
    public List<Variation> getDimensions() {
        return mDimensions;
    }

    public List<VariationValue> getSelectedVariationPerDimension() {
        return mSelectedVariationPerDimension;
    }

    /**
     * @param dimension - The dimension which has a new value selected
     * @param value     - The value for the given dimension selected
     *                  <p>
     *                  method checks the dimension and value, if necessary, clears selections
     */
    public void newVariationSelected(final Variation dimension, final VariationValue value) {
        // Set on the dimension before validation, even when the dimension is not in this model or
        // the value text is null.
        dimension.setSelectedValue(value);
        // get the index of the dim being changed
        final Integer dimensionIndex = getDimensionIndexForDimension(dimension);
        final String symbolicName = value.getValue();
        if (dimensionIndex == null || symbolicName == null) {
            return;
        }
        mSelectedVariationPerDimension.set(dimensionIndex, value);
        // key built from all selected values
        final String keyToSearch = getKeyFromSelectedDimensions();
        boolean cleared = false;
        // Every other dimension whose value never appears together with the new value in a product
        // is cleared. An unselected slot also sets cleared, which skips the lookup below.
        for (int i = 0; i < mSelectedVariationPerDimension.size(); i++) {
            final VariationValue dimensionValue = mSelectedVariationPerDimension.get(i);
            if (dimensionValue == null || dimensionValue.getValue() == null) {
                clearSelectedDimensionValuesForIndex(i);
                cleared = true;
            } else if (i != dimensionIndex && !isValidAttributePair(symbolicName, dimensionValue.getValue())) {
                clearSelectedDimensionValuesForIndex(i);
                cleared = true;
            }
        }

        if (!cleared && keyToSearch != null) {
            // check that the selection exists with the present selection
            // otherwise reset the others!
            final VariationProductInfo productInfo = mVariationsToProductMap.get(keyToSearch);
            if (productInfo == null) {
                // The full combination does not exist. Clear every other dimension that offers a
                // choice, and keep single-valued ones, which have nothing else to pick.
                for (int i = 0; i < mSelectedVariationPerDimension.size(); i++) {
                    if (i != dimensionIndex && mDimensions.get(i).getDimensionValues() != null && mDimensions.get(i).getDimensionValues().size() > 1) {
                        clearSelectedDimensionValuesForIndex(i);
                    }
                }
            }
        }
    }

    /**
     * Matches by reference, so only the Variation instances held in mDimensions are found.
     */
    private Integer getDimensionIndexForDimension(final Variation dimension) {
        for (int i = 0; i < mDimensions.size(); i++) {
            if (mDimensions.get(i) == dimension) {
                return i;
            }
        }
        return null;
    }

    /**
     * Null if any dimension lacks a selection. With "Red" and "L" selected, the key is "3:Red1:L".
     */
    private String getKeyFromSelectedDimensions() {
        final StringBuilder keyBuilder = new StringBuilder();
        for (int i = 0; i < mSelectedVariationPerDimension.size(); i++) {
            final VariationValue dimensionValue = mSelectedVariationPerDimension.get(i);
            if (dimensionValue == null || dimensionValue.getValue() == null) {
                return null;
            }
            appendKeyPart(keyBuilder, dimensionValue.getValue());
        }
        return keyBuilder.toString();
    }

    private static void appendKeyPart(final StringBuilder key, final String value) {
        final String text = String.valueOf(value);
        key.append(text.length()).append(':').append(text);
    }

    private static String pairKey(final String left, final String right) {
        final StringBuilder key = new StringBuilder();
        appendKeyPart(key, left);
        appendKeyPart(key, right);
        return key.toString();
    }

    // DO NOT DIRECTLY CALL THIS
    private void clearSelectedDimensionValuesForIndex(final int i) {
        mSelectedVariationPerDimension.set(i, null);
        mDimensions.get(i).setSelectedValue(null);
    }

    /**
     * Clears the selected value of every dimension
     */
    public void clearAllDimensionValues() {
        if (mSelectedVariationPerDimension.size() > 0) {
            for (int index = 0; index < mSelectedVariationPerDimension.size(); index++) {
                clearSelectedDimensionValuesForIndex(index);
            }
        }
    }

    /**
     * @param dimension - The dimension which is being selected
     * @param value     - The value of the dimension being selected
     * @return true if the selection is valid
     */
    public boolean isValidDimensionValue(final Variation dimension, final VariationValue value) {
        final Integer dimensionIndex = getDimensionIndexForDimension(dimension);

        // if this is invalid, stop now. very bad data
        final String symbolicName = value.getValue();
        if (dimensionIndex == null || symbolicName == null) {
            return false;
        }

        // build a key, build a flag.
        final StringBuilder keyBuilder = new StringBuilder();
        // Stays true only if every other dimension is selected; the full-key check below runs only
        // then.
        boolean hasSelection = true;

        for (int i = 0; i < mSelectedVariationPerDimension.size(); i++) {
            if (i == dimensionIndex) { // inject the value being selected
                appendKeyPart(keyBuilder, symbolicName);
                continue;
            }

            // no selection for this dimension - don't append it to the key, and
            // clear the flag
            final VariationValue selectedValue = mSelectedVariationPerDimension.get(i);

            if (selectedValue == null || selectedValue.getValue() == null) {
                hasSelection = false;
                continue;
            }

            // append the selected value to the key
            appendKeyPart(keyBuilder, selectedValue.getValue());

            // check if the attribute pairs are valid
            final boolean validAttributePair = isValidAttributePair(symbolicName, selectedValue.getValue());
            if (!validAttributePair) {
                return false;
            }
        }

        if (hasSelection) { // if we have a complete set of selections, check
            // the selection to ensure that it exists
            final VariationProductInfo variationProductInfo = mVariationsToProductMap.get(keyBuilder.toString());

            // if the key doesn't exist, then its invalid
            if (variationProductInfo == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * @param symbolicName1 the name of the value already selected
     * @param symbolicName2 the name of the new value being selected
     * @return true - the pair exists, or the list is empty false - otherwise
     */
    private boolean isValidAttributePair(final String symbolicName1, final String symbolicName2) {

        if (mAttributePairMap.size() == 0) { // Should handle cases where there
            // are only 2 dims
            return true;
        }

        // the pairs are stored in either order
        final String keyOne = pairKey(symbolicName1, symbolicName2);
        final String keyTwo = pairKey(symbolicName2, symbolicName1);

        boolean containsKeyOne = false;
        // Checking containsKey first avoids unboxing null for a missing key.
        if (mAttributePairMap.containsKey(keyOne)) {
            containsKeyOne = mAttributePairMap.get(keyOne);
        }

        boolean containsKeyTwo = false;
        if (mAttributePairMap.containsKey(keyTwo)) {
            containsKeyTwo = mAttributePairMap.get(keyTwo);
        }

        return (containsKeyOne || containsKeyTwo);
    }

    /**
     * Method handles auto selection of dimensions that have a single value
     *
     * @return returns true if the value changed
     */
    public boolean didNeedToSetDimensionsWithSingleValue() {
        boolean changedValue = false;
        for (final Variation dimension : mDimensions) {
            final List<VariationValue> values = dimension.getDimensionValues();

            // Only unselected single-valued dimensions are filled; existing selections are kept.
            if (values != null && values.size() == 1 && dimension.getSelectedDimensionValue() == null) {
                dimension.setSelectedValue(values.get(0));
                changedValue = true;
            }
        }

        if (changedValue) {
            // Relinking rebuilds the whole list from the dimensions, so selections set directly on
            // a Variation are picked up too.
            linkDimensionSelections();
        }
        return changedValue;
    }

    /**
     * Checks that all the dimensions have a selection, builds the key from
     * the selected values and looks it up in mVariationsToProductMap
     *
     * @return - a valid asin, or null if there is none
     */
    public String getAsinForVariationFromSelection() {
        if (!doAllDimensionsHaveASelection()) {
            return null;
        }
        // key built from all selected values
        final String keyToSearch = getKeyFromSelectedDimensions();

        if (keyToSearch != null) {
            final VariationProductInfo asinVariationResponse = mVariationsToProductMap.get(keyToSearch);
            if (asinVariationResponse != null && asinVariationResponse.getAsin() != null) {
                return asinVariationResponse.getAsin();
            }
        }

        return null;
    }

    /**
     * @return - a boolean that tells if the all dimensions have a selection
     */
    public boolean doAllDimensionsHaveASelection() {
        // True for an empty list. Only null slots count as unselected: a value with null text
        // passes here, and getKeyFromSelectedDimensions then returns null.
        for (int i = 0; i < mSelectedVariationPerDimension.size(); i++) {
            if (mSelectedVariationPerDimension.get(i) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param dimensionValue the dimension value to check
     * @return true if the dimensionValue is a selected value
     */
    public boolean isSelectedVariation(final VariationValue dimensionValue) {
        // Uses equals, so a value from another dimension with the same text and swatch URL also
        // counts.
        for (final VariationValue value : mSelectedVariationPerDimension) {
            if (value != null && value.equals(dimensionValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the price for the given color value: the price of the matching
     * product when all dimensions are selected, otherwise the price range
     * collected for that color
     */
    public String getPriceRangeForColorCellValue(final VariationValue dimensionValue) {
        // Returns null when there is no color dimension.
        if (mcolorDimensionIndex == -1 && mcolorDimensionIndex < mDimensions.size()) {
            return null;
        }

        final String symbolicNameForColorCell = dimensionValue.getValue();
        final List<VariationValue> listForColorCell = mDimensions.get(mcolorDimensionIndex).getDimensionValues();

        if (symbolicNameForColorCell == null || listForColorCell == null) {
            return null;
        }

        // Check if there is an element for that in the map
        int index = -1;

        if (doAllDimensionsHaveASelection()) {
            // The given color replaces the current color selection, so the price is that of the
            // product matching it plus the other selections.
            final String keyForSelections = this.getKeyWithSelectedAndInjectedDimension(mcolorDimensionIndex, symbolicNameForColorCell);
            if (keyForSelections != null) {
                final VariationProductInfo productInfo = mVariationsToProductMap.get(keyForSelections);
                // Same precedence as when collecting ranges: offer price first, list price only
                // when there is no offer.
                if (productInfo != null && productInfo.getBasicOffer() != null) {
                    final String priceString = productInfo.getBasicOffer().getPrice();
                    if (priceString != null) {
                        return priceString;
                    }
                } else if (productInfo != null && productInfo.getBasicOffer() == null && productInfo.getListPrice() != null) {
                    final String priceString = productInfo.getListPrice();
                    if (priceString != null) {
                        return priceString;
                    }
                }
            }
        }

        for (int i = 0; i < listForColorCell.size(); i++) {
            // Matches by reference. The value must be the instance from the color dimension's
            // list; otherwise index stays -1.
            if (dimensionValue == listForColorCell.get(i)) {
                index = i;
                break;
            }
        }

        // Falls back to the range over all products with this color, whatever the other selections
        // are.
        final SwatchCellPrice swatchCellPrice = mUnselectedSwatchCellPrices.get(index);

        if (swatchCellPrice != null) {
            return swatchCellPrice.getPriceString();
        } else {
            return null;
        }
    }

    /**
     * Returns null if any other dimension is unselected. With "Red" and "L" selected, injecting
     * "Blue" at 0 gives "4:Blue1:L".
     */
    private String getKeyWithSelectedAndInjectedDimension(final int dimensionIndex, final String symbolicName) {
        // build a key
        final StringBuilder keyBuilder = new StringBuilder();

        for (int i = 0; i < mSelectedVariationPerDimension.size(); i++) {
            if (i == dimensionIndex) { // inject the value being selected
                appendKeyPart(keyBuilder, symbolicName);
                continue;
            }

            // no selection for this dimension - no key can be built
            final VariationValue selectedValue = mSelectedVariationPerDimension.get(i);

            if (selectedValue == null || selectedValue.getValue() == null) {
                return null;
            }

            // append the selected value to the key
            appendKeyPart(keyBuilder, selectedValue.getValue());
        }

        return keyBuilder.toString();
    }

    public String getPrimeBadge(final Variation dimension, final VariationValue dimensionValue) {

        final Integer dimensionIndex = getDimensionIndexForDimension(dimension);
        final String symbolicName = dimensionValue.getValue();
        if (dimensionIndex == null || symbolicName == null) {
            return null;
        }

        final String keyForSymbolicCombination = getKeyWithSelectedAndInjectedDimension(dimensionIndex, symbolicName);
        if (keyForSymbolicCombination != null) {
            final VariationProductInfo productInfo = mVariationsToProductMap.get(keyForSymbolicCombination);
            if (productInfo != null) {
                final Offer offer = productInfo.getBasicOffer();
                // The offer's prime badge takes precedence over the product's.
                if (offer != null && offer.getBadge() != null && offer.getBadge().isPrime()) {
                    return offer.getBadge().getBadgeImageUrl();
                }

                if (productInfo.getBadge() != null && productInfo.getBadge().isPrime()) {
                    return productInfo.getBadge().getBadgeImageUrl();
                }
            }
        }

        return null;
    }

    public boolean isSwatchDimension(final Variation dimension) {
        if (dimension == null) {
            return false;
        }
        final List<VariationValue> dimensionValues = dimension.getDimensionValues();
        // Judged only by the first value: a swatch URL there makes the whole dimension a swatch
        // dimension.
        if (dimensionValues == null || dimensionValues.size() <= 0 || dimensionValues.get(0) == null || dimensionValues.get(0).getSwatchUrl() == null) {
            return false;
        }
        return true;
    }

    /**
     * Min and max across every price added for one color. The strings are kept as given for
     * display; the parsed doubles are used for comparison.
     */
    private static class SwatchCellPrice {
        private String mMinPrice;

        private String mMaxPrice;

        private double mMinPriceValue;

        private double mMaxPriceValue;

        public SwatchCellPrice() {
            // Double.MIN_VALUE is the smallest positive double, so only a price above zero
            // replaces it. MAX_VALUE lets any first price set the minimum.
            mMaxPriceValue = Double.MIN_VALUE;
            mMinPriceValue = Double.MAX_VALUE;
        }

        public void addNewPrice(final String newPrice) {
            // check if price is a range
            if (newPrice.contains("-")) {

                final String[] range = newPrice.split("-");
                setMinPrice(range[0]);
                setMaxPrice(range[1]);
            } else {
                setMinPrice(newPrice);
                setMaxPrice(newPrice);
            }
        }

        public void setMinPrice(final String newPrice) {
            final String price = filterPrice(newPrice);
            final double priceValue = Double.parseDouble(price);

            if (mMinPriceValue > priceValue) {
                mMinPrice = newPrice;
                mMinPriceValue = priceValue;
            }
        }

        private String filterPrice(final String price) {
            // Keeps digits and dots, so "$1,299.99" becomes "1299.99". A string with no digits
            // leaves "", and parseDouble then throws NumberFormatException.
            return price.replaceAll("[^0-9.]", "");
        }

        public void setMaxPrice(final String newPrice) {
            final String price = filterPrice(newPrice);
            final double priceValue = Double.parseDouble(price);

            if (mMaxPriceValue < priceValue) {
                mMaxPrice = newPrice;
                mMaxPriceValue = priceValue;
            }
        }

        public String getPriceString() {
            // Prices within 0.0001 of each other show as one; otherwise the result is like "$10.00
            // - $20.00".
            if (Math.abs(mMaxPriceValue - mMinPriceValue) < 0.0001) {
                return mMaxPrice;
            } else {
                return String.format("%1$s - %2$s", mMinPrice, mMaxPrice);
            }
        }
    }

    // DO NOT MODIFY THE ENUM VALUES
    private enum DimensionSymbolicName {
        /**
         * The Color value must match the symbolic name in the data, or no color dimension is found
         * and no price ranges are collected.
         */
        Color("color_name"),
        Size("size_name"),
        Default("default");
        private final String value;

        DimensionSymbolicName(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
