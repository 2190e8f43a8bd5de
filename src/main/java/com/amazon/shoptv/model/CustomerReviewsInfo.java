/*
 * Collects a product's per-star review counts, optional star percentages and a list of reviews,
 * taken from a copy, the older JSON model or a TVSS reviews page. Each constructor fills the five
 * counts first and then sets the total with computeTotalReviewsCount, so the total is always the
 * sum of the counts as stored. The JSON model carries no percentages, so it leaves them null.
 */
package com.amazon.shoptv.model;

import com.amazon.shoptv.tvshoppingservice.model.product.CustomerReviewsResponse;
import com.amazon.shoptv.tvshoppingservice.model.product.ProductStarRatings;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import lombok.Getter;

@Getter
public final class CustomerReviewsInfo {
    public final int mOneStarCount;
    public final int mTwoStarCount;
    public final int mThreeStarCount;
    public final int mFourStarCount;
    public final int mFiveStarCount;

    public final int mTotalReviewsCount;

    /**
     * Star percentages as the service computed them; null when the source gives none.
     */
    private final ProductStarRatings mProductStarRatings;

    public final List<CustomerReview> mCustomerReviews;

    public CustomerReviewsInfo(CustomerReviewsInfo copiedReviewsInfo) {
        // The null check throws before any field is read, so a missing source fails with a clear
        // message instead of a NullPointerException.
        if (copiedReviewsInfo == null) throw new IllegalArgumentException("CustomerReviewsInfo cannot be null");

        mOneStarCount = copiedReviewsInfo.mOneStarCount;
        mTwoStarCount = copiedReviewsInfo.mTwoStarCount;
        mThreeStarCount = copiedReviewsInfo.mThreeStarCount;
        mFourStarCount = copiedReviewsInfo.mFourStarCount;
        mFiveStarCount = copiedReviewsInfo.mFiveStarCount;

        // A new list holds the same review objects, so adding or removing reviews here does not
        // change the source, though the reviews themselves are shared.
        mCustomerReviews = new ArrayList<CustomerReview>(copiedReviewsInfo.mCustomerReviews);
        mProductStarRatings = copiedReviewsInfo.mProductStarRatings;

        mTotalReviewsCount = computeTotalReviewsCount();

    }

    public CustomerReviewsInfo(com.amazon.mshop.json.model.CustomerReviewsInfo providedReviewsInfo) {
        if (providedReviewsInfo == null) throw new IllegalArgumentException("CustomerReviewsInfo cannot be null");

        mOneStarCount = providedReviewsInfo.getOneStarCount();
        mTwoStarCount = providedReviewsInfo.getTwoStarCount();
        mThreeStarCount = providedReviewsInfo.getThreeStarCount();
        mFourStarCount = providedReviewsInfo.getFourStarCount();
        mFiveStarCount = providedReviewsInfo.getFiveStarCount();

        mCustomerReviews = buildCustomerReviewsList(
                providedReviewsInfo.getReviews());
        mProductStarRatings = null;

        mTotalReviewsCount = computeTotalReviewsCount();
    }

    /**
     * From a TVSS reviews page: its star counts, star percentages and reviews.
     */
    public CustomerReviewsInfo(final CustomerReviewsResponse response) {
        // Counts arrive as longs and are narrowed to int.
        mOneStarCount = (int) response.getOneStarCount();
        mTwoStarCount = (int) response.getTwoStarCount();
        mThreeStarCount = (int) response.getThreeStarCount();
        mFourStarCount = (int) response.getFourStarCount();
        mFiveStarCount = (int) response.getFiveStarCount();
        mProductStarRatings = response.getProductStarRatings();
        mCustomerReviews = new ArrayList<>();
        // Unlike the JSON path, a null review list gives an empty list here.
        if (response.getReviews() != null) {
            for (final com.amazon.shoptv.tvshoppingservice.model.product.CustomerReview review : response.getReviews()) {
                mCustomerReviews.add(new CustomerReview(review));
            }
        }
        mTotalReviewsCount = computeTotalReviewsCount();
    }

    private static List<CustomerReview> buildCustomerReviewsList(
            final Vector<com.amazon.mshop.json.model.CustomerReview> providedReviews) {
        // Stays null when the source has no review vector, so mCustomerReviews can be null on the
        // JSON path.
        List<CustomerReview> reviews = null;
        if (providedReviews != null) {
            reviews = new ArrayList<CustomerReview>();
            for (final com.amazon.mshop.json.model.CustomerReview rev : providedReviews) {
                reviews.add(new CustomerReview(rev));
            }
        }
        return reviews;
    }

    public int getTotalStarReviewsCount() {
        return mTotalReviewsCount;
    }

    private int computeTotalReviewsCount() {
        // Counts stars, not list entries: counts of 4, 2, 1, 0 and 3 from five stars down to one
        // give 10, even when fewer reviews are held in mCustomerReviews.
        return mFiveStarCount + mFourStarCount + mThreeStarCount + mTwoStarCount + mOneStarCount;
    }
}
