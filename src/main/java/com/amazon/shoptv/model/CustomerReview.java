package com.amazon.shoptv.model;

import java.util.Calendar;
import java.util.Date;

public final class CustomerReview {

    public final float mOverallRating;
    public final String mTitle;
    public final String mAuthorName;
    public final Date mSubmissionDate;
    public final String mDetailedReviewText;
    public final Boolean mIsVine;
    public final Boolean mIsVerifiedPurchase;

    public CustomerReview(com.amazon.mshop.json.model.CustomerReview providedReview) {
        // The provided rating is halved; for example, 9 becomes 4.5.
        mOverallRating = providedReview.getOverallRating() / 2.0f;
        mTitle = providedReview.getTitle();
        mAuthorName = providedReview.getAuthorName();
        com.amazon.mshop.json.model.Date submissionDate = providedReview.getSubmissionDate();
        
        // A missing submission date leaves mSubmissionDate null.
        if(submissionDate == null){
        	mSubmissionDate = null;
        } else {
            // Only year, month and day are set, so the time-of-day fields keep the current time.
            // Calendar months count from 0, and the month is passed through unchanged.
            Calendar submissionCalDate = Calendar.getInstance();
            submissionCalDate.set(submissionDate.getYear(),submissionDate.getMonth(),submissionDate.getDay());
            mSubmissionDate = submissionCalDate.getTime();
        }
        mDetailedReviewText = providedReview.getText();
        mIsVine = providedReview.getIsVine();
        mIsVerifiedPurchase = providedReview.getIsVerifiedPurchase();
    }
}
