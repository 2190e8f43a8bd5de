/*
 * Holds a review histogram item for a RecyclerView and turns clicks on its star list into
 * star-rating callbacks. The constructor casts the item view, finds the list and the container,
 * and registers the list listeners once. bind refreshes the histogram data each time the holder is
 * used. setHistogramClickListener supplies the callback that item clicks are forwarded to.
 */
package com.amazon.shoptv.ui.dp.components;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.CustomerReviewsInfo;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.ui.dp.fragments.HistogramClickListener;

/**
 * used to hold references to child views in Histogram view
 */
class DetailHistogramViewHolder extends RecyclerView.ViewHolder {
    private DetailReviewHistogramView mHistogramView;
    private ListView mHistogramListView;
    private HistogramClickListener mHistogramClickListener;
    public final LinearLayout mHistogramContainerView;
    public DetailHistogramViewHolder(View itemView) {
        super(itemView);
        // The item view itself must be a DetailReviewHistogramView, or this cast throws a
        // ClassCastException.
        mHistogramView = (DetailReviewHistogramView) itemView;
        mHistogramListView = mHistogramView.getHistogramListView();
        mHistogramContainerView = (LinearLayout) itemView.findViewById(R.id.detail_review_histogram_container);
        // Listeners are set once here rather than in bind, so binding a recycled holder again does
        // not re-register them.
        setHistogramListViewClickListener();
    }

    private void setHistogramListViewClickListener() {
        mHistogramListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row click is mapped to a star count before it is forwarded.
                // setHistogramClickListener must have run first, because the callback field starts
                // out null.
                int starRating = convertItemIndexToStarRating(position);
                mHistogramClickListener.onHistogramStarClick(starRating);
            }
        });

        // Selection changes are ignored, since both callbacks are left empty.
        mHistogramListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void bind(CustomerReviewsInfo customerReviews, CustomerReviewsInfo detailReviewHistogramCacheData, Product product) {
        // bind histogram view
        mHistogramContainerView.getContext();
        mHistogramView.updateView(customerReviews, detailReviewHistogramCacheData, product);

        // Clicking the container moves focus to the star list so that its rows can be chosen next.
        mHistogramContainerView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(final View v) {
                mHistogramListView.requestFocus();
            }
        });
    }

    public void setHistogramClickListener(final HistogramClickListener histogramClickListener) {
        mHistogramClickListener = histogramClickListener;
    }
    /**
     * Converts a histogram list position to a star rating by subtracting it from 5.
     * @return starRating
     */
    private int convertItemIndexToStarRating(int position) {
        // Rows run from the highest rating down: position 0 gives 5 stars and position 4 gives 1
        // star.
        return 5 - position;
    }
}
