/*
 * Carries one review's rating, title, author, date, text and two flags as private fields exposed
 * only through getters; with no setters or constructor, nothing in this class assigns them.
 */
package com.amazon.mshop.json.model;

/**
 * One customer review. overallRating is on a scale of ten (half stars).
 */
public class CustomerReview {
    private int overallRating;
    private String title;
    private String authorName;
    private Date submissionDate;
    private String text;
    /**
     * Both flags are boxed Boolean, so they can be null when unset, unlike the int rating, which
     * defaults to 0.
     */
    private Boolean isVine;
    private Boolean isVerifiedPurchase;

    public int getOverallRating() {
        return overallRating;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public Date getSubmissionDate() {
        return submissionDate;
    }

    public String getText() {
        return text;
    }

    public Boolean getIsVine() {
        return isVine;
    }

    public Boolean getIsVerifiedPurchase() {
        return isVerifiedPurchase;
    }
}
