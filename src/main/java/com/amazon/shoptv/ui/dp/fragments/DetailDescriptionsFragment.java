package com.amazon.shoptv.ui.dp.fragments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.mshop.json.model.KeyValuePair;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.ProductDescription;
import com.amazon.shoptv.model.ProductLegalInfo;
import com.amazon.shoptv.platform.metrics.ActionImpressionLogger;
import com.amazon.shoptv.platform.metrics.ActionImpressionMetricEvent;
import com.amazon.shoptv.ui.dp.components.CarouselSelectionFocusChangeListener;
import com.amazon.shoptv.ui.dp.components.DetailDescriptionItemsAdapter;
import com.amazon.shoptv.ui.dp.components.DetailProductWarningView;
import com.amazon.shoptv.ui.dp.components.ProductDescriptionItemView;
import com.amazon.shoptv.ui.dp.components.SectionPositionOverrides;
import com.amazon.tv.carousel.view.CarouselView1D;
import com.amazon.shoptv.ui.dp.components.EllipsizedTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.inject.Inject;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;

/**
 * Detail-page section listing product descriptions. It shows a collapsed list with a see-more
 * control, expands into a carousel, and fades the list text toward the screen bottom with per-view
 * gradient shaders.
 */
public class DetailDescriptionsFragment extends DetailFragmentBase implements SectionPositionOverrides {
    @Inject
    MobileAnalyticsMetricsLogger mMobileAnalyticsMetricsLogger;
    @Inject
    ClickStreamLogger mClickStreamLogger;
    @Inject
    IngressManager mIngressManager;

    @Override
    public void injectFragment(final ActivityDaggerComponent component)
    {
        component.inject(this);
    }

    /** fade animation duration when quicknavigating */
    private int mFadeAnimDurationQuickNav;

    /** fade animation duration */
    private int mFadeAnimDuration;

    /** delay before the fade animation starts, subtracted from the total fade duration */
    private int mFadeAnimDurationAdjustedDelayMs;

    /** start the Y position of fading for descriptions */
    private int mFadeTextAbsoluteStartY;

    /** description base color - used to derive transparent colors for fading descriptions */
    private int mFadeTextBaseColor;

    /** description base alpha value - used to derive transparent colors for fading descriptions */
    private int mFadeTextBaseAlpha;

    /** warning view default alpha value - to be used as start value for unfade */
    private float mWarningViewDefaultAlpha;

    /**
     * warning view alpha value - to be used as end value while fading
     */
    private float mWarningViewFadedAlpha;

    /** is expanded currently (or is about to expand) */
    boolean mIsExpanded;

    private int mDescriptionTextColor;

    private int mSectionHeadingColor;

    /** element: ProductDescriptionItemView */
    private List<ProductDescriptionItemView> mDescriptionItemViews;

    @Inject
    ActionImpressionLogger mActionImpressionLogger;

    /** collapsed product descriptions container */
    private LinearLayout mCollapsedDescriptionContainer;

    /** carousel for product descriptions in the expanded state */
    CarouselView1D mExpandedDescriptionCarousel;

    /** see more button / text that expands into the carousel */
    private EllipsizedTextView mSeeMoreView;

    /** product warning view */
    private DetailProductWarningView mWarningView;

    private float mExpandedStartOffset;

    private DetailDescriptionItemsAdapter mDescriptionItemAdapter;

    /** stores the on-screen fade positions of the description TextViews */
    private Map<TextView, ViewFadeInfo> mViewFadeInfoMap;

    private boolean mIsComputeReady;

    private Product mProduct;

    private int mScreenHeight;

    @Override
    public View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dp_descriptions, container, false);

        mCollapsedDescriptionContainer =
                (LinearLayout) view.findViewById(R.id.detail_collapsed_description_container);

        mWarningView = (DetailProductWarningView) view.findViewById(R.id.detail_product_warning);

        mExpandedDescriptionCarousel =
                (CarouselView1D) view.findViewById(R.id.detail_expanded_description_carousel);

        mSeeMoreView = (EllipsizedTextView) view.findViewById(R.id.detail_desc_see_more_button);
        mSeeMoreView.setForceEllipsized(true);
        mSeeMoreView.setUseGuillemet(true);

        mSeeMoreView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isHandled;

                switch (keyCode) {

                    // Left and right are consumed so focus stays on the see-more control.
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    isHandled = true;
                    break;

                    // Center logs the read-more event and then asks the section to expand.
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        mActionImpressionLogger.recordEvent(ActionImpressionMetricEvent.DETAIL_DESCRIPTION_READ_MORE);
                        mSectionAction.requestExpand();
                    }
                    isHandled = true;
                    break;
                    default:
                        isHandled = false;
                    break;
                }


                return isHandled;
            }
        });

        Resources resources = getResources();

        TypedValue temporaryValue = new TypedValue();

        // resolveRefs is true, and getFloat requires this dimen to be a float-type value.
        resources.getValue(
                R.dimen.dp_description_expanded_section_top_position, temporaryValue, true);
        mExpandedStartOffset = temporaryValue.getFloat();


        mDescriptionItemViews = new ArrayList<>();

        /** for product description fading */
        mSectionHeadingColor = resources.getColor(R.color.dp_theme_sectionHeadingColor);
        mDescriptionTextColor = resources.getColor(R.color.dp_theme_descriptionTextColor);
        // screen size in pixels
        Point size = new Point();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(size);
        mScreenHeight = size.y;
        // notice that this is absolute screen position
        mFadeTextAbsoluteStartY = mScreenHeight - resources.getDimensionPixelOffset(R.dimen.dp_product_detail_section_fade_y);
        mFadeTextBaseColor = resources.getColor(R.color.dp_theme_fadeTextBaseColor);
        mFadeTextBaseAlpha = Color.alpha(mFadeTextBaseColor);
        // warning view
        resources.getValue(R.dimen.dp_description_warning_view_default_alpha, temporaryValue, true);
        mWarningViewDefaultAlpha = temporaryValue.getFloat();
        resources.getValue(R.dimen.dp_description_warning_view_faded_alpha, temporaryValue, true);
        mWarningViewFadedAlpha = temporaryValue.getFloat();
        // duration and constants for the product description fading
        mFadeAnimDurationAdjustedDelayMs = resources.getInteger(R.integer.dp_product_detail_section_fade_anim_adjusted_delay_ms);
        mFadeAnimDurationQuickNav = resources.getInteger(R.integer.dp_product_detail_section_fade_anim_quicknav_duration_ms);
        mFadeAnimDuration = resources.getInteger(R.integer.dp_product_detail_section_fade_anim_duration_ms);

        // The root starts hidden; this fragment never makes it visible.
        view.setVisibility(View.GONE);

        return view;
    }

    @Override
    protected final void onProductChanged(Product newProduct) {
        mProduct = newProduct;
        Context context = getActivity();

        // add collapsed product description items based on number of non-empty items
        // get the product descriptions array
        ProductDescription productDescription = mProduct.getProductDescription();
        Resources resources = getResources();

        // create a list of description items (section header and section content)
        // from the product info descriptions and details, if it has not been built yet
        if (productDescription.mInfo != null
                && productDescription.mDescList.isEmpty()) {
            // Handle descriptions before details in order to keep the order
            for (KeyValuePair item : productDescription.mInfo.getDescs()) {
                String cleanedDesc = productDescription.cleanDescription(item.getValue());
                productDescription.mDescList.add(new Pair(item.getKey(),cleanedDesc));
            }

            // Handle details, joined into a single item of mDescList

            Vector<KeyValuePair> details = productDescription.mInfo.getDetails();
            if (details != null && !details.isEmpty()) {
                String format = resources.getString(R.string.dp_product_details_format);
                String productDetails = resources.getString(R.string.dp_product_details_header);
                SpannableStringBuilder detailsTextBuilder = new SpannableStringBuilder();
                // Details are separated by newlines with none at the end. Example: three details
                // give two newlines.
                for (int i=0, length=details.size(); i<length; i++) {
                    KeyValuePair item = details.get(i);
                    detailsTextBuilder.append(String.format(format, item.getKey(), productDescription.cleanDescription(item.getValue())));
                    if (i != length-1) {
                        detailsTextBuilder.append("\n");
                    }
                }
                productDescription.mDescList.add(new Pair(productDetails, detailsTextBuilder.toString()));
            }
        }


        // The same filtered list feeds both the collapsed views and the carousel adapter, so their
        // item positions match.
        List<Pair<String, String>> descriptions =
                getNonEmptyDescList(productDescription.mDescList);

        // A variation reload delivers the product again: the previous product's items go first.
        for (ProductDescriptionItemView view : mDescriptionItemViews) {
            mCollapsedDescriptionContainer.removeView(view);
        }
        mDescriptionItemViews.clear();
        for (Pair<String, String> description : descriptions) {
            ProductDescriptionItemView currProductDescView =
                    new ProductDescriptionItemView(context, description);

            mDescriptionItemViews.add(currProductDescView);
            mCollapsedDescriptionContainer.addView(currProductDescView);

        }

        // set up adapter for product description carousel
        mDescriptionItemAdapter = new DetailDescriptionItemsAdapter(getActivity(),
                descriptions);
        mExpandedDescriptionCarousel.setAdapter(mDescriptionItemAdapter);

        // if there is a product warning, the container needs to be large enough to fit
        // the descriptions as well as the warning icon + text.
        ProductLegalInfo productLegalInfo = mProduct.getProductLegalInfo();
        if (productLegalInfo != null && productLegalInfo.hasWarning()) {
            // The height is raised only when there is a warning. This method never lowers it
            // again.
            mCollapsedDescriptionContainer.getLayoutParams().height =
                    getResources().getDimensionPixelOffset(
                            R.dimen.dp_description_collapsed_height_with_warning);
        }

        // The collapsed state is shown before fading. The fade runs without delay and takes effect
        // only once layout is complete.
        displayCollapsedDescription();

        fadeProductDetails(false, false);

        // Positions of the replaced views are dropped so the next fade measures the new views.
        if (mViewFadeInfoMap != null) {
            mViewFadeInfoMap.clear();
        }
    }

    /** get product description item pairs, filtered to ones that have a non-empty value */
    private static List<Pair<String, String>> getNonEmptyDescList(List<Pair<String, String>> descList) {
        List<Pair<String, String>> newDescList = new ArrayList<>();

        for (Pair<String, String> pair : descList) {
            // Drops null pairs and values that are null or only whitespace. Keys are not checked.
            boolean keepDesc = pair != null && pair.second != null && !pair.second.trim().isEmpty();
            if (keepDesc) {
                newDescList.add(pair);
            }
        }
        return newDescList;
    }

    @Override
    public final void onBecomeCurrentSection() {
        super.onBecomeCurrentSection();
        displayCollapsedDescription();
    }

    @Override
    public final void onSectionCollapsed() {
        // reset back to collapsed state,
        // in case this is being collapsed from expanded state.
        displayCollapsedDescription();
    }

    @Override
    public final void onSectionExpanded() {
        mIsExpanded = true;

        // Collapsed views are hidden before the carousel is shown and focused.
        DetailFragmentBase.setViewVisibility(
                new View[]{mCollapsedDescriptionContainer, mSeeMoreView, mWarningView},
                View.GONE);

        DetailFragmentBase.setViewVisibility(
                new View[]{mExpandedDescriptionCarousel},
                View.VISIBLE);

        mExpandedDescriptionCarousel.onShow();
        mExpandedDescriptionCarousel.onEnter();
        mExpandedDescriptionCarousel.setClickable(true);
        mExpandedDescriptionCarousel.setFocusable(true);
        mExpandedDescriptionCarousel.requestFocus();
        // Selection starts at item 0, so Up at once collapses the section.
        mExpandedDescriptionCarousel.setSelection(0);
        mExpandedDescriptionCarousel.setOnFocusChangeListener(
                new CarouselSelectionFocusChangeListener(
                        mExpandedDescriptionCarousel,
                        getResources()));

        mExpandedDescriptionCarousel.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                int eventAction = event.getAction();
                boolean keyEventAction;
                boolean shouldCollapse = false;
                // Consume back button and send collapse request instead
                if (eventAction == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            shouldCollapse = true;
                            break;
                        case KeyEvent.KEYCODE_DPAD_UP:
                            if (mExpandedDescriptionCarousel.getSelectedItemPosition() == 0) {
                                shouldCollapse = true;
                            }
                            break;

                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            if (mExpandedDescriptionCarousel.getSelectedItemPosition() ==
                                    mExpandedDescriptionCarousel.getCount() - 1) {
                                shouldCollapse = true;
                            }
                            break;
                        default: // Don't care
                    }
                }

                if (shouldCollapse) {
                    mSectionAction.requestCollapse();
                    keyEventAction = true;
                } else {
                    keyEventAction = false;
                }

                return keyEventAction;
            }
        });

        mExpandedDescriptionCarousel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Clicks reach the item's description text only while expanded;
                // displayCollapsedDescription clears the flag.
                final boolean expanded = mIsExpanded;

                if (expanded) {
                    EllipsizedTextView readMoreOfChild = (EllipsizedTextView) view.findViewById(R.id.description_text);
                    if (readMoreOfChild != null) {
                        readMoreOfChild.callOnClick();
                    }
                }
            }
        });
    }

    @Override
    public final float getContentStartPositionOverride(Context context) {

        TypedValue temporaryValue = new TypedValue();

        context.getResources().getValue(
                R.dimen.dp_description_active_section_top_position, temporaryValue, true);

        return temporaryValue.getFloat();
    }

    @Override
    public final float getExpandedSectionTopPosition() {
        return mExpandedStartOffset;
    }

    /**
     * Returns to the collapsed state: hides the carousel, shows the list and see-more control, and
     * focuses see-more.
     */
    private void displayCollapsedDescription() {
        // in case we show the collapsed description, then ensure mIsExpanded gets reset.
        mIsExpanded = false;
        DetailFragmentBase.setViewVisibility(new View[]{mExpandedDescriptionCarousel}, View.GONE);

        DetailFragmentBase.setViewVisibility(
                new View[]{mSeeMoreView, mCollapsedDescriptionContainer},
                View.VISIBLE);

        mSeeMoreView.requestFocus();

        // The warning is reapplied from the current product each time, so mProduct must already be
        // set by onProductChanged.
        mWarningView.setWarning(mProduct.getProductLegalInfo());
    }

    /**
     * textview color fading phase based on the child pixel positions
     * @param delayed Apply the fading after a delay if true
     * @param isSectionNav When "true", use the quicknav fade duration
     */
    public final void fadeProductDetails(boolean delayed, boolean isSectionNav) {
        int[] location = new int[2] ;

        // Nothing happens until notifyLayoutComplete has run. The call from onProductChanged is a
        // no-op before then, and applyProductDetailsFadeAmount is only reached after the map has
        // been built.
        boolean readyToFade = mIsComputeReady;

        if (readyToFade) {
            // Positions are measured once and reused while the map is non-empty. Later layout
            // changes do not move the gradients until the map is emptied.
            if (mViewFadeInfoMap == null || mViewFadeInfoMap.isEmpty()) {
                // cache the fade positions of each text view
                mViewFadeInfoMap = new HashMap<>();

                for (ProductDescriptionItemView view : mDescriptionItemViews) {
                    for (TextView text : new TextView[] {view.getDescHeader(), view.getDescText()}) {
                        text.getLocationOnScreen(location);
                        int viewAbsoluteStartY = location[1];
                        int viewAbsoluteEndY = viewAbsoluteStartY + text.getHeight();
                        // Both fade bounds are relative to the view's top, since the shader draws
                        // in the view's coordinates. Example: screen 1080, fade offset 200 gives a
                        // fade start of 880; a view whose top is at 800 gets a fade from 80 to
                        // 280.
                        int viewRelativeFadeStartY = mFadeTextAbsoluteStartY - viewAbsoluteStartY;
                        int viewRelativeFadeEndY = mScreenHeight - viewAbsoluteStartY;
                        ViewFadeInfo viewFadeInfo = new ViewFadeInfo(viewAbsoluteStartY, viewAbsoluteEndY,
                                viewRelativeFadeStartY, viewRelativeFadeEndY);
                        mViewFadeInfoMap.put(text, viewFadeInfo);
                    }
                }
            }

            if (delayed) {
                // delay by mFadeAnimDurationAdjustedDelayMs!
                int duration = isSectionNav ? mFadeAnimDurationQuickNav : mFadeAnimDuration;
                // The animator waits for the delay and then runs for the rest of the duration, so
                // the fade ends at the full duration. Example: 500 ms total and 200 ms delay give
                // a 300 ms animation after a 200 ms wait.
                ValueAnimator valueAnimator = new ValueAnimator();
                valueAnimator.setFloatValues(0, 1.0f);
                valueAnimator.setDuration(duration - mFadeAnimDurationAdjustedDelayMs);
                valueAnimator.setStartDelay(mFadeAnimDurationAdjustedDelayMs);
                valueAnimator
                        .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                applyProductDetailsFadeAmount(animation.getAnimatedFraction());
                            }
                        });
                valueAnimator.start();
            } else {
                // Without a delay the full fade is applied at once.
                applyProductDetailsFadeAmount(1.0f);
            }
        }
    }

    /**
     * Apply a fade amount to all fade views and the warning view.
     *
     * @param baseAmount Value between 0 and 1, 0 being not faded, and 1 being fully faded.
     */
    private void applyProductDetailsFadeAmount(float baseAmount) {
        // amount is the opposite of baseAmount. Example: base alpha 200 and baseAmount 0.25 give
        // amount 0.75 and an end alpha of 150. baseAmount 1 gives an end alpha of 0, which is the
        // full fade.
        float amount = (1 - baseAmount);
        int gradientEndAlpha = (int) ((float) mFadeTextBaseAlpha * amount);
        int gradientStartColor = Color.argb(mFadeTextBaseAlpha, Color.red(mFadeTextBaseColor),
                Color.green(mFadeTextBaseColor), Color.blue(mFadeTextBaseColor));
        int gradientEndColor = Color.argb(gradientEndAlpha,Color.red(mFadeTextBaseColor),
                Color.green(mFadeTextBaseColor), Color.blue(mFadeTextBaseColor));
        for (TextView textView : mViewFadeInfoMap.keySet()) {
            ViewFadeInfo viewFadeInfo = mViewFadeInfoMap.get(textView);
            int viewAbsoluteEndY = viewFadeInfo.mViewAbsoluteEndY;
            int viewRelativeFadeStartY = viewFadeInfo.mViewRelativeFadeStartY;
            int viewRelativeFadeEndY = viewFadeInfo.mViewRelativeFadeEndY;
            // fade is needed only if the bottom position of text view is below fade start view position
            if (viewAbsoluteEndY > mFadeTextAbsoluteStartY) {
                // The gradient runs from the fade start line to the screen bottom. CLAMP keeps the
                // start color above the line and the end color below the bottom.
                LinearGradient shader = new LinearGradient(0f, viewRelativeFadeStartY, 0f,
                        viewRelativeFadeEndY, gradientStartColor, gradientEndColor,
                        Shader.TileMode.CLAMP);
                textView.getPaint().setShader(shader);
                textView.invalidate(); // force redraw
            }
        }

        // Fade warning view along with description text
        float alpha = mWarningViewFadedAlpha + (1 - mWarningViewFadedAlpha) * amount;
        // A hidden warning view keeps its alpha.
        if (mWarningView.getVisibility() == View.VISIBLE) {
            mWarningView.setAlpha(alpha);
        }
    }

    /** use to unfade the text views during transition to canvas state */
    public final void unFadeProductDetails() {
        // reset colors and shaders applied by fades for all product descriptions
        for (ProductDescriptionItemView view : mDescriptionItemViews) {
            TextView textView = view.getDescHeader();
            textView.setTextColor(mSectionHeadingColor);
            if (textView.getPaint() != null) {
                textView.getPaint().setShader(null);
            }
            textView.invalidate();

            textView = view.getDescText();
            textView.setTextColor(mDescriptionTextColor);
            if (textView.getPaint() != null) textView.getPaint().setShader(null);
            textView.invalidate();
        }

        if (mWarningView.getVisibility() == View.VISIBLE) {
            // set warning view alpha back to default
            mWarningView.setAlpha(mWarningViewDefaultAlpha);
        }
    }

    /**
     * Enables fading. Positions are measured on the next fadeProductDetails call.
     */
    public final void notifyLayoutComplete() {
        mIsComputeReady = true;

    }

    /** Class to hold product details TextView properties */
    private final class ViewFadeInfo {
        /** TextView top position on the screen */
        private int mViewAbsoluteStartY;

        /** TextView bottom position on the screen */
        int mViewAbsoluteEndY;

        /** fade start position relative to the top of the TextView */
        int mViewRelativeFadeStartY;

        /** fade end position (screen bottom) relative to the top of the TextView */
        int mViewRelativeFadeEndY;

        public ViewFadeInfo(int viewAbsoluteStartY,
                            int viewAbsoluteEndY,
                            int viewRelativeFadeStartY,
                            int viewRelativeFadeEndY) {
            mViewAbsoluteStartY = viewAbsoluteStartY;
            mViewAbsoluteEndY = viewAbsoluteEndY;
            mViewRelativeFadeStartY = viewRelativeFadeStartY;
            mViewRelativeFadeEndY = viewRelativeFadeEndY;
        }
    }

}
