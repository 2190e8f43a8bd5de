/*
 * Review-page result returned as a TVSSResponse. It carries a count for each star level, a
 * star-rating summary, the list of reviews, and the cursor and flag for the next page.
 */
package com.amazon.shoptv.tvshoppingservice.model.product;

import com.amazon.shoptv.tvshoppingservice.TVSSResponse;

import java.util.List;

import lombok.Getter;

@Getter
public class CustomerReviewsResponse implements TVSSResponse {
    private long oneStarCount;
    private long twoStarCount;
    private long threeStarCount;
    private long fourStarCount;
    private long fiveStarCount;
    private ProductStarRatings productStarRatings;
    private List<CustomerReview> reviews;
    private String pageNext;
    private Boolean usingPageNext;
}
