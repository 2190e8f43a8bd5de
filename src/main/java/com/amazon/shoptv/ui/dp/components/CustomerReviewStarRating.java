package com.amazon.shoptv.ui.dp.components;

/**
 * Customer review star rating for the product.
 */
public final class CustomerReviewStarRating {
    public final int mStarRating;
    public final int mReviewCount;
    /**
     * This field is package-private, unlike the two public ones.
     */
    final String mStarRatingDescription;


    /**
     * Values are stored as given, without range checks, and cannot change afterwards.
     */
    public CustomerReviewStarRating(int starRating, int reviewCount, String starRatingDescription) {
        mStarRating = starRating;
        mReviewCount = reviewCount;
        mStarRatingDescription = starRatingDescription;
    }
}
