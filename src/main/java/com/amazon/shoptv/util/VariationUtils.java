/*
 * Maps the TV shopping service's variation response into the app's own variation models.
 * getMappedResponse turns each variation into a VariationProductInfo carrying its asin, indices,
 * buying price and optional badge. getMappedVariations turns each dimension into an unselected
 * Variation whose values are paired with swatch images by position. The two methods work on their
 * own and read different parts of the same response.
 */
package com.amazon.shoptv.util;

import com.amazon.shoptv.model.Badge;
import com.amazon.shoptv.model.VariationProductInfo;
import com.amazon.shoptv.model.VariationValue;
import com.amazon.shoptv.model.VariationsResponse;
import com.amazon.shoptv.tvshoppingservice.model.product.VariationDimension;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to provide wrapper methods around TVSS variation models and Shop TV
 * variation models
 */
public class VariationUtils {

    /**
     * Returns the Shop TV VariationsResponse model object from TVSS VariationsResponse object
     * @param variationsResponse TVSS model
     * @return Shop TV VariationsResponse model
     */
    public static VariationsResponse getMappedResponse(
            final com.amazon.shoptv.tvshoppingservice.model.product.VariationsResponse variationsResponse) {

        final List<VariationProductInfo> productVariationsInfos = new ArrayList<>();
        // Requires a non-null response whose variations list is non-null; the loop keeps the
        // response's order.
        final List<com.amazon.shoptv.tvshoppingservice.model.product.Variation> paVariations =
                variationsResponse.getVariations();

        for (com.amazon.shoptv.tvshoppingservice.model.product.Variation paVariation : paVariations) {
            // The badge is copied with its type and image URL only when present; otherwise the
            // product info holds null.
            final Badge badge = paVariation.getBadge() == null
                    ? null
                    : new Badge(paVariation.getBadge().getType(), paVariation.getBadge().getImageUrl());
            final VariationProductInfo variationProductInfo = new VariationProductInfo(
                    paVariation.getAsin(),
                    paVariation.getVariationIndices(),
                    paVariation.getBuyingPrice(),
                    badge);
            productVariationsInfos.add(variationProductInfo);
        }

        return new VariationsResponse(productVariationsInfos);
    }

    /**
     * Returns the Shop TV Variation model objects from TVSS VariationDimension objects
     * @param variationsResponse TVSS model
     * @return list of Shop TV Variation models
     */
    public static List<com.amazon.shoptv.model.Variation> getMappedVariations(
            final com.amazon.shoptv.tvshoppingservice.model.product.VariationsResponse variationsResponse) {
        final List<com.amazon.shoptv.model.Variation> variations = new ArrayList<>();

        // Requires non-null dimensions, and non-null values and swatch lists on each dimension.
        final List<VariationDimension> paVariationDimensions = variationsResponse.getDimensions();
        for (VariationDimension paVariationDimension : paVariationDimensions) {

            final List<VariationValue> variationValues = new ArrayList<>();

            final List<String> values = paVariationDimension.getValues();
            final List<String> swatchImageUrls = paVariationDimension.getSwatchImageUrls();
            // Swatch URLs are used only when the list is non-empty and are matched to values by
            // index. A non-empty swatch list therefore needs at least as many entries as there are
            // values.
            final boolean hasSwatchImageUrls = !paVariationDimension.getSwatchImageUrls().isEmpty();

            for(int i = 0; i < values.size(); i++) {
                variationValues.add(new VariationValue(
                        values.get(i), hasSwatchImageUrls ? swatchImageUrls.get(i) : null));
            }

            final com.amazon.shoptv.model.Variation variation = new com.amazon.shoptv.model.Variation(
                    paVariationDimension.getDisplayString(),
                    paVariationDimension.getDimensionKey(),
                    variationValues,
                    /* selected= */ false);

            variations.add(variation);
        }

        return variations;
    }
}
