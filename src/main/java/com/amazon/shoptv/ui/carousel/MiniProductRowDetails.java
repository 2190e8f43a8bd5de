package com.amazon.shoptv.ui.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amazon.shoptv.R;

/**
 * UI component which shows product details such as title, review stars and price.
 * e.g style details, avg rating, # of ratings
 */
public class MiniProductRowDetails extends LinearLayout {

    TextView mTitle;
    MiniProductPriceView mMiniProductPriceViewBelowTitle;
    MiniProductPriceView mMiniProductPriceViewAboveTitle;
    RatingBar mRatingStars;
    TextView mNumReviews;
    LinearLayout mRatingsLayout;
    Context mContext;
    private boolean mEnableVideoAutoPlay;

    /**
     * Builds the row hidden; the flag picks which price view setPrice fills for the lifetime of
     * this view.
     */
    public MiniProductRowDetails(final Context context, boolean enableVideoAutoPlay) {
        super(context);
        mContext = context;
        mEnableVideoAutoPlay = enableVideoAutoPlay;
        LayoutInflater.from(getContext()).inflate(R.layout.carousel_mini_product_row, this);
        // Stays hidden until a caller makes the row visible.
        setVisibility(GONE);

        mTitle = (TextView) findViewById(R.id.product_title);
        mMiniProductPriceViewBelowTitle = (MiniProductPriceView) findViewById(R.id.product_pricing_below_title);
        mMiniProductPriceViewAboveTitle = (MiniProductPriceView) findViewById(R.id.product_pricing_above_title);
        mRatingStars = (RatingBar) findViewById(R.id.stars_rating);
        mNumReviews = (TextView) findViewById(R.id.stars_count);
        mRatingsLayout = (LinearLayout) findViewById(R.id.ratings_layout);

        // With video auto play the price sits above the title, so the below-title view is hidden.
        if(mEnableVideoAutoPlay) {
            mMiniProductPriceViewBelowTitle.setVisibility(GONE);
            mMiniProductPriceViewAboveTitle.setVisibility(VISIBLE);
        }
    }

    /**
     * Both price views get the badge, so it shows whichever one is in use.
     */
    public void setBadgeImage(final String url) {
        mMiniProductPriceViewAboveTitle.setBadgeImage(url);
        mMiniProductPriceViewBelowTitle.setBadgeImage(url);
    }

    /**
     * sets the prime, deal and old price
     *
     * @param primePrice the Prime price
     * @param dealPrice the deal price
     * @param oldPrice the old price
     */
    public void setPrice(final String primePrice,final String dealPrice, final String oldPrice) {
        // Showing the chosen view here undoes an earlier hidePrice call.
        if(mEnableVideoAutoPlay) {
            mMiniProductPriceViewAboveTitle.setVisibility(VISIBLE);
            mMiniProductPriceViewAboveTitle.setPrice(primePrice, dealPrice, oldPrice);
        }
        else {
            mMiniProductPriceViewBelowTitle.setVisibility(VISIBLE);
            mMiniProductPriceViewBelowTitle.setPrice(primePrice, dealPrice, oldPrice);
        }

    }

    /**
     * sets the rating (# of stars) and review count for this product
     *
     * @param rating the number of stars to show
     * @param reviewCount the review count, shown in parentheses, e.g (23)
     */
    public void setRating(final float rating, final int reviewCount ) {
        //show rating stars
        mRatingStars.setRating(rating);
        mRatingStars.setVisibility(VISIBLE);
        // Wraps the count in parentheses, e.g. 23 becomes "(23)".
        mNumReviews.setText("(" + String.valueOf(reviewCount) + ")");
        mRatingsLayout.setVisibility(VISIBLE);
    }

    public void setTitle(final String title) {
        mTitle.setText(title);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passes null as the badge to both price views when the row leaves the window.
        setBadgeImage(null);
    }

    /**
     * Hides both price views; the next setPrice shows one of them again.
     */
    public void hidePrice() {
        mMiniProductPriceViewAboveTitle.setVisibility(GONE);
        mMiniProductPriceViewBelowTitle.setVisibility(GONE);

    }
}
