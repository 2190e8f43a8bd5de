/*
 * Holds a review summary as a ServiceResponse: five per-star counts plus a Vector of
 * CustomerReview entries, read only through getters and never assigned in this class.
 */
package com.amazon.mshop.json.model;

import com.amazon.mshop.json.ServiceResponse;

import java.util.Vector;

/**
 * Response of the customerReviews operation: star counts and a page of reviews.
 */
public class CustomerReviewsInfo implements ServiceResponse {
    private int oneStarCount;
    private int twoStarCount;
    private int threeStarCount;
    private int fourStarCount;
    private int fiveStarCount;
    /**
     * Null until something assigns it; getReviews hands back this same Vector, so callers that
     * modify it change this object's list.
     */
    private Vector<CustomerReview> reviews;

    public int getOneStarCount() {
        return oneStarCount;
    }

    public int getTwoStarCount() {
        return twoStarCount;
    }

    public int getThreeStarCount() {
        return threeStarCount;
    }

    public int getFourStarCount() {
        return fourStarCount;
    }

    public int getFiveStarCount() {
        return fiveStarCount;
    }

    public Vector<CustomerReview> getReviews() {
        return reviews;
    }
}
