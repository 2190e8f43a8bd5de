/*
 * Holds the mini product for a requested ASIN and mini products for similar items, deriving the
 * similar items' ASINs once at construction; getters cover every field but requestedAsin.
 */
package com.amazon.shoptv.model;

import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;

@Getter
public class SimilarItems {
    private MiniProduct miniProductForRequestedAsin;
    private List<MiniProduct> miniProductsForSimilarItems;
    private List<String> similarItemAsins;
    @Getter(AccessLevel.NONE)
    private String requestedAsin;

    public SimilarItems(MiniProduct miniProductForRequestedAsin, List<MiniProduct> miniProductsForSimilarItems) {
        this.miniProductForRequestedAsin = miniProductForRequestedAsin;
        // A null requested product leaves requestedAsin null instead of throwing.
        requestedAsin = (this.miniProductForRequestedAsin != null) ? this.miniProductForRequestedAsin.getAsin() : null;
        this.miniProductsForSimilarItems = miniProductsForSimilarItems;
        // A null list leaves similarItemAsins null; otherwise it holds one ASIN per item, in list
        // order.
        if (miniProductsForSimilarItems != null){
            similarItemAsins = new ArrayList<>();
            for (MiniProduct miniProduct: miniProductsForSimilarItems){
                similarItemAsins.add(miniProduct.getAsin());
            }
        }
    }
}
