/*
 * Similar-items query whose final ASIN and type come from the constructor. numItems and
 * getBasicProductOffers start at 0 and false until their setters are called.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@RequiredArgsConstructor
public class SimilarItemsRequest {
    @Getter
    private final String asin;
    @Getter
    private final String type;
    @Getter
    @Setter
    private int numItems;
    @Getter
    @Setter
    private boolean getBasicProductOffers;
}
