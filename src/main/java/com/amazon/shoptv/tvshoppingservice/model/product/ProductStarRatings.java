/*
 * Rating summary: total count, the average as text, and a percentage for each star level. It has
 * getters, a toString and a copy method.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

@ToString
@AllArgsConstructor
public class ProductStarRatings {
    @Getter
    long count;
    @Getter
    String overallAverageRating;
    @Getter
    int fiveStarPercent;
    @Getter
    int fourStarPercent;
    @Getter
    int threeStarPercent;
    @Getter
    int twoStarPercent;
    @Getter
    int oneStarPercent;

    @Override
    public ProductStarRatings clone() {
        return new ProductStarRatings(count, overallAverageRating, fiveStarPercent, fourStarPercent, threeStarPercent, twoStarPercent, oneStarPercent);
    }

}
