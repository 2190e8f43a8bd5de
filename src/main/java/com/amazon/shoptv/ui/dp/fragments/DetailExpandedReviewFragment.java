/*
 * Shows one customer review in full on the detail page: star rating, title, author and date, an
 * optional origin description and Vine message, and a horizontal carousel of the review's videos
 * and images. The review arrives as a parcelable argument that onCreate reads back. onCreateView
 * binds the text views; when the review has media it builds the carousel items, and otherwise it
 * collapses the carousel area. onViewCreated then attaches the carousel adapter, handing it the
 * delegate, the product and the injected loggers, so all of these must be set before the view is
 * created. dismiss removes the fragment only while a fragment is registered under TAG.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.os.Bundle;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.CustomerReview;
import com.amazon.shoptv.model.CustomerReviewImage;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.ui.carousel.Cards.DetailReviewMediaCarouselItem;
import com.amazon.shoptv.ui.dp.DetailShowFragmentDelegate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DetailExpandedReviewFragment extends DetailFragmentBase implements DismissableFragment {
    public static final String TAG = "DetailExpandedReviewFragment";
    /**
     * Bundle key that newInstance writes the review under and onCreate reads it back from; both
     * sides must use this same key.
     */
    private static final String REVIEW_KEY = "REVIEW";

    @Inject
    ClickStreamLogger mClickStreamLogger;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    IngressManager mIngressManager;

    /**
     * Stays null when no arguments were set; then onCreateView binds nothing and leaves the layout
     * as inflated.
     */
    private CustomerReview mCustomerReview;
    private DetailReviewMediaCarouselAdapter mCarouselAdapter;

    /**
     * Videos first, then images; each createCarouselItems call builds a new list from scratch, so
     * repeated calls never pile up duplicates.
     */
    private List<DetailReviewMediaCarouselItem> mMediaCarouselItems;
    private Product mProduct;
    private DetailShowFragmentDelegate mDelegate;
    private TextView mReviewTextView;
    private RatingBar mRatingBar;
    private TextView mReviewTitle;
    private TextView mReviewAuthorDate;
    private TextView mReviewVine;
    private ScrollView mScrollViewPlus;
    private LinearLayout mLinearLayout;
    private RelativeLayout mRelLayout;
    private HorizontalGridView mGridView;
    /**
     * Both lists are taken from the review in onCreateView; either may be null or empty, and the
     * carousel is shown when at least one of them has an entry.
     */
    private List<String> mVideoUrls;
    private List<CustomerReviewImage> mImageUrls;
    private TextView mOriginDescription;

    public DetailExpandedReviewFragment() {
    }

    /**
     * The review travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment, whereas the delegate and product set below are plain fields and are not restored
     * that way.
     */
    public static DetailExpandedReviewFragment newInstance(CustomerReview customerReview) {
        DetailExpandedReviewFragment fragment = new DetailExpandedReviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(REVIEW_KEY, customerReview);
        fragment.setArguments(args);
        fragment.getTag();
        return fragment;
    }

    public void setDelegate(DetailShowFragmentDelegate delegate) {
        mDelegate = delegate;
    }

    public void setProduct(Product product) {
        mProduct = product;
    }

    @Override
    public void injectFragment(ActivityDaggerComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mCustomerReview = getArguments().getParcelable(REVIEW_KEY);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onCreateView normally builds the items already; this covers a null review, where both
        // URL lists are null and the list ends up empty.
        if (mMediaCarouselItems == null) {
            createCarouselItems();
        }

        // Same media test as in onCreateView, so the adapter is attached exactly when the carousel
        // area was left visible.
        if ((mVideoUrls != null && mVideoUrls.size() > 0)
                || (mImageUrls != null && mImageUrls.size() > 0)) {
            showCarousel();
        }
    }

    /**
     * Items are added in order: two videos and one image give [video, video, image], and that is
     * the order the adapter receives.
     */
    public void createCarouselItems() {
        mMediaCarouselItems = new ArrayList<>();

        if (mVideoUrls != null) {
            for (String video: mVideoUrls) {
                DetailReviewMediaCarouselItem item = new DetailReviewMediaCarouselItem(video);
                mMediaCarouselItems.add(item);
            }
        }

        if (mImageUrls != null) {
            for (CustomerReviewImage image: mImageUrls) {
                DetailReviewMediaCarouselItem item = new DetailReviewMediaCarouselItem(image);
                mMediaCarouselItems.add(item);
            }
        }
    }

    private void showCarousel() {
        // The adapter keeps the product and delegate passed now; a later setProduct or
        // onProductChanged changes mProduct but not the reference already handed to the adapter.
        mCarouselAdapter = new DetailReviewMediaCarouselAdapter(getActivity(), mMediaCarouselItems,
                mDelegate, mProduct, mClickStreamLogger, mIngressManager, mErrorLogger,
                mMobileAnalyticsMetricsLogger);
        mGridView.setAdapter(mCarouselAdapter);
        // In the leanback grid -1 turns off the percentage part of window alignment, so the first
        // item sits against the low edge at exactly the pixel offset set two lines below.
        mGridView.setWindowAlignmentOffsetPercent(-1);
        mGridView.setWindowAlignment(HorizontalGridView.WINDOW_ALIGN_LOW_EDGE);
        mGridView.setWindowAlignmentOffset(getResources().getDimensionPixelSize(R.dimen.detail_media_carousel_margin_left));
        mGridView.setClickable(true);
        mGridView.setFocusable(true);
        mGridView.setVisibility(View.VISIBLE);
        // This runs after setViews gave focus to the scroll view, so when the review has media the
        // carousel ends up holding focus.
        mGridView.requestFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_expanded_customer_review, container, false);
        mRatingBar = (RatingBar) view.findViewById(R.id.expanded_review_rating_stars);
        mReviewTextView = (TextView) view.findViewById(R.id.expanded_review_text);
        mReviewTitle = (TextView) view.findViewById(R.id.expanded_review_title);
        mReviewAuthorDate = (TextView) view.findViewById(R.id.expanded_review_date_and_author);
        mReviewVine = (TextView) view.findViewById(R.id.expanded_review_vine_message);
        mOriginDescription = (TextView) view.findViewById(R.id.expanded_review_origin_description);
        mScrollViewPlus = (ScrollView) view.findViewById(R.id.expanded_review_scroll);
        mGridView = (HorizontalGridView) view.findViewById(R.id.review_media_carousel);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.review_text);
        mRelLayout = (RelativeLayout) view.findViewById(R.id.carousel_container);

        // A null review leaves every view as inflated and skips setViews.
        if (mCustomerReview != null) {
            mVideoUrls = mCustomerReview.getVideoUrls();
            mImageUrls = mCustomerReview.getImageUrls();

            if ((mVideoUrls != null && mVideoUrls.size() > 0)
                    || (mImageUrls != null && mImageUrls.size() > 0)) {
                createCarouselItems();
            } else {
                // Without media the carousel container and grid are removed from layout, and the
                // review text gets its own top margin instead.
                mRelLayout.setVisibility(View.GONE);
                mGridView.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLinearLayout.getLayoutParams();
                params.topMargin = getResources().getDimensionPixelOffset(R.dimen.detail_review_no_media_top_margin);
                mLinearLayout.setLayoutParams(params);
            }

            setViews(mCustomerReview);
        }
        return view;
    }


    private void setViews(CustomerReview customerReview) {
// Set the data from customerReview
        mReviewTextView.setText(customerReview.getDetailedReviewText());
        // The rating bar gets twice the overall rating; an overall rating of 4 is set as 8.
        mRatingBar.setRating(customerReview.getOverallRating() * 2);
        mReviewTitle.setText(customerReview.getTitle());

        // Without a submission date, show only the author and put the origin description on its own line;
        // otherwise show the date and author and hide the origin description.
        if (customerReview.getSubmissionDate() == null) {
            mReviewAuthorDate.setText(customerReview.getAuthor(getContext()));
            mOriginDescription.setText(customerReview.getOriginDescription());
            mOriginDescription.setVisibility(View.VISIBLE);
        } else {
            mReviewAuthorDate.setText(customerReview.getDateAndAuthor(getContext()));
            mOriginDescription.setVisibility(View.GONE);
        }

        // getIsVine can return null, which counts as false here; checking for null first avoids an
        // unboxing NullPointerException.
        if (customerReview.getIsVine() != null && customerReview.getIsVine()) {
            mReviewVine.setVisibility(View.VISIBLE);
        } else {
            mReviewVine.setVisibility(View.GONE);
        }

        // The scroll view keeps this focus only when the review has no media; otherwise
        // showCarousel moves focus to the grid afterwards.
        mScrollViewPlus.requestFocus();
    }

    @Override
    protected void onProductChanged(Product product) {
        // A partial product is ignored, so mProduct keeps the last full product it was given.
        if (product.isPartialProduct()) {
            return;
        }
        mProduct = product;
    }

    @Override
    public void dismiss() {
        // Returns without doing anything when the fragment is detached or when no fragment is
        // registered under TAG; the check looks up the tag only and does not compare the result
        // with this instance.
        if (getFragmentManager() == null || getFragmentManager().findFragmentByTag(TAG) == null) {
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.remove(this);
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, where a plain commit would throw.
        ft.commitAllowingStateLoss();
    }
}
