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
    /** Share of all reviews that have this star rating, in percent, as the service reports it. */
    public final int mStarPercent;
    /** False when the service reports no percentages. */
    public final boolean mIsStarPercentPresent;


    /**
     * Values are stored as given, without range checks, and cannot change afterwards.
     */
    public CustomerReviewStarRating(int starRating, int reviewCount, String starRatingDescription) {
        mStarRating = starRating;
        mReviewCount = reviewCount;
        mStarRatingDescription = starRatingDescription;
        mStarPercent = 0;
        mIsStarPercentPresent = false;
    }

    public CustomerReviewStarRating(int starRating, int reviewCount, String starRatingDescription, int starPercent,
                                    boolean isStarPercentPresent) {
        mStarRating = starRating;
        mReviewCount = reviewCount;
        mStarRatingDescription = starRatingDescription;
        mStarPercent = starPercent;
        mIsStarPercentPresent = isStarPercentPresent;
    }

    public int getStarRating() {
        return mStarRating;
    }

    public int getReviewCount() {
        return mReviewCount;
    }
}
