package com.amazon.shoptv.ui.dp.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.R;
import com.amazon.shoptv.model.MediaVariations;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.Variation;
import com.amazon.shoptv.model.VariationChildProduct;
import com.amazon.shoptv.model.VariationValue;
import com.amazon.shoptv.model.builder.ProductBuilderUtil;
import com.amazon.shoptv.platform.util.Callback;
import com.amazon.shoptv.service.MediaVariationsService;
import com.amazon.shoptv.ui.dp.components.VariationDisplay;
import com.amazon.shoptv.ui.dp.components.VariationsHelper;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import com.amazon.shoptv.platform.IngressManager;
import com.amazon.shoptv.platform.metrics.ClickStreamLogger;
import com.amazon.shoptv.platform.metrics.MobileAnalyticsMetricsLogger;
import com.amazon.shoptv.service.ErrorDisplayService;

/**
 * This fragment populates the detail variations button on the buy box.
 */
public class DetailVariationsButtonFragment extends DetailFragmentBase {
    @Inject
    ErrorDisplayService mErrorDisplayService;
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
    /**
     * Log tag for the media variations callbacks below.
     */
    static final String TAG = DetailVariationsButtonFragment.class.getSimpleName();
    /**
     * Tag for the variations dialog in the fragment manager. A click only opens a new dialog when
     * no dialog with this tag is already present, so a fast double press opens one dialog.
     */
    private static final String VARIATIONS_DIALOG_FRAGMENT_TAG = "DetailVariationsButtonFragment_Dialog";
    /** Variations button view. */
    View mVariationBtnView;
    /** Text view containing left side of variations button text. */
    private TextView mVariationOneText;
    /** Text view containing right side of variations button text. */
    private TextView mVariationTwoText;
    /** Buttons fragment containing the buy buttons to be enabled after this fragment. */
    private DetailButtonsFragment mButtonsFragment;
    /** Current product. */
    Product mProduct;
    /** Variation children of current product. */
    List<VariationChildProduct> mVariationChildProducts;
    /** Media variations data service. */
    @Inject MediaVariationsService mMediaVariationsService;
    /** Variations for which we need to render the buttons. */
    List<VariationDisplay> mVariations;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dp_variations_button, container, false);
        mVariationBtnView = view.findViewById(R.id.variations_btn);
        mVariationOneText = (TextView) view.findViewById(R.id.variation_one_text);
        mVariationTwoText = (TextView) view.findViewById(R.id.variation_two_text);
        // Looked up in the same fragment manager by id. It has to be in the layout, because
        // hideVariationButtonAndEnableBuyButton() uses it without a null check.
        mButtonsFragment = (DetailButtonsFragment) getFragmentManager()
                .findFragmentById(R.id.dp_buttons_fragment);
        return view;
    }

    @Override
    protected final void onProductChanged(final Product product) {
        // A null or partial product is ignored, so the previous product, children and button state
        // stay as they were.
        if (product != null && !product.isPartialProduct()) {
            mProduct = product;
            final String parentASIN = mProduct.getMediaVariationParentAsin();
            // Children are read only when the product reports variations. Otherwise the list is
            // null.
            mVariationChildProducts = mProduct.hasVariations() ? mProduct.getVariationChildren() : null;
            boolean hasVariationChildren = mVariationChildProducts != null && !mVariationChildProducts.isEmpty();
            // A media parent ASIN with no children of its own means the variations have to be
            // fetched before the button can show them.
            if (parentASIN != null && !hasVariationChildren) {
                // Until the fetch answers, the button shows the default text and can be neither
                // pressed nor focused. It also has no click listener yet.
                setUpDefaultVariationButtonText();
                mVariationBtnView.setVisibility(View.VISIBLE);
                mVariationBtnView.setEnabled(false);
                mVariationBtnView.setFocusable(false);
                mMediaVariationsService.getMediaVariations(parentASIN, new Callback<MediaVariations>() {
                    @Override
                    public void onSuccess(final MediaVariations mediaVariatonsData) {
                        // Check if this fragment is added or not.
                        // With current implementation this can happen if user navigates away from this fragment very quickly.
                        if (isAdded()) {
                            // Views and resources are used only while the fragment is still added.
                            final List<Variation> mediaVariations = mediaVariatonsData.mVariations;
                            // Store the media variations children
                            mVariationChildProducts = mediaVariatonsData.mVariationChildren;
                            // Passed as null, so the default selections come only from the media
                            // variations and the fetched children.
                            final Map<String, List<Integer>> mapiVariations = null;
                            final List<Variation> allVariations = ProductBuilderUtil.buildVariationsWithDefaultSelections(
                                    mProduct.getAsin(), mVariationChildProducts, mediaVariations, mapiVariations);
                            // Built only after the fetched children replace
                            // mVariationChildProducts. The dialog later gets these same children.
                            mVariations = VariationsHelper.buildVariationDisplay(allVariations);
                            setUpVariationButtonText(mVariations);
                            setUpOnClickListener();
                            mVariationBtnView.setEnabled(true);
                            mVariationBtnView.setFocusable(true);
                            // The button takes focus only once it has data, a listener and is
                            // enabled.
                            mVariationBtnView.requestFocus();
                        }
                    }

                    @Override
                    public void onError(final Exception e) {
                        // Errors and cancellations both end in the same state: no variations
                        // button, and the buy buttons enabled and focused.
                        Log.e(TAG, "Media Variations exception for parent asin = " + parentASIN, e);
                        if (isAdded()) {
                            hideVariationButtonAndEnableBuyButton();
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.e(TAG, "Media Variations call cancelled "
                                + " for parent asin = " + parentASIN);
                        if (isAdded()) {
                            hideVariationButtonAndEnableBuyButton();
                        }
                    }
                });
            } else if (mProduct.hasVariations()) {
                // Convert variations to display data
                mVariations = VariationsHelper.buildVariationDisplay(mProduct.getVariations());

                // If variations count is ONE or TWO we should display the data on the button itself
                setUpVariationButtonText(mVariations);

                mVariationBtnView.setVisibility(View.VISIBLE);

                setUpOnClickListener();
            } else {
                // With no variations at all, the buy buttons are enabled right away.
                hideVariationButtonAndEnableBuyButton();
            }
        }
    }

    /** Add an On-Click Listener for the variations button. */
    final void setUpOnClickListener() {
        mVariationBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Guards against stacking a second dialog while one is already shown.
                if (getFragmentManager().findFragmentByTag(VARIATIONS_DIALOG_FRAGMENT_TAG) == null) {
                    DetailVariationsDialog variationsFragment = new DetailVariationsDialog();
                    // The dialog gets the live lists, not copies. Selections made in the dialog
                    // change these same VariationDisplay objects.
                    variationsFragment.setParameters(mProduct, mVariations, mVariationChildProducts);
                    variationsFragment.show(getFragmentManager(), VARIATIONS_DIALOG_FRAGMENT_TAG);
                }
            }
        });
    }

    /**
     * Set up button text based on the given variations list.
     *
     * @param variationList variations to show on the button
     */
    final void setUpVariationButtonText(final List<VariationDisplay> variationList) {
        // Expects at least one entry. With zero, get(0) throws IndexOutOfBoundsException.
        int variationsCount = variationList.size();
        // One or two variations fit on the button. Three or more fall back to the default text.
        if (variationsCount <= 2) {
            // For one variation, its text is shown over up to two lines.
            // For two variations, each variation's text is shown in its own text view.
            VariationDisplay variationHeader = variationList.get(0);
            // Only a single variation uses the multiline template. With two, each variation gets
            // the single-line template in its own view.
            String variationOneText = getVariationButtonText(variationHeader, variationsCount == 1);
            if (variationsCount == 2) {
                mVariationOneText.setText(variationOneText);
                VariationDisplay variationHeaderTwo = variationList.get(1);
                String variationTwoText = getVariationButtonText(variationHeaderTwo, false);
                mVariationTwoText.setText(variationTwoText);
                mVariationTwoText.setVisibility(View.VISIBLE);
            } else {
                setUpMultiLineButtonText(variationOneText);
            }
        } else {
            setUpDefaultVariationButtonText();
        }
    }

    /** Set up a default "Select Variations" button. */
    private void setUpDefaultVariationButtonText() {
        String variationOneText = getResources().getString(R.string.dp_buy_box_variations_default);
        setUpMultiLineButtonText(variationOneText);
    }

    /**
     * Used for both the default text and a single variation. The second text view is hidden, so
     * only the first view shows.
     */
    private void setUpMultiLineButtonText(String buttonText) {
        // Let the first text wrap over two lines and hide the second text.
        mVariationOneText.setSingleLine(false);
        mVariationOneText.setMaxLines(2);
        mVariationOneText.setText(buttonText);
        // Makes the view measure again after its line limit changes.
        mVariationOneText.requestLayout();
        mVariationTwoText.setVisibility(View.GONE);
    }

    /** Generate the correct variation button text for the given variation. */
    private String getVariationButtonText(final VariationDisplay variationDisplay, final boolean singleLineAttempt) {
        int templateId;
        // The dimension name fills the template first, then the selected value. With no selection,
        // only the dimension name is used.
        String dimension = variationDisplay.mVariation.mDimensionName;
        VariationValue selectedValue = variationDisplay.mSelectedVariationValue;
        String variationText;

        Resources res = getResources();
        if (selectedValue != null) {
            if (singleLineAttempt) {
                templateId = R.string.dp_buy_box_variations_selected_multiline;
            } else {
                templateId = R.string.dp_buy_box_variations_selected;
            }
            variationText = res.getString(templateId, dimension, selectedValue.mValue);
        } else {
            templateId = R.string.dp_buy_box_variations_unselected;
            variationText = res.getString(templateId, dimension);
        }
        // Leading and trailing whitespace from the formatted resource is removed.
        return variationText.trim();
    }

    /** Hide the variations button and enable the buy box buttons. */
    final void hideVariationButtonAndEnableBuyButton() {
        // Used when there is nothing to choose or the fetch failed. The buy buttons then take the
        // initial focus.
        mVariationBtnView.setVisibility(View.GONE);
        mButtonsFragment.enableBuyButtons();
        mButtonsFragment.setInitialButtonFocus();
    }
}
