/*
 * Shows a product's review summary: an average-rating line with a star widget, and a five-row bar
 * histogram listed from 5 stars down to 1. The view is built empty, and updateView fills it from
 * the counts and optional percentages in a CustomerReviewsInfo. A private BaseAdapter reads the
 * shared star-rating list and total count to bind each bar. A selected star value, given only
 * through the first constructor, is passed to every bar.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.CustomerReviewsInfo;
import com.amazon.shoptv.model.Product;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * DetailReviewHistogramView shows the rating and histogram for all the written
 * reviews for a product.
 */
public class DetailReviewHistogramView extends LinearLayout {

    private Context mContext;
    private ListView mHistogramListView;
    private LinearLayout mReviewsHistogramContainerView;
    private TextView mRatingSummaryTextView;
    private DetailReviewRatingView mRatingView;
    /**
     * Holds five entries in ascending star order, so index 0 is 1 star and index 4 is 5 stars; the
     * adapter relies on this order. It stays null until updateView runs.
     */
    private List<CustomerReviewStarRating> mStarRatingList;
    private int mTotalStarReviewsCount;
    /**
     * Assigned only when the total count is positive or server ratings are present; otherwise it
     * is left as is and never shown, because displayStarRating hides the summary.
     */
    private String mAverageRatingDisplay;
    private float mAverageRating;
    /**
     * Stays null when the view is inflated through the XML constructors.
     */
    private Integer mSelectedStarValue;
    private CustomerReviewsInfo mAllCustomerReviewInfo;

    /**
     * Stores the star value before initialize so the adapter can read it once rows are bound.
     */
    public DetailReviewHistogramView(Context context, Integer starValue) {
        super(context);
        mSelectedStarValue = starValue;
        mContext = context;
        initialize(context);
    }

    /**
     * Inflates the layout into this LinearLayout, looks up the child views, and attaches the
     * histogram adapter.
     */
    private void initialize(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_details_review_histogram, this);
        mReviewsHistogramContainerView = (LinearLayout) findViewById(R.id.reviews_histogram_bar);
        mHistogramListView = (ListView) findViewById(R.id.histogramListView);
        mHistogramListView.setAdapter(new HistogramListViewAdapter());
        mRatingView = (DetailReviewRatingView) findViewById(R.id.detail_review_star_rating);
        mRatingSummaryTextView = (TextView) findViewById(R.id.detail_review_ratings_summary);
    }

    public DetailReviewHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initialize(context);
    }

    public DetailReviewHistogramView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initialize(context);
    }

    /**
     * The call order matters: the star list must exist before computeAverageRating, which sums
     * over it when no server ratings are present. The product argument is not read here.
     */
    public void updateView(CustomerReviewsInfo customerReviewInfo, CustomerReviewsInfo allCustomerReviewInfo, Product product) {
        mAllCustomerReviewInfo = allCustomerReviewInfo;
        mTotalStarReviewsCount = allCustomerReviewInfo.getTotalStarReviewsCount();
        mStarRatingList = createStarRatingList();
        computeAverageRating();
        displayHistogram();
        displayStarRating();

    }

    /**
     * When product star ratings are absent, each entry gets a percent of 0 and a flag set to
     * false, and its counts come from the per-star getters instead.
     */
    private List<CustomerReviewStarRating> createStarRatingList() {
        List<CustomerReviewStarRating> starRatingList = new ArrayList<>();
        Resources resources = getResources();
        boolean areProductStarRatingsPresent = mAllCustomerReviewInfo.getProductStarRatings() != null;
        CustomerReviewStarRating rating;
        rating = new CustomerReviewStarRating(1, mAllCustomerReviewInfo.getOneStarCount(),
                resources.getString(R.string.detail_reviews_1_star),
                areProductStarRatingsPresent ? mAllCustomerReviewInfo.getProductStarRatings().getOneStarPercent() : 0,
                areProductStarRatingsPresent);
        starRatingList.add(rating);
        rating = new CustomerReviewStarRating(2, mAllCustomerReviewInfo.getTwoStarCount(),
                resources.getString(R.string.detail_reviews_2_star),
                areProductStarRatingsPresent ? mAllCustomerReviewInfo.getProductStarRatings().getTwoStarPercent() : 0,
                areProductStarRatingsPresent);
        starRatingList.add(rating);
        rating = new CustomerReviewStarRating(3, mAllCustomerReviewInfo.getThreeStarCount(),
                resources.getString(R.string.detail_reviews_3_star),
                areProductStarRatingsPresent ? mAllCustomerReviewInfo.getProductStarRatings().getThreeStarPercent() : 0,
                areProductStarRatingsPresent);
        starRatingList.add(rating);
        rating = new CustomerReviewStarRating(4, mAllCustomerReviewInfo.getFourStarCount(),
                resources.getString(R.string.detail_reviews_4_star),
                areProductStarRatingsPresent ? mAllCustomerReviewInfo.getProductStarRatings().getFourStarPercent() : 0,
                areProductStarRatingsPresent);
        starRatingList.add(rating);
        rating = new CustomerReviewStarRating(5, mAllCustomerReviewInfo.getFiveStarCount(),
                resources.getString(R.string.detail_reviews_5_star),
                areProductStarRatingsPresent ? mAllCustomerReviewInfo.getProductStarRatings().getFiveStarPercent() : 0,
                areProductStarRatingsPresent);
        starRatingList.add(rating);

        return starRatingList;
    }

    /**
     * Prefers the server-supplied overall average, parsed from a string. Otherwise it computes a
     * weighted mean of the per-star counts.
     */
    private void computeAverageRating() {
        if (mAllCustomerReviewInfo.getProductStarRatings() != null) {
            mAverageRating = Float.parseFloat(mAllCustomerReviewInfo.getProductStarRatings().getOverallAverageRating());
        } else {
            // Returns early to avoid dividing by zero, and leaves the display string unset.
            if (mTotalStarReviewsCount <= 0) {
                mAverageRating = 0.0f;
                return;
            }
            float ratingTotal = 0.0F;
            for (CustomerReviewStarRating starRating : mStarRatingList) {
                ratingTotal += starRating.getReviewCount() * starRating.getStarRating();
            }
            // For example, 2 one-star and 8 five-star reviews with a total of 10 give (2*1 + 8*5)
            // / 10 = 4.2.
            mAverageRating = ratingTotal / mTotalStarReviewsCount;
        }
        // Keeps at most one decimal place and drops a trailing zero, so 4.2 shows as "4.2" and 4.0
        // shows as "4".
        mAverageRatingDisplay = new DecimalFormat("#.#").format(mAverageRating);
    }

    private void displayHistogram() {
        mReviewsHistogramContainerView.setVisibility(VISIBLE);
    }

    private void displayStarRating() {
        if (mTotalStarReviewsCount > 0) {
            // The rating widget takes half-star units: an average of 4.2 becomes round(8.4) = 8,
            // and 4.25 becomes round(8.5) = 9.
            mRatingView.setRatingAndCount(Math.round(mAverageRating * 2), mTotalStarReviewsCount);
            mRatingSummaryTextView.setText(getResources().getString(R.string.review_rating_summary, mAverageRatingDisplay));
        } else {
            // With no reviews, both the stars and the summary text are hidden instead of showing a
            // zero rating.
            mRatingView.setVisibility(GONE);
            mRatingSummaryTextView.setVisibility(GONE);
        }
    }

    public ListView getHistogramListView() {
        return mHistogramListView;
    }

    /**
     * The HistogramListViewAdapter uses a list view,
     * which gives a clean way to return 5 items, for the 5 bars in the histogram.
     */
    private class HistogramListViewAdapter extends BaseAdapter {

        /**
         * Maps a row position to a star-list index: row 0 gives index 4 (5 stars) and row 4 gives
         * index 0 (1 star).
         */
        @Override
        public Object getItem(int i) {
            //Return bars in reverse order, from 5 to 1 (descending star count)
            return 4 - i;
        }

        @Override
        public long getItemId(int i) {
            // Every row reports the same id.
            return 1;
        }

        @Override
        public int getCount() {
            // Fixed at five rows, one for each star level, matching the five entries built in
            // createStarRatingList.
            return 5;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {

            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View listItemView = convertView;
            // Reuses a recycled row view when one is given, and inflates a new row only when none
            // is.
            if (null == convertView) {
                listItemView = layoutInflater.inflate(R.layout.histogram_listview_item, parent, false);
            }

            DetailReviewHistogramBarView reviewsHistogramView = (DetailReviewHistogramBarView) listItemView.findViewById(R.id.reviews_single_bar);
            // Binds the bar with its star entry, the total used to size the bar, and the
            // highlighted star value, which may be null.
            reviewsHistogramView.setStarRatingValues(mStarRatingList.get((Integer) getItem(index)), mTotalStarReviewsCount, mSelectedStarValue);

            return reviewsHistogramView;
        }
    }
}
