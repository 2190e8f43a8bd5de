/*
 * Shows one product's card and details beside a carousel of similar items, loaded for the ASIN
 * passed in the fragment arguments. onCreate reads the ASIN, image URL and ref marker, sets the
 * default ref marker if needed and logs a page hit. onCreateView sets the details panel to half
 * the screen width and the carousel container to 1.1 times the screen width. onViewCreated adds a
 * spinner and starts the similar-items request; its success callback fills the product panel,
 * removes the spinner and adds the carousel fragment into the same main_container, while a failure
 * opens a dialog that closes the screen. Focus on See Details slides the product panel in and pads
 * the carousel, and losing focus reverses both.
 */
package com.amazon.shoptv.ui.quicksim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.application.DaggerFragment;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.MiniProduct;
import com.amazon.shoptv.model.SimilarItems;
import com.amazon.shoptv.platform.CustomerInfo;
import com.amazon.shoptv.platform.errorhandling.CustomerError;
import com.amazon.shoptv.platform.errorhandling.CustomerErrorType;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetric;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricType;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.ClickStreamMetric;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricBasicInfo;
import com.amazon.shoptv.platform.metrics.ClickStreamMetricData;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.platform.util.CacheCheckedCallback;
import com.amazon.shoptv.service.ErrorDisplayService;
import com.amazon.shoptv.service.SimilarItemsService;
import com.amazon.shoptv.service.WebLabService;
import com.amazon.shoptv.tvshoppingservice.service.TVSSBasicProductsService;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCardView;
import com.amazon.shoptv.ui.carousel.Cards.MiniProductCarouselItem;
import com.amazon.shoptv.ui.carousel.Cards.MultiImageCarouselItem;
import com.amazon.shoptv.ui.carousel.MiniProductCardViewLayoutParams;
import com.amazon.shoptv.ui.carousel.MiniProductRowDetails;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.errorhandler.ErrorDialogCallback;
import com.amazon.shoptv.ui.multiasin.MultipleASINCarouselFragment;
import com.amazon.shoptv.ui.view.SpinnerFragment;
import com.amazon.shoptv.util.ProductUtils;
import com.amazonaws.services.iot.model.InvalidResponseException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;

public class QuickSimFragment extends DaggerFragment {

    /**
     * The injected fields are package-private so QuickSimFragment_MembersInjector in the same
     * package can assign them directly.
     */
    @Inject
    SimilarItemsService mSimilarItemsService;

    @Inject
    TVSSBasicProductsService mTvssBasicProductsService;

    @Inject
    ErrorDisplayService mErrorDisplayService;

    @Inject
    ClickStreamLogger mClickStreamLogger;

    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;

    @Inject
    WebLabService mWebLabService;

    @Inject
    CustomerInfo mCustomerInfo;

    /**
     * Null until similar items load with at least one card; onKeyDown and the focus listener check
     * it for null first.
     */
    private MultipleASINCarouselFragment mSimilarItemsFragment;

    /**
     * Added to main_container in onViewCreated and removed by hideLoadingSpinner; stays null when
     * the ASIN is blank.
     */
    private SpinnerFragment mSpinnerFragment;

    private MiniProductRowDetails mMiniProductRowDetailsView;

    private LinearLayout mProductImageContainer;
    private RelativeLayout mProductDetailsContainer;
    private TextView mNoProductsTextView;
    private Button mSeeDetailsButton;
    private RelativeLayout mSimilarItemsFragmentContainer;

    private String mProductAsin;
    private String mProductImageUrl;
    private String mRefMarker;

    /**
     * Read from resources in onCreate; used as the duration of each slide and of each padding
     * animation except the first, which runs with 0.
     */
    private int mProductImageHideAnimationDurationInMs;
    /**
     * Left padding of the carousel container while the product panel is shown; animated between 0
     * and this value.
     */
    private int mSimilarItemsContainerLeftPadding;
    /**
     * Set false in onCreate; while false, onKeyDown returns true for DPAD up and down, consuming
     * them.
     */
    private boolean mQuickSimPivotAvailable;
    /**
     * Passed as both arguments to setCardViewLayoutParams, so the card has one size whether
     * focused or not, with zero margin.
     */
    private MiniProductCardViewLayoutParams mFocusedLayoutParams;

    private MiniProductCardView mMiniProductCardView;

    // Whether the product image URL has already been taken over from the loaded product.
    private boolean mIsImageLoaded;

    /**
     * Created empty in onViewCreated; the See Details click logs the enhanced metric only when it
     * holds more than one item.
     */
    private List<MultiImageCarouselItem> mRecommendedItems;

    /**
     * Stores the three values under the keys onCreate reads back; arguments survive the framework
     * recreating the fragment. Null values are allowed: a blank ref marker gets the default, and a
     * blank ASIN stops loading.
     */
    public static QuickSimFragment newInstance(final String productAsin, final String productImageUrl,
                                               final String refMarker) {
        final QuickSimFragment quickSimFragment = new QuickSimFragment();

        final Bundle arguments = new Bundle();
        arguments.putString("asin_intent_extra", productAsin);
        arguments.putString("asin_image_url_intent_extra", productImageUrl);
        arguments.putString("ref_marker_intent_extra", refMarker);

        quickSimFragment.setArguments(arguments);
        return quickSimFragment;
    }

    @Override
    public void injectFragment(final ActivityDaggerComponent activityDaggerComponent) {
        // Hands this fragment to the activity component, which assigns every @Inject field.
        activityDaggerComponent.inject(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments all three strings stay null; initializeRefMarkers then supplies the
        // default ref marker.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            mProductAsin = arguments.getString("asin_intent_extra");
            mProductImageUrl = arguments.getString("asin_image_url_intent_extra");
            mRefMarker = arguments.getString("ref_marker_intent_extra");
        }

        // Runs before the page-hit metric so the logged ref marker is never blank.
        initializeRefMarkers();

        // A blank ASIN skips the page hit; onViewCreated also returns early for it, so nothing is
        // loaded.
        if (StringUtils.isNotBlank(mProductAsin)) {
            mClickStreamLogger.recordClickStreamEvent(
                    new ClickStreamMetric(new ClickStreamMetricBasicInfo("QuickSimFTV",
                            "FireTV", null, null, "pageHit", mRefMarker)));
        }

        final Resources resources = getResources();

        mProductImageHideAnimationDurationInMs =
                resources.getInteger(R.integer.quick_sim_hide_asin_image_animation_time);

        mSimilarItemsContainerLeftPadding =
                resources.getDimensionPixelSize(R.dimen.quick_sim_similar_items_left_padding);

        mQuickSimPivotAvailable = false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_quick_sim, container, false);

        mProductImageContainer = (LinearLayout) view.findViewById(R.id.quick_sim_product_image_container);
        mProductDetailsContainer = (RelativeLayout) view.findViewById(R.id.quick_sim_product_details);
        mNoProductsTextView = (TextView) view.findViewById(R.id.quick_sim_no_products_text_view);
        mSeeDetailsButton = (Button) view.findViewById(R.id.quick_sim_see_details_button);
        mSimilarItemsFragmentContainer = (RelativeLayout) view.findViewById(R.id.main_container);
        mMiniProductCardView = (MiniProductCardView) view.findViewById(R.id.quick_sim_product_image);

        // The product card is display only: no video autoplay, no click handlers and not
        // focusable, so focus lands on See Details or the carousel.
        mMiniProductCardView.setEnableVideoAutoPlay(false);
        mMiniProductCardView.setOnClickListener(null);
        mMiniProductCardView.setOnLongClickListener(null);
        mMiniProductCardView.setFocusable(false);

        mMiniProductRowDetailsView = new MiniProductRowDetails(getActivity(), true);
        ViewGroup.LayoutParams layoutParams = mProductDetailsContainer.getLayoutParams();
        // Half the screen width, e.g. 960 px on a 1920 px wide display.
        final int productDetailsContainerWidth = getResources().getDisplayMetrics().widthPixels / 2;
        // Layout params may be null before the view has a parent; a new RelativeLayout one is made
        // then, otherwise the inflated params keep their other attributes and only the width
        // changes.
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(productDetailsContainerWidth,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = productDetailsContainerWidth;
        mProductDetailsContainer.setLayoutParams(layoutParams);
        setupSimilarItemsContainerLayoutParams();
        // Added hidden in effect until displayProductDetails sets it visible and fills it.
        mProductDetailsContainer.addView(mMiniProductRowDetailsView);

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // No ASIN: no spinner, no click handler and no request, so the inflated layout stays as
        // is.
        if (StringUtils.isBlank(mProductAsin)) {
            return;
        }

        // The spinner occupies main_container, the same container the carousel fragment is added
        // to later.
        mSpinnerFragment = new SpinnerFragment();

        // commitAllowingStateLoss lets the commit go through even after state is saved; the change
        // is then not kept if state is restored.
        getFragmentManager().beginTransaction().add(R.id.main_container, mSpinnerFragment)
                .commitAllowingStateLoss();

        mIsImageLoaded = false;

        mRecommendedItems = new ArrayList<>();

        mSeeDetailsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // Plain metric by default; the enhanced one when more than one recommended item is
                // held.
                ActionImpressionMetricType actionImpressionMetricType = ActionImpressionMetricType.QUICK_SIM_SEE_DETAILS_CLICKED;

                if (mRecommendedItems != null && mRecommendedItems.size() > 1) {
                    actionImpressionMetricType = ActionImpressionMetricType.QUICK_SIM_ENHANCED_SEE_DETAILS_CLICKED;
                }

                mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                        new ActionImpressionMetric(actionImpressionMetricType),
                        mRefMarker);

                // Opens the detail page for the same ASIN, passing on the ref marker.
                DetailActivity.show(getActivity(), mProductAsin, mRefMarker);
            }
        });

        // Duration 0 applies the full left padding at once, matching the state where See Details
        // has focus.
        animateSimilarItemsContainer(ValueAnimator.ofInt(0, mSimilarItemsContainerLeftPadding), 0);

        // Asynchronous; the result arrives in the callback built in loadSimilarItems.
        loadSimilarItems();

        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                new ActionImpressionMetric(ActionImpressionMetricType.QUICK_SIM_ENHANCED_DISPLAYED),
                mRefMarker);
    }

    /**
     * Not a framework override, so it runs only if a caller forwards key events; true means the
     * key was consumed. Example: carousel focused on its first card and DPAD_LEFT pressed, so
     * focus moves to See Details and its listener slides the product panel back in.
     */
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK && mSimilarItemsFragment != null
                && mSimilarItemsFragment.hasFocus())
                || (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                && mSimilarItemsFragment != null && mSimilarItemsFragment.hasFocus()
                && mSimilarItemsFragment.firstItemSelected())) {
            mSeeDetailsButton.requestFocus();
            return true;
        }

        // Any other key returns false, except DPAD up and down while mQuickSimPivotAvailable is
        // false.
        return !mQuickSimPivotAvailable && (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN);
    }

    /**
     * Container width is 1.1 times the screen, truncated to int, e.g. 1920 px gives 2112 px; null
     * params are handled as in onCreateView.
     */
    private void setupSimilarItemsContainerLayoutParams() {
        final int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = mSimilarItemsFragmentContainer.getLayoutParams();

        // The similar items container is made slightly wider than the screen.
        final double widthRatio = 1.1;
        if (layoutParams == null) {
            layoutParams =
                    new RelativeLayout.LayoutParams((int) (screenWidth * widthRatio), RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        layoutParams.width = (int) (screenWidth * widthRatio);
        mSimilarItemsFragmentContainer.setLayoutParams(layoutParams);
    }

    private void loadSimilarItems() {
        mSimilarItemsService.getSimilarItems(mProductAsin, "qs", new CacheCheckedCallback<SimilarItems>() {
                    @Override
                    public void onSuccess(final SimilarItems similarItems, final boolean wasFromCache) {
                        // isAdded keeps view and resource access off a detached fragment; a null
                        // result is dropped with no dialog.
                        if (isAdded() && similarItems != null) {
                            // A response without the requested product goes through the same error
                            // dialog as a failed request.
                            if (similarItems == null || similarItems.getMiniProductForRequestedAsin() == null) {
                                displayError(new InvalidResponseException(
                                        "BasicProduct not returned for requested asin"));
                                return;
                            }

                            // Details first, which focuses See Details, then the spinner is
                            // removed before the carousel fragment is added to the same container.
                            displayProductDetails(similarItems.getMiniProductForRequestedAsin());
                            hideLoadingSpinner();
                            setupImageFocusListenersAndDisplaySimilarItems(
                                    similarItems.getMiniProductsForSimilarItems());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(final Exception exception) {
                        // displayError itself returns when the fragment has no activity.
                        displayError(exception);
                    }
                }
        );
    }

    /**
     * Shows the CS45 error dialog; both the positive button and cancel close this screen.
     */
    private void displayError(final Exception e) {
        // Fragments are not guaranteed to be always attached to the activities
        if (getActivity() == null) {
            return;
        }

        CustomerError customerError = new CustomerError(getActivity(), CustomerErrorType.CS45, e);
        mErrorDisplayService.showErrorMessageDialog(customerError, new ErrorDialogCallback() {
            public void onPositiveButtonClicked() {
                closeFragmentAndActivity();
            }

            public void onCancel() {
                closeFragmentAndActivity();
            }
        });
    }

    /**
     * Takes over the loaded image URL at most once: when no URL was passed in, or when the loaded
     * URL is non-blank and differs. Example: passed URL A, loaded URL B, so the field becomes B
     * and the flag true; passed A, loaded A, so nothing changes and the flag stays false.
     */
    private void displayProductDetails(final MiniProduct miniProduct) {
        if (!mIsImageLoaded) {
            String productImageUrl = miniProduct.getImageUrl();
            if (StringUtils.isBlank(mProductImageUrl) || (StringUtils.isNotBlank(productImageUrl) && !mProductImageUrl.equals(productImageUrl))) {
                mProductImageUrl = productImageUrl;
                mIsImageLoaded = true;
            }
        }

        final MiniProductCarouselItem miniProductCarouselItem =
                ProductUtils.convertMiniProductToMiniProductCarouselItem(miniProduct, mRefMarker);

        // Square card of quick_sim_column_width; a valid lightning deal switches both sides to
        // carousel_mini_prod_card_hero_height and turns on the card's deal display.
        int width = getResources().getDimensionPixelSize(R.dimen.quick_sim_column_width);
        int height = width;

        if (ProductUtils.isValidLightningDeal(miniProduct.getDeal())) {
            final int heroWidth = getResources().getDimensionPixelSize(R.dimen.carousel_mini_prod_card_hero_height);
            miniProductCarouselItem.setDeal(miniProduct.getDeal());
            mMiniProductCardView.setEnableLightningDeals(true);
            mMiniProductCardView.setSelected(true);
            width = heroWidth;
            height = width;
        }

        mFocusedLayoutParams = new MiniProductCardViewLayoutParams(width, height);
        mFocusedLayoutParams.setMargin(0);
        mMiniProductCardView.setElevation(0f);
        mMiniProductCardView.setCardViewLayoutParams(mFocusedLayoutParams, mFocusedLayoutParams);
        // Bound after the layout params are set, so the item is drawn at the chosen size.
        mMiniProductCardView.bind(miniProductCarouselItem);

        mProductImageContainer.setVisibility(View.VISIBLE);
        mMiniProductRowDetailsView.setVisibility(View.VISIBLE);
        mMiniProductRowDetailsView.setTitle(miniProduct.getTitle());

        // Deal products hide the price; others show offer price, list price and price range.
        if (ProductUtils.isValidLightningDeal(miniProduct.getDeal())) {
            mMiniProductRowDetailsView.hidePrice();
        } else {
            mMiniProductRowDetailsView.setPrice(miniProduct.getOfferPrice(), miniProduct.getListPrice(), miniProduct
                    .getPriceRange());
        }
        mMiniProductRowDetailsView.setBadgeImage(miniProduct.getBadgeUrl());
        // The average rating is halved before display, e.g. 9 becomes 4.5.
        mMiniProductRowDetailsView.setRating(miniProduct.getAverageOverallRating() / 2f,
                miniProduct.getReviewsCount());

        mSeeDetailsButton.setVisibility(View.VISIBLE);

        // The focus listener is attached only after this method returns, so gaining focus here
        // runs no slide; the padding set in onViewCreated already matches the focused state.
        mSeeDetailsButton.requestFocus();
    }

    /**
     * See Details is the view whose focus changes drive the slide and padding animations.
     */
    private void setupImageFocusListenersAndDisplaySimilarItems(final List<MiniProduct> miniProducts) {
        setupProductImageFocusListener(mSeeDetailsButton);

        final List<MiniProductCarouselItem> miniProductCarouselItems =
                ProductUtils.convertMiniProductsToMiniProductCarouselItems(miniProducts, mRefMarker);

        final String similarItemsHeader = getResources().getString(R.string.quick_sim_carousel_title);

        displaySimilarItems(miniProductCarouselItems, similarItemsHeader);
    }

    private void displaySimilarItems(final List<MiniProductCarouselItem> carouselItems,
                                     final String carouselTitle) {
        // Nothing is shown once detached; a null or empty list shows the no-products text and
        // leaves mSimilarItemsFragment null.
        if (!isAdded()) {
            return;
        }

        if (carouselItems == null || carouselItems.isEmpty()) {
            mNoProductsTextView.setVisibility(View.VISIBLE);
            return;
        }

        mNoProductsTextView.setVisibility(View.GONE);

        // This metric is tagged with the abbreviated carousel title instead of the ref marker.
        mMobileAnalyticsMetricsLogger.recordActionImpressionMetric(
                new ActionImpressionMetric(ActionImpressionMetricType.QUICK_SIM_SINGLE_STRATEGY_DISPLAYED),
                QuickSimRefMarkerManager.abbreviate(carouselTitle)
        );

        int quickSimEnhancedContainerTopPadding =
                (int) getResources().getDimension(R.dimen.quick_sim_similar_items_top_padding_with_header);

        mSimilarItemsFragment = new MultipleASINCarouselFragment.Builder()
                .setFragmentType(MultipleASINCarouselFragment.FragmentType.MINI_PRODUCT_ITEMS)
                .setCarouselItems(carouselItems)
                .setHeader(carouselTitle)
                .setRefMarker(mRefMarker)
                .setPageType("QuickSimFTV")
                .setAutoplayEnabled(true)
                .setCarouselFocusEnabledByDefault(false)
                .setTopPadding(quickSimEnhancedContainerTopPadding)
                .build();

        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Added on top in main_container, from which the spinner removal was queued just before.
        transaction.add(R.id.main_container, mSimilarItemsFragment);

        transaction.commitAllowingStateLoss();

        // The commit is only scheduled, so this setting is in place before the framework creates
        // the carousel fragment's views.
        mSimilarItemsFragment.setShowFirstRowMiniDetailsOnLoad(false);
    }

    /**
     * Gaining focus hides the carousel's mini details, slides the product image and details in and
     * pads the carousel; losing focus does the reverse. The null checks cover focus changes before
     * the carousel exists.
     */
    private void setupProductImageFocusListener(final View refocusView) {
        refocusView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    if (mSimilarItemsFragment != null) {
                        mSimilarItemsFragment.hideMiniProductDetails(false, false);
                    }

                    slideInViewFromLeft(mProductImageContainer);
                    slideInViewFromLeft(mProductDetailsContainer);
                    animateSimilarItemsContainer(ValueAnimator.ofInt(0, mSimilarItemsContainerLeftPadding));
                } else {
                    if (mSimilarItemsFragment != null) {
                        mSimilarItemsFragment.showMiniProductDetails(true, false);
                    }

                    slideOutViewToLeft(mProductImageContainer);
                    slideOutViewToLeft(mProductDetailsContainer);
                    animateSimilarItemsContainer(ValueAnimator.ofInt(mSimilarItemsContainerLeftPadding, 0));
                }
            }
        });
    }

    /**
     * Pops one back-stack entry when there is one, so only this screen goes; otherwise finishes
     * the activity. Returns early when detached or already finishing, so a second dialog callback
     * does nothing.
     */
    private void closeFragmentAndActivity() {
        FragmentActivity activity = getActivity();

        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
        } else {
            activity.finish();
        }
    }

    /**
     * Needs mSpinnerFragment from onViewCreated; it is reached only through the request that
     * onViewCreated starts.
     */
    private void hideLoadingSpinner() {
        getFragmentManager().beginTransaction().remove(mSpinnerFragment).commitAllowingStateLoss();
    }

    /**
     * The entry ref tag lives in QuickSimRefMarkerManager's static state, so only the first quick
     * sim screen sets it and later ones leave it as is.
     */
    private void initializeRefMarkers() {
        if (StringUtils.isBlank(mRefMarker)) {
            mRefMarker = ClickStreamMetricData.REF_QUICK_SIM_DEFAULT;
        }

        // Record the ref marker that denotes the entry point if it is not defined yet
        if (!QuickSimRefMarkerManager.isEntryRefTagDefined()) {
            QuickSimRefMarkerManager.initializeEntry(mRefMarker);
        }
    }

    /**
     * Slide distance is width plus horizontal padding and margins, e.g. 400 + 10 + 10 + 20 + 0 =
     * 440 px left. The cast needs MarginLayoutParams; before layout the width is 0.
     */
    private void slideOutViewToLeft(final View view) {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        final int containerWidth = view.getWidth() + view.getPaddingLeft()
                + view.getPaddingRight() + layoutParams.leftMargin + layoutParams.rightMargin;

        final ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, -containerWidth);
        objectAnimator.setDuration(mProductImageHideAnimationDurationInMs);

        objectAnimator.start();
    }

    /**
     * Same distance as slideOutViewToLeft, run from the negative offset back to 0; it always
     * starts from that offset, wherever the view currently is.
     */
    private void slideInViewFromLeft(final View view) {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        final int containerWidth = view.getWidth() + view.getPaddingLeft()
                + view.getPaddingRight() + layoutParams.leftMargin + layoutParams.rightMargin;

        final ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -containerWidth, 0);
        objectAnimator.setDuration(mProductImageHideAnimationDurationInMs);

        objectAnimator.start();
    }

    /**
     * Uses the configured slide duration so the padding moves in step with the panel slide.
     */
    private void animateSimilarItemsContainer(final ValueAnimator valueAnimator) {
        animateSimilarItemsContainer(valueAnimator, mProductImageHideAnimationDurationInMs);
    }

    /**
     * Each call adds a new listener to the given animator, which writes the animated value into
     * the container's left padding.
     */
    private void animateSimilarItemsContainer(final ValueAnimator valueAnimator, final int duration) {
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ViewLeftPaddingUpdateListener(mSimilarItemsFragmentContainer));
        valueAnimator.start();
    }

    /**
     * Lombok generates the constructor that takes mView.
     */
    @RequiredArgsConstructor
    private static class ViewLeftPaddingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final View mView;

        public void onAnimationUpdate(final ValueAnimator updatedAnimation) {
            if (mView == null) {
                return;
            }

            // ofInt animators produce Integer values, so the cast unboxes; only the left padding
            // changes, the other three are kept.
            int animatedValue = (int) updatedAnimation.getAnimatedValue();
            mView.setPadding(animatedValue, mView.getPaddingTop(), mView.getPaddingRight(), mView.getPaddingBottom());
        }
    }
}
