/*
 * Feeds a carousel of detailed review views from a review list that grows as the user scrolls.
 * getView binds each review in detailed form. When down is pressed near the end of the list,
 * onCarouselKeyDown asks the service for the next page, starting at the current list size. The
 * callback appends the results, notifies one added item per review, and clears the in-progress
 * flag. The list and the two flags are shared between the key handler and the callback.
 */
package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.shoptv.model.CustomerReview;
import com.amazon.shoptv.model.CustomerReviewsInfo;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.CustomerReviewsService;
import com.amazon.tv.carousel.CarouselView;
import com.amazon.tv.carousel.adapter.CarouselAdapter1D;

import java.util.List;

public final class DetailReviewItemsAdapter extends CarouselAdapter1D<DetailSingleReviewView> {

    /**
     * The constructor stores the list it was given, and pages are appended to it, so its owner
     * sees the list grow.
     */
    final List<CustomerReview> mReviews;
    private final Context mContext;
    final String mAsin;
    private final int mTotalReviewCount;
    private final CustomerReviewsService mCustomerReviewsService;
    /**
     * Prevents a second request while one is still outstanding.
     */
    boolean mLoadingNextPageInProgress;
    /**
     * Set once a page returns fewer than 20 reviews, which ends paging even if the total count
     * says more exist.
     */
    boolean mAllReviewsFetched;

    public DetailReviewItemsAdapter(final Context context,
                                    final List<CustomerReview> reviews,
                                    final CustomerReviewsService reviewService,
                                    final String asin,
                                    final int totalReviewCount) {
        mContext = context;
        mReviews = reviews;
        mCustomerReviewsService = reviewService;
        mAsin = asin;
        mTotalReviewCount = totalReviewCount;

        // Initially, neither all the reviews have been fetched nor we are in the middle of fetching next page
        mLoadingNextPageInProgress = false;
        mAllReviewsFetched = false;
    }

    @Override
    public final int getCount() {
        return mReviews.size();
    }

    private CustomerReview getReview(final int position) {
        return mReviews.get(position);
    }

    @Override
    public final Object getItem(final int position) {
        return getReview(position);
    }

    @Override
    public final long getItemId(final int i) {
        return i;
    }

    @Override
    public final boolean isEnabled(final int position) {
        return true;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        DetailSingleReviewView reviewView;
        if (convertView == null) {
            reviewView = new DetailSingleReviewView(mContext);
        } else {
            // Casting assumes the carousel only hands back views this adapter created.
            reviewView = (DetailSingleReviewView) convertView;
        }
        final CustomerReview review = getReview(position);
        reviewView.updateView(review, true); // this is detail carousel item view so always pass 'true'
        return reviewView;
    }

    @Override
    public final boolean onCarouselKeyDown(final CarouselView<?> carouselView, final View focused,
                                           final int selectedPosition, final int keyCode, final KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {  // going to DOWN from this item so preload if needed!
            // We have 20 items per a given request. We can make another network request as we get close to the end.
            final int itemsPreloadThreshold = 5;

            final int currentReviewCount = mReviews.size();
            // With 20 reviews loaded and a threshold of 5, selected positions 15 and above trigger
            // a load, and position 14 does not.
            if (selectedPosition >= (currentReviewCount - itemsPreloadThreshold)) {
                final int startPosition = mReviews.size();
                // Paging stops when the list has reached the reported total or a short page was
                // seen. A full final page of 20 is stopped by the size check.
                if (startPosition < mTotalReviewCount && !mAllReviewsFetched) {
                    if (!mLoadingNextPageInProgress) {
                        mLoadingNextPageInProgress = true;
                        mCustomerReviewsService.getCustomerReviews(mAsin, startPosition,
                                new Callback() {
                            @Override
                            public void onSuccess(final Object result) {
                                final List<CustomerReview> givenReviews = ((CustomerReviewsInfo) result).mCustomerReviews;
                                mReviews.addAll(givenReviews);
                                final int count = givenReviews.size();
                                // A page of exactly 20 does not set the flag, so one more request
                                // may go out unless the total count check stops it.
                                if (count < 20) {
                                    mAllReviewsFetched = true;
                                }
                                for (int i = 0; i < count; i++) {
                                    // Positions follow on from the old end of the list. For
                                    // example, startPosition 20 with 20 new reviews notifies 20
                                    // through 39.
                                    notifyItemAdded(startPosition + i);
                                }
                                mLoadingNextPageInProgress = false;
                            }

                            @Override
                            public void onError(final Exception e) {
                                Log.e("Exception loading next page of reviews for asin =" + mAsin, "Exception", e);
                                // Clearing the flag lets the next down press retry the same
                                // offset.
                                mLoadingNextPageInProgress = false;
                            }

                            @Override
                            public void onCancel() {
                                mLoadingNextPageInProgress = false;
                            }
                        });
                    }
                }
            }
        }
        // The key is always passed on, so navigation is not blocked while a page loads.
        return super.onCarouselKeyDown(carouselView, focused, selectedPosition, keyCode, event);
    }
}
