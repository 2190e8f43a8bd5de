/*
 * Turns a service results block into a list of MiniProduct entries for display. The conversion
 * goes through ProductUtils and uses the products, deal details, deal status and customer info.
 */
package com.amazon.shoptv.model.Search;

import android.content.Context;

import com.amazon.shoptv.model.MiniProduct;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.util.ProductUtils;

import java.util.List;

import lombok.Getter;

public class LegacySearchResults {
    private String noResultsMessage;

    @Getter
    private List<MiniProduct> miniProducts;

    public LegacySearchResults(Context context, com.amazon.shoptv.tvshoppingservice.model.search.LegacySearchResults legacySearchResults, CustomerInfo customerInfo) {
        this.noResultsMessage = legacySearchResults.getNoResultsMessage();

        // getProducts must be non-null, or isEmpty throws. When the list is empty, no conversion
        // runs and miniProducts stays null.
        if (!legacySearchResults.getProducts().isEmpty()) {
            miniProducts = ProductUtils.convertBasicProductEntitiesToMiniProducts(context,
                    legacySearchResults.getProducts(), legacySearchResults.getDealDetails(),
                    legacySearchResults.getDealStatus(), customerInfo);
        }
    }

    /**
     * Used when the response had no results block. The message is set to an empty string, and
     * miniProducts is left null.
     */
    public LegacySearchResults() {
        this.noResultsMessage = "";
    }
}
