/*
 * Shows a product's customer reviews section on the detail page. When a product arrives, it either
 * shows a no-reviews message or requests the first page of reviews. From that page it builds a
 * per-star breakdown and computes the average, then fills the histogram, the rating, two sample
 * reviews and a see-more button. The section has two states: a collapsed summary
 * (onSectionCollapsed) and an expanded carousel (onSectionExpanded). The see-more click and the
 * carousel's keys ask for these switches through mSectionAction. The views found in onCreateView
 * and the data stored by the review callback are shared by every later handler, so the callback
 * must have run before either state is shown.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.CustomerReview;
import com.amazon.shoptv.model.CustomerReviewsInfo;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.LatencyMetricEvent;
import com.amazon.shoptv.platform.metrics.LatencyMetricsLogger;
import com.amazon.shoptv.platform.util.SimpleCallback;
import com.amazon.shoptv.service.CustomerReviewsService;
import com.amazon.shoptv.ui.dp.components.CarouselSelectionFocusChangeListener;
import com.amazon.shoptv.ui.dp.components.CustomerReviewStarRating;
import com.amazon.shoptv.ui.dp.components.DetailReviewHistogramBarView;
import com.amazon.shoptv.ui.dp.components.DetailReviewItemsAdapter;
import com.amazon.shoptv.ui.dp.components.DetailReviewRatingView;
import com.amazon.shoptv.ui.dp.components.DetailSingleReviewView;
import com.amazon.tv.carousel.view.CarouselView1D;
import com.amazon.shoptv.ui.dp.components.EllipsizedTextView;
import com.amazon.tv.view.RatingBarLTR;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

public class DetailReviewsFragment extends DetailFragmentBase {
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    IngressManager mIngressManager;
    @Inject
    LatencyMetricsLogger mLatencyLogger;
    @Inject
    CustomerReviewsService mCustomerReviewsService;
    @Inject
    ClickStreamLogger mClickStreamLogger;
    @Inject
    ActionImpressionLogger mActionImpressionLogger;

    @Override
    public void injectFragment(final ActivityDaggerComponent component)
    {
        component.inject(this);
    }

    TextView mRatingSummaryTextView;
    DetailReviewRatingView mRatingView;
    LinearLayout mReviewsHistogramContainerView;
    DetailReviewHistogramBarView mFiveStarReviewBar;
    DetailReviewHistogramBarView mFourStarReviewBar;
    DetailReviewHistogramBarView mThreeStarReviewBar;
    DetailReviewHistogramBarView mTwoStarReviewBar;
    DetailReviewHistogramBarView mOneStarReviewBar;
    /**
     * The see-more button is both the collapsed section's focus target and the view that grows
     * when highlighted; its pivot is set to the top-left corner in onCreateView.
     */
    EllipsizedTextView mSeeMoreView;
    CarouselView1D mReviewsCarouselView;
    // Data members.
    Product mProduct;
    /**
     * Holds one entry per star level, 1 through 5 in that order, rebuilt on each successful load
     * and read by computeAverageRating and the histogram loop.
     */
    List<CustomerReviewStarRating> mStarRatingList;
    CustomerReviewsInfo mCustomerReviewInfo;
    /**
     * The total from the service reply, not the product; set to 0 when the reply is null so the
     * no-reviews path is taken.
     */
    int mTotalReviewsCount;
    float mAverageRating;
    /**
     * Only written when mTotalReviewsCount is positive, so it keeps its earlier value (or null)
     * after a load with no reviews.
     */
    String mAverageRatingDisplay;
    private TextView mHeader;
    private TextView mReviewsSortHeader;
    /**
     * True only between onBecomeCurrentSection and onLeavingCurrentSection; setFocusToSeeMoreView
     * checks it so focus is not pulled into this section while another section is current.
     */
    private boolean mIsFragmentFocused;
    /**
     * Reset to null on every successful load so the next expand builds an adapter for the new
     * reviews.
     */
    private DetailReviewItemsAdapter mReviewsAdapter;
    private SeeMoreState mSeeMoreState;
    /**
     * The seven views faded to half opacity while the see-more button is highlighted; the see-more
     * view itself is kept out so it stays fully opaque.
     */
    private List<View> mDimmableViews = new ArrayList<>();
    private int mSeeMoreAnimationDuration;

    private TextView mNoReviewsMessageTextView;
    private RatingBarLTR mNoReviewRatingBar;
    private DetailSingleReviewView mFirstReview;
    private DetailSingleReviewView mSecondReview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_dp_reviews, container, false);

        // Starting un-highlighted means the first DPAD_DOWN inside the section highlights
        // see-more, through hasMoreNavigableViews and goToNavigableView.
        mSeeMoreState = SeeMoreState.NOT_HIGHLIGHTED;
        mHeader = (TextView) v.findViewById(R.id.reviews_header);
        mNoReviewsMessageTextView = (TextView) v.findViewById(R.id.no_reviews_message);
        mNoReviewRatingBar = (RatingBarLTR) v.findViewById(R.id.no_review_rating_stars);
        mReviewsHistogramContainerView = (LinearLayout) v.findViewById(R.id.reviews_histogram_bar);
        mFiveStarReviewBar = (DetailReviewHistogramBarView) v.findViewById(R.id.reviews_5_star_bar);
        mFourStarReviewBar = (DetailReviewHistogramBarView) v.findViewById(R.id.reviews_4_star_bar);
        mThreeStarReviewBar = (DetailReviewHistogramBarView) v.findViewById(R.id.reviews_3_star_bar);
        mTwoStarReviewBar = (DetailReviewHistogramBarView) v.findViewById(R.id.reviews_2_star_bar);
        mOneStarReviewBar = (DetailReviewHistogramBarView) v.findViewById(R.id.reviews_1_star_bar);
        mRatingView = (DetailReviewRatingView) v.findViewById(R.id.detail_review_star_rating);
        mRatingSummaryTextView = (TextView) v.findViewById(R.id.detail_review_ratings_summary);
        mReviewsSortHeader = (TextView) v.findViewById(R.id.reviews_sort_header);
        mReviewsSortHeader.setText(R.string.detail_helpful_reviews_text);
        mNoReviewsMessageTextView = (TextView) v.findViewById(R.id.no_reviews_message);
        mFirstReview = (DetailSingleReviewView) v.findViewById(R.id.first_review);
        mSecondReview = (DetailSingleReviewView) v.findViewById(R.id.second_review);

        mDimmableViews.add(mHeader);
        mDimmableViews.add(mReviewsHistogramContainerView);
        mDimmableViews.add(mRatingView);
        mDimmableViews.add(mRatingSummaryTextView);
        mDimmableViews.add(mReviewsSortHeader);
        mDimmableViews.add(mFirstReview);
        mDimmableViews.add(mSecondReview);

        mSeeMoreView = (EllipsizedTextView) v.findViewById(R.id.detail_review_see_more_button);
        // A pivot at (0,0) makes the 1.1 scale in updateSeeMoreState grow the button rightward and
        // downward from its top-left corner rather than around its center.
        mSeeMoreView.setPivotX(0);
        mSeeMoreView.setPivotY(0);
        mSeeMoreAnimationDuration = getResources().getInteger(
                R.integer.customer_review_see_more_reviews_highlight_animation_duration_ms);

        mReviewsCarouselView = (CarouselView1D) v.findViewById(R.id.reviews_carousel_view);
        // The carousel only appears once the section is expanded; until then the two single-review
        // views stand in for it.
        mReviewsCarouselView.setVisibility(View.GONE);
        mReviewsCarouselView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click on a carousel item is forwarded to that item's review text view, so the
                // item and the text share one click behavior; items without that view ignore the
                // click.
                EllipsizedTextView reviewText = (EllipsizedTextView)view.findViewById(R.id.single_review_text);
                if (reviewText != null) {
                    reviewText.callOnClick();
                }
            }
        });

        mRatingView = (DetailReviewRatingView) v.findViewById(R.id.detail_review_star_rating);
        mRatingSummaryTextView = (TextView) v.findViewById(R.id.detail_review_ratings_summary);

        // This section will be hidden on initialization.
        v.setVisibility(View.GONE);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fixes the section's width to the content max-width dimension and lets the height follow
        // its content; this needs getView(), so it cannot happen before onCreateView has returned.
        getView().setLayoutParams(new FrameLayout.LayoutParams(
                getActivity().getResources().getDimensionPixelOffset(R.dimen.dp_content_max_width),
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected final void onProductChanged(Product product) {
        // Partial products carry no review data, so the section keeps whatever it currently shows
        // until a full product arrives.
        if (product.isPartialProduct()) return;
        mProduct = product;
        mLatencyLogger.logStart(LatencyMetricEvent.DETAIL_LOAD_REVIEWS_EVENT);
        // Both latency timers start before the zero-count check, so they are started even when no
        // request is sent.
        mLatencyLogger.logStart(LatencyMetricEvent.DETAIL_LOAD_REVIEWS_CACHE_HIT_EVENT);

        // Request customer reviews data.
        if (product.getCustomerReviewsCount() == 0) {
            displayNoReviewsMessage();
            return;
        }

        // Requests the first page of reviews (offset 0) for the product's ASIN; everything below
        // runs in the callback.
        mCustomerReviewsService.getCustomerReviews(mProduct.getAsin(), 0, new SimpleCallback<CustomerReviewsInfo>() {
            @Override
            public void onSuccess(final CustomerReviewsInfo customerReviewsInfo) {
                // The reply can arrive after the fragment is detached, and resources and views
                // must not be touched then; a reply for an earlier product is dropped.
                if (!isAdded() || product != mProduct) return;

                if (customerReviewsInfo != null) {
                    mCustomerReviewInfo = customerReviewsInfo;
                    // The old adapter was built from the previous reply's review list, so it is
                    // dropped here and rebuilt lazily in onSectionExpanded.
                    mReviewsAdapter = null;
                    mTotalReviewsCount = customerReviewsInfo.mTotalReviewsCount;
                    final List<CustomerReviewStarRating> starRatingList = new ArrayList<>();
                    final Resources resources = getResources();
                    starRatingList.add(new CustomerReviewStarRating(1, mCustomerReviewInfo.mOneStarCount,
                            resources.getString(R.string.detail_reviews_1_star)));
                    starRatingList.add(new CustomerReviewStarRating(2, mCustomerReviewInfo.mTwoStarCount,
                            resources.getString(R.string.detail_reviews_2_star)));
                    starRatingList.add(new CustomerReviewStarRating(3, mCustomerReviewInfo.mThreeStarCount,
                            resources.getString(R.string.detail_reviews_3_star)));
                    starRatingList.add(new CustomerReviewStarRating(4, mCustomerReviewInfo.mFourStarCount,
                            resources.getString(R.string.detail_reviews_4_star)));
                    starRatingList.add(new CustomerReviewStarRating(5, mCustomerReviewInfo.mFiveStarCount,
                            resources.getString(R.string.detail_reviews_5_star)));
                    mStarRatingList = starRatingList;

                    // Runs after mTotalReviewsCount and mStarRatingList are set, since it divides
                    // the star-weighted sum by that total.
                    computeAverageRating();
                } else {
                    // No review info was loaded.
                    mTotalReviewsCount = 0;
                }

                // A non-null reply with a total of 0 also ends up in the empty state.
                if (mTotalReviewsCount <= 0) {
                    displayNoReviewsMessage();
                } else {
                    // Show the histogram and details.
                    mNoReviewsMessageTextView.setVisibility(View.GONE);
                    mNoReviewRatingBar.setVisibility(View.GONE);
                    mReviewsHistogramContainerView.setVisibility(View.VISIBLE);
                    // The histogram bars are scaled against the product's own review count, while
                    // the average and the see-more text use the total from the service reply.
                    final int productReviewCount = mProduct.getCustomerReviewsCount();
                    // Each star level is routed to its own bar view; a rating outside 1 to 5 would
                    // match no case and be skipped, though the list built above only holds 1
                    // through 5.
                    for (CustomerReviewStarRating rating : mStarRatingList) {
                        switch (rating.mStarRating) {
                            case 1:
                                mOneStarReviewBar.setStarRatingValues(rating, productReviewCount);
                                break;
                            case 2:
                                mTwoStarReviewBar.setStarRatingValues(rating, productReviewCount);
                                break;
                            case 3:
                                mThreeStarReviewBar.setStarRatingValues(rating, productReviewCount);
                                break;
                            case 4:
                                mFourStarReviewBar.setStarRatingValues(rating, productReviewCount);
                                break;
                            case 5:
                                mFiveStarReviewBar.setStarRatingValues(rating, productReviewCount);
                                break;
                        }
                    }

                    if (mTotalReviewsCount > 0) {
                        // The average is passed in half-star units, rounded: an average of 3.9
                        // gives 3.9 × 2 = 7.8, which rounds to 8.
                        mRatingView.setRatingAndCount(Math.round(mAverageRating * 2), mTotalReviewsCount);
                        mRatingSummaryTextView.setText(getResources().getString(R.string.review_rating_summary, mAverageRatingDisplay));
                        mRatingView.setVisibility(View.VISIBLE);
                        mRatingSummaryTextView.setVisibility(View.VISIBLE);
                    } else {
                        mRatingView.setVisibility(View.GONE);
                        mRatingSummaryTextView.setVisibility(View.GONE);
                    }

                    // Shows only the first one or two reviews of the returned page as the
                    // collapsed summary.
                    displayReviewSummary(mCustomerReviewInfo.mCustomerReviews);

                    mSeeMoreView.setVisibility(View.VISIBLE);
                    mSeeMoreView.setForceEllipsized(true);
                    mSeeMoreView.setUseGuillemet(true);
                    // The plural form is picked by the total, which is also the formatted number,
                    // so a total of 1 and a total of 12 use different wordings.
                    mSeeMoreView.setText(getResources().getQuantityString(R.plurals.detail_reviews_see_more,
                            mTotalReviewsCount, mTotalReviewsCount));

                    mSeeMoreView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Log metrics
                            mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.DETAIL_REVIEWS_READ_MORE);
                            mClickStreamLogger.recordViewCustomerReviewsEvent(mProduct);

                            // Expand to see all reviews.
                            mSectionAction.requestExpand();
                            updateSeeMoreState(SeeMoreState.NOT_HIGHLIGHTED);
                        }
                    });

                    // Moves focus onto the new button, but only if this section is current; see
                    // setFocusToSeeMoreView.
                    setFocusToSeeMoreView();
                }
            }
        });
    }

    @Override
    public final void onBecomeCurrentSection() {
        super.onBecomeCurrentSection();
        mIsFragmentFocused = true;
        // Becoming current after the reviews have loaded moves focus to see-more; if they load
        // later, the callback makes the same call.
        setFocusToSeeMoreView();
    }

    @Override
    public final void onLeavingCurrentSection() {
        super.onLeavingCurrentSection();
        mIsFragmentFocused = false;
    }

    /**
     * Shows an empty star bar and the message, and hides every part that needs review data,
     * including see-more, so there is nothing to expand.
     */
    final void displayNoReviewsMessage() {
        mNoReviewRatingBar.setRating(0);
        mNoReviewRatingBar.setVisibility(View.VISIBLE);
        mNoReviewsMessageTextView.setVisibility(View.VISIBLE);
        setViewVisibility(new View[]{
                mReviewsSortHeader,
                mReviewsHistogramContainerView,
                mRatingView,
                mRatingSummaryTextView,
                mSeeMoreView,
                mFirstReview,
                mSecondReview}, View.GONE);
    }

    /**
     * Expects at least one review in the list. The second slot is filled only when the total from
     * the reply exceeds 1; otherwise it is hidden so a stale review from an earlier product does
     * not linger.
     */
    final void displayReviewSummary(final List<CustomerReview> reviews) {
        // Display 2 reviews nugget.
        // First review.
        mReviewsSortHeader.setVisibility(View.VISIBLE);
        mFirstReview.setVisibility(View.VISIBLE);
        mFirstReview.updateView(reviews.get(0), false);

        // Second review.
        if (mTotalReviewsCount > 1) {
            mSecondReview.setVisibility(View.VISIBLE);
            mSecondReview.updateView(reviews.get(1), false);
        } else {
            mSecondReview.setVisibility(View.GONE);
        }
    }

    /**
     * The focus request is posted to the calling thread's looper rather than made directly, so it
     * runs after the visibility and text changes made in the same pass have been handled.
     */
    final void setFocusToSeeMoreView() {
        if (!mSeeMoreView.hasFocus() && mIsFragmentFocused) {
            new Handler().post(new Runnable() {
                public final void run() {
                    mSeeMoreView.requestFocus();
                }
            });
        }
    }

    /**
     * Weights each star level by its count. For example, counts of 1, 0, 2, 3 and 4 for one to
     * five stars give 1+0+6+12+20 = 39; with 10 reviews the average is 3.9.
     */
    final void computeAverageRating() {
        if (mTotalReviewsCount <= 0) {
            mAverageRating = 0f;
        } else {
            float totalRatingValue = 0;
            for (CustomerReviewStarRating starRating : mStarRatingList) {
                totalRatingValue += (starRating.mStarRating * starRating.mReviewCount);
            }
            mAverageRating = totalRatingValue / mTotalReviewsCount;
            // The "#.#" pattern keeps at most one decimal and drops a trailing zero, so 3.9 shows
            // as "3.9" and 4.0 shows as "4".
            DecimalFormat decimalformat = new DecimalFormat("#.#");
            mAverageRatingDisplay = decimalformat.format(mAverageRating);
        }
    }

    @Override
    public final void onSectionCollapsed() {
        // Show "nugget view"
        displayReviewSummary(mCustomerReviewInfo.mCustomerReviews);
        mSeeMoreView.setVisibility(View.VISIBLE);
        // Focus returns to see-more directly here, without the current-section check used by
        // setFocusToSeeMoreView.
        mSeeMoreView.requestFocus();
        // Clears any leftover highlight so the summary views are drawn at full opacity and normal
        // scale.
        updateSeeMoreState(SeeMoreState.NOT_HIGHLIGHTED);

        // Hide carousel view.
        mReviewsCarouselView.setVisibility(View.GONE);

    }

    @Override
    public final void onSectionExpanded() {
        // Hide "nugget view"
        setViewVisibility(new View[]{mSeeMoreView, mFirstReview, mSecondReview}, View.GONE);

        // Show carousel view
        mReviewsCarouselView.setVisibility(View.VISIBLE);

        // Enable navigation for carousel view.
        mReviewsCarouselView.setOnFocusChangeListener(
                new CarouselSelectionFocusChangeListener(mReviewsCarouselView, getResources()));

        // Keys that leave the carousel collapse the section instead of moving focus elsewhere:
        // BACK always, UP only on the first item, and DOWN only on the last. Only key-down events
        // count, so the matching key-up is not acted on a second time.
        mReviewsCarouselView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Collapse the section
                boolean collapseReviews = false;

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            collapseReviews = true;
                            break;
                        case KeyEvent.KEYCODE_DPAD_UP:
                            if (mReviewsCarouselView.getSelectedItemPosition() == 0) {
                                collapseReviews = true;
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            // The last position is taken from the reply's total, not from how many
                            // reviews the adapter holds at the moment.
                            if (mReviewsCarouselView.getSelectedItemPosition() == mTotalReviewsCount - 1) {
                                collapseReviews = true;
                            }
                            break;
                    }
                }

                if (collapseReviews) {
                    mSectionAction.requestCollapse();
                    // Returning true consumes the key so the carousel does not also handle it.
                    return true;
                }
                return false;
            }
        });

        // Created once per loaded set of reviews; later expands reuse the same adapter instance
        // rather than building a new one from the first page.
        if (mReviewsAdapter == null) {
            // The adapter gets the service, ASIN and total along with the first page of reviews.
            mReviewsAdapter = new DetailReviewItemsAdapter(
                    getActivity(),
                    mCustomerReviewInfo.mCustomerReviews,
                    mCustomerReviewsService,
                    mProduct.getAsin(),
                    mCustomerReviewInfo.mTotalReviewsCount
            );
        }
        ((AdapterView) mReviewsCarouselView).setAdapter((Adapter) mReviewsAdapter);
        // Called after the adapter is attached so the carousel can show its items before it takes
        // focus.
        mReviewsCarouselView.onShow();
        mReviewsCarouselView.setClickable(true);
        mReviewsCarouselView.setFocusable(true);
        mReviewsCarouselView.requestFocus();
    }

    @Override
    public final boolean hasMoreNavigableViews(int direction) {
        switch (direction) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return mSeeMoreState == SeeMoreState.HIGHLIGHTED;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return mSeeMoreState == SeeMoreState.NOT_HIGHLIGHTED;
            default:
                return false;
        }
    }

    @Override
    public final void goToNavigableView(int direction) {
        // Only the two transitions approved by hasMoreNavigableViews change state; any other
        // combination is ignored.
        if (direction == KeyEvent.KEYCODE_DPAD_UP && mSeeMoreState == SeeMoreState.HIGHLIGHTED) {
            updateSeeMoreState(SeeMoreState.NOT_HIGHLIGHTED);
        } else if (direction == KeyEvent.KEYCODE_DPAD_DOWN && mSeeMoreState == SeeMoreState.NOT_HIGHLIGHTED) {
            updateSeeMoreState(SeeMoreState.HIGHLIGHTED);
        }
    }

    final void updateSeeMoreState(SeeMoreState state) {
        // The state is stored before the animation starts, so navigation checks see the new state
        // at once, even while the animation is still running.
        mSeeMoreState = state;
        boolean isSeeMoreHighlighted = mSeeMoreState == SeeMoreState.HIGHLIGHTED;
        // Highlighted: other views fade to 0.5 and see-more grows to 1.1; not highlighted: both
        // return to 1. The animators are given only end values, so each starts from the view's
        // current value and a state change in mid-animation continues smoothly.
        float otherViewsAlpha = isSeeMoreHighlighted ? 0.5f : 1f;
        float seeMoreViewScale = isSeeMoreHighlighted ? 1.1f : 1f;

        AnimatorSet animSet = new AnimatorSet();
        List<Animator> animList = new ArrayList<>();
        for (View view : mDimmableViews) {
            animList.add(ObjectAnimator.ofFloat(view, "alpha", otherViewsAlpha));
        }
        // Grow the see more view.
        animList.add(ObjectAnimator.ofFloat(mSeeMoreView, "scaleX", seeMoreViewScale));
        animList.add(ObjectAnimator.ofFloat(mSeeMoreView, "scaleY", seeMoreViewScale));

        // All fades and scales share one duration from resources and run at the same time.
        animSet.setDuration(mSeeMoreAnimationDuration);
        animSet.playTogether(animList);
        animSet.start();
    }

    /**
     * Tracks whether the see-more button is the highlighted target inside the collapsed section.
     */
    enum SeeMoreState { HIGHLIGHTED, NOT_HIGHLIGHTED }
}
