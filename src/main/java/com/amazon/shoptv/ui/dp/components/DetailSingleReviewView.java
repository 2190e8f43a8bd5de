package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.CustomerReview;
import com.amazon.shoptv.model.Product;
import com.amazon.tv.view.RatingBarLTR;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Custom view for a single product review; can show detailed view of the review when required
 */
public class DetailSingleReviewView extends DetailCarouselItemView {

    private RatingBarLTR mRatingBar;
    private TextView mReviewTitleText;
    private TextView mReviewDateAndAuthor;
    private TextView mReviewText;
    private TextView mVineText;

    /**
     * Constructor based on attributesSet and overridden style
     *
     * @param context
     * @param attributesSet
     * @param style
     */
    public DetailSingleReviewView(final Context context,
                                  final AttributeSet attributesSet,
                                  final int style) {
        super(context, attributesSet, style);
        initialize(context);
    }

    /**
     * Constructor based on attributesSet and default style
     *
     * @param context
     * @param attributesSet
     */
    public DetailSingleReviewView(final Context context, final AttributeSet attributesSet) {
        super(context, attributesSet);
        initialize(context);
    }

    /**
     * Constructor
     *
     * @param context
     */
    public DetailSingleReviewView(final Context context) {
        super(context);
        initialize(context);
    }

    /**
     * Initializes the view with the Context
     *
     * @param context
     */
    private void initialize(final Context context) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Because a parent is given, this two-argument inflate attaches the layout to this view,
        // so findViewById below finds its children.
        layoutInflater.inflate(R.layout.view_details_review_single, this);

        mRatingBar = (RatingBarLTR) findViewById(R.id.single_review_rating_stars);
        mReviewTitleText = (TextView) findViewById(R.id.single_review_title);
        mReviewDateAndAuthor = (TextView) findViewById(R.id.single_review_date_and_author);
        mReviewText = (TextView) findViewById(R.id.single_review_text);
        mVineText = (TextView) findViewById(R.id.single_review_vine_message);
    }

    /**
     * Shows the review in its compact form, as one row among the product's reviews.
     */
    public final void updateView(CustomerReview review, Product product) {
        updateView(review, false);
    }

    /**
     * Method to update current view with given review
     * @param review
     * @param isDetailedView
     */
    public final void updateView(CustomerReview review, boolean isDetailedView) {

        mReviewTitleText.setText(review.mTitle);
        // The overall rating is passed on unchanged, unlike DetailReviewRatingView, which halves
        // its value.
        mRatingBar.setRating(review.mOverallRating);

        final Resources res = getResources();
        final Date reviewDate = review.mSubmissionDate;
        final String authorName = review.mAuthorName;
        final int resId;
        // A null verified flag counts as not verified and selects the plain format.
        if (review.mIsVerifiedPurchase != null ? review.mIsVerifiedPurchase.booleanValue() : false) {
            resId = R.string.detail_review_verified_date_and_author_format;
        } else {
            resId = R.string.detail_review_date_and_author_format;
        }
        // Built on each call from the current default locale, so dates follow a locale change on
        // the next update.
        final DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        // The format string receives the author as its first argument and the formatted date as
        // its second.
        final String dateAndAuthor = res.getString(resId, authorName, dateFormat.format(reviewDate));
        mReviewDateAndAuthor.setText(dateAndAuthor);

        // calculate if the review is vine
        boolean isVine = review.mIsVine != null ? review.mIsVine : false;

        // Hidden first because the view is recycled; it is shown again only for a detailed vine
        // review.
        mVineText.setVisibility(View.GONE);

        // Detailed mode shows the full text; compact mode hides both the text and the vine note.
        if (isDetailedView) {
            mReviewText.setVisibility(View.VISIBLE);
            mReviewText.setText(review.mDetailedReviewText);
            if (isVine) {
                mVineText.setVisibility(View.VISIBLE);
            }
        } else {
            mReviewText.setVisibility(View.GONE);
        }
    }
}
