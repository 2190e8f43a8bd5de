package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amazon.shoptv.R;

public class DetailReviewHistogramBarView extends LinearLayout {

    private TextView mReviewStarDescriptionView;
    private TextView mReviewStarCountView;
    private ProgressBar mReviewBarView;

    private CustomerReviewStarRating mStarRating;
    private int mTotalReviewCount;

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     * @param defaultStyle
     */
    @SuppressWarnings("UnusedDeclaration")
    public DetailReviewHistogramBarView(final Context context, final AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);
        initializeContext(context);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    @SuppressWarnings("UnusedDeclaration")
    public DetailReviewHistogramBarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initializeContext(context);
    }

    /**
     * Constructor
     *
     * @param context
     */
    public DetailReviewHistogramBarView(final Context context) {
        super(context);
        initializeContext(context);
    }

    /**
     * Fills one histogram row: the star label, a bar length giving this star level's share of all
     * reviews, and its raw count.
     */
    public final void setStarRatingValues(final CustomerReviewStarRating starRating, final int totalReviewCount) {
        mStarRating = starRating;
        mTotalReviewCount = totalReviewCount;

        mReviewStarDescriptionView.setText(mStarRating.mStarRatingDescription);
        final int mReviewCount = mStarRating.mReviewCount;
        // The product is computed in int arithmetic before widening, so the percentage is
        // truncated; e.g. 7 of 30 reviews gives 700 / 30 = 23. A zero total gives an empty bar.
        final double percentage = mTotalReviewCount == 0 ? 0 : (mReviewCount * 100) / mTotalReviewCount;
        mReviewBarView.setProgress((int) percentage);
        mReviewStarCountView.setText(String.valueOf(mReviewCount));
    }

    /**
     * Like the two-argument form, but the bar takes the service's percentage when there is one,
     * and the row of the selected star value (null for none) is marked selected.
     */
    public final void setStarRatingValues(final CustomerReviewStarRating starRating, final int totalReviewCount,
                                          final Integer selectedStarValue) {
        if (starRating.mIsStarPercentPresent) {
            mStarRating = starRating;
            mTotalReviewCount = totalReviewCount;
            mReviewStarDescriptionView.setText(starRating.mStarRatingDescription);
            mReviewBarView.setProgress(starRating.mStarPercent);
            mReviewStarCountView.setText(String.valueOf(starRating.mReviewCount));
        } else {
            setStarRatingValues(starRating, totalReviewCount);
        }
        setSelected(selectedStarValue != null && selectedStarValue == starRating.mStarRating);
    }

    /**
     * Initialize the view with context
     *
     * @param context
     */
    private void initializeContext(final Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        final LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view puts the bar's children straight into the horizontal row, so
        // findViewById below finds them on this.
        layoutInflater.inflate(R.layout.view_dp_review_histogram_bar, this, true);

        mReviewStarDescriptionView = (TextView) findViewById(R.id.review_star_desc);
        mReviewStarCountView = (TextView) findViewById(R.id.review_star_count);
        mReviewBarView = (ProgressBar) findViewById(R.id.review_bar);
    }
}
