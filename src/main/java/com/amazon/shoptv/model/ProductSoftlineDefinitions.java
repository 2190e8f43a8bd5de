package com.amazon.shoptv.model;

import java.util.Arrays;
import java.util.List;

/**
 * Class containing all softline definitions that MShopTV supports.
 */
public final class ProductSoftlineDefinitions {

    /**
     * The private constructor keeps this static holder from being instantiated.
     */
    private ProductSoftlineDefinitions() {
    }

    private static final List<String> sSoftlineDefinitions = Arrays.asList(
        "apparel_display_on_website",
        "shoes_display_on_website",
        "jewelry_display_on_website",
        "watches_display_on_website",
        "luggage_display_on_website"
    );

    /**
     * @param productGroupID The product group ID.
     * @return whether the product group ID represents the Apparel product group.
     */
    public static boolean isApparel(final String productGroupID) {
        // Exact, case-sensitive match. A null group ID returns false because the literal is the
        // receiver.
        return "apparel_display_on_website".equals(productGroupID);
    }
}
