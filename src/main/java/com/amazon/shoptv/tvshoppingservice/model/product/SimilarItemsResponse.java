/*
 * Response assembled through the Lombok builder, carrying the requested asin, a list of similar
 * item strings, and their basic product data.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import com.amazon.shoptv.tvshoppingservice.TVSSResponse;

import java.util.List;

import lombok.AccessLevel;
import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class SimilarItemsResponse implements TVSSResponse {
    private String asinInRequest;
    /**
     * No getter is generated here, so this list can be set through the builder but not read back
     * through this class.
     */
    @Getter(AccessLevel.NONE)
    private List<String> similarItems;
    private TVSSBasicProductsResponse basicProductsResponse;
}
