package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.tv.view.RatingBarLTR;

/**
 * View for holding the RatingBar along with the number of reviews
 */
public class DetailReviewRatingView extends LinearLayout {

    private RatingBarLTR mRatingView;
    private int mRating;
    private TextView mCountView;
    private int mCount;

    /**
     * Returns the last raw rating passed in, -1 included, not the halved star value.
     */
    public int getRating() {
        return mRating;
    }

    /**
     * Method to pass in the rating and the number of reviews
     * - if there are no ratings (rating is -1) or count <= 0,
     * the review views are not visible
     * @param rating
     * @param count
     */
    public final void setRatingAndCount(int rating, int count) {
        mCount = count;
        mRating = rating;
        // -1 marks a product with no ratings; with that or a count of zero or less, both stars and
        // count become GONE so they take no space.
        if (mRating != -1 && mCount > 0) {
            // The rating arrives on a scale twice the star count and is halved as a float; e.g. 7
            // shows three and a half stars.
            mRatingView.setRating(mRating / 2f);
            mRatingView.setVisibility(VISIBLE);
            mCountView.setText(String.valueOf(mCount));
            mCountView.setVisibility(VISIBLE);
        } else {
            mRatingView.setVisibility(GONE);
            mCountView.setVisibility(GONE);
        }
    }

    /**
     * Constructor
     *
     * @param context
     */
    public DetailReviewRatingView(final Context context) {
        super(context);
        initialize(context);
    }

    /**
     * Constructor based on attributesSet and default style
     *
     * @param context
     * @param attrs
     */
    @SuppressWarnings("UnusedDeclaration")
    public DetailReviewRatingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Constructor based on attributesSet and overridden style
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    @SuppressWarnings("UnusedDeclaration")
    public DetailReviewRatingView(final Context context,
                                  final AttributeSet attrs,
                                  final int  defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Initializes the view with the Context
     *
     * @param context
     */
    private void initialize(final Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        final LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Children are attached to this horizontal row, so the lookups below search this view.
        layoutInflater.inflate(R.layout.view_dp_review_rating, this, true);

        mRatingView = (RatingBarLTR) findViewById(R.id.detail_rating_view);
        mCountView = (TextView) findViewById(R.id.detail_rating_count_view);
    }
}
