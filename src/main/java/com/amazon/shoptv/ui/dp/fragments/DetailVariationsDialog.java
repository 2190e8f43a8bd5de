package com.amazon.shoptv.ui.dp.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.VariationChildProduct;
import com.amazon.shoptv.model.VariationValue;
import com.amazon.shoptv.platform.dagger.base.DaggerDialogFragmentBase;
import com.amazon.shoptv.service.ProductService;
import com.amazon.shoptv.service.VariationsService;
import com.amazon.shoptv.ui.dp.DetailActivity;
import com.amazon.shoptv.ui.dp.components.DetailVariationValuesAdapter;
import com.amazon.shoptv.ui.dp.components.DetailVariationsAdapter;
import com.amazon.shoptv.ui.dp.components.VariationDisplay;
import com.amazon.shoptv.ui.dp.components.VariationValueDisplay;
import com.amazon.shoptv.ui.dp.components.VariationsHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * Dialog for choosing the variation of a product.
 */
public class DetailVariationsDialog extends DaggerDialogFragmentBase {

    /** Variations data service. */
    @Inject
    VariationsService mVariationsPagingService;
    /**
     * Used to preload the product behind the value that has focus in the values list.
     */
    @Inject
    ProductService mProductService;

    private TextView mDimensionHeader;
    /** List View for variations. */
    ListView mDimensionsListView;
    /** Dimension Values Header Text View. */
    TextView mDimensionValuesHeader;
    /** List View for variation values. */
    ListView mDimensionValuesListView;
    /** Dimensions ListView Adapter. */
    DetailVariationsAdapter mVariationsAdapter;
    /** Variation Values ListView Adapter. */
    DetailVariationValuesAdapter mVariationValuesAdapter;
    /** List of Variation Displays. */
    List<VariationDisplay> mVariationsDisplayList;
    /** Current product. */
    Product mProduct;
    /** Variation children of current product. */
    List<VariationChildProduct> mVariationChildProducts;
    /** Selected Dimension index. */
    int mSelectedDimensionPosition;

    /**
     * A dialog the system recreates has lost the parameters given by setParameters(), so it closes
     * without building its views; the variations button opens it again.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mProduct == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    /**
     * The layout is inflated with no parent because the AlertDialog provides the container through
     * setView().
     */
    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View variationsLayout = inflater.inflate(R.layout.fragment_dp_product_variations, null, false);
        // Initialize variations list header and the variations list here
        mDimensionHeader = (TextView) variationsLayout.findViewById(R.id.variations_list_header);
        mDimensionsListView = (ListView) variationsLayout.findViewById(R.id.variations_list);
        // Initialize variation values list and header here
        mDimensionValuesHeader = (TextView) variationsLayout.findViewById(R.id.variations_values_header);
        // setParameters() must run before the dialog is shown. mProduct and mVariationsDisplayList
        // are dereferenced below without null checks.
        mDimensionValuesListView = (ListView) variationsLayout.findViewById(R.id.variations_values_list);
        // Initialize member Variables
        mSelectedDimensionPosition = 0;
        // Pick the list that gets the initial focus.
        if (!mProduct.hasUnselectedVariationOptions()) {
            if (mVariationsDisplayList.size() == 1) {
                mDimensionValuesListView.requestFocus();
            } else {
                mDimensionsListView.requestFocus();
            }
        } else {
            mDimensionValuesListView.requestFocus();
        }

        // Set up the scrolling list using the list of variations from the product
        mDimensionHeader.setText(getResources().getString(R.string.detail_variation_header));
        mVariationsAdapter = new DetailVariationsAdapter(getActivity(), mVariationsDisplayList);
        mDimensionsListView.setAdapter(mVariationsAdapter);
        mDimensionsListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view,
                    final int position, final long id) {
                // Exactly one dimension row, the selected one, is marked mUserSelected.
                for (int index = 0; index < mVariationsAdapter.getCount(); index++) {
                    VariationDisplay display = mVariationsAdapter.getItem(index);
                    if (index == position) {
                        display.mUserSelected = true;
                    } else {
                        display.mUserSelected = false;
                    }
                }
                mVariationsAdapter.notifyDataSetChanged();
                mSelectedDimensionPosition = position;
                // Update the values list with the related members from the selected variation
                // Update values list title using the selected variation
                VariationDisplay data = mVariationsDisplayList.get(mSelectedDimensionPosition);
                mDimensionValuesHeader.setText(getResources()
                        .getString(R.string.detail_variation_values_header,
                                data.mVariation.mDimensionName));
                // Set the corresponding values list for the selected variation
                List<VariationValueDisplay> values = VariationsHelper.buildVariationDisplayValues(
                        mVariationsDisplayList, data, mVariationChildProducts);
                // A new values adapter is built every time the dimension changes, and the values
                // list starts again at row 0.
                mVariationValuesAdapter = new DetailVariationValuesAdapter(
                        getActivity(), values, mVariationsDisplayList);
                // Without child products, values are paged from the variations service for this
                // ASIN and dimension instead of coming from local children.
                if (mVariationChildProducts == null || mVariationChildProducts.isEmpty()) {
                    VariationsService.VariationsDataSource dataSource = mVariationsPagingService.getSinglePageDataSource(
                            mProduct.getAsin(), mVariationsDisplayList, data);
                    mVariationValuesAdapter.setDataSource(dataSource);
                }
                mDimensionValuesListView.setAdapter(mVariationValuesAdapter);
                mVariationValuesAdapter.refresh();
                // Reset the selection for the values list
                mDimensionValuesListView.setSelection(0);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                // Not used
            }
        });

        mDimensionValuesListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view,
                    final int position, final long id) {
                // Moving focus only preloads the product and redraws the focus state. mSelected
                // changes only on click.
                String asin = mVariationValuesAdapter.getItem(position).mAsin;
                if (asin != null) {
                    mProductService.preloadProduct(asin);
                }
                // Update the focused item to render the color changes; selected state is updated on click
                for (int index = 0; index < mVariationValuesAdapter.getCount(); index++) {
                    VariationValueDisplay display = mVariationValuesAdapter.getItem(index);
                    if (index == position) {
                        display.mFocused = true;
                    } else {
                        display.mFocused = false;
                    }
                }
                mVariationValuesAdapter.notifyDataSetChanged();
            }
            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                // Not used
            }
        });

        mDimensionValuesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view,
                    final int position, final long id) {
                // Update the selected item and reset the rest
                for (int index = 0; index < mVariationValuesAdapter.getCount(); index++) {
                    VariationValueDisplay display = mVariationValuesAdapter.getItem(index);
                    // The clicked row becomes both selected and focused. Every other row loses
                    // both.
                    boolean isSelected = true;
                    if (index == position) {
                        display.mSelected = isSelected;
                        display.mFocused = true;
                    } else {
                        display.mSelected = !isSelected;
                        display.mFocused = false;
                    }
                }
                mVariationValuesAdapter.notifyDataSetChanged();

                // Update the variation header for the row value selected
                final VariationValueDisplay data = mVariationValuesAdapter.getItem(position);

                // Update the corresponding variation with the variation value, then either
                // finish the selection or move on to the next dimension in the list.
                boolean isOnlyOneDisplay = false;

                // The dimension the clicked value belongs to.
                VariationDisplay display = mVariationsDisplayList.get(mSelectedDimensionPosition);

                // Only load the next dimension if there are multiple dimensions
                if (mVariationsDisplayList.size() != 1) {
                    isOnlyOneDisplay = false;
                } else {
                    isOnlyOneDisplay = true;
                }

                VariationValue value = data.mVariationValue;
                // A null value leaves the dimension's current selection and its row text as they
                // were.
                if (value != null) {
                    // There's a selected dimension for this value, update the widget
                    View selectedDimension = mDimensionsListView.getSelectedView();
                    TextView valueText = (TextView) selectedDimension.findViewById(
                            R.id.product_variation_selected_value);
                    valueText.setText(value.mValue);
                    // Update the dimension's value in our data
                    display.mSelectedVariationValue = value;
                }

                // Check whether every dimension now has a selected value
                boolean allDimensionsSelected =
                        VariationsHelper.getUnselectedVariationDisplayList(mVariationsDisplayList).size() == 0;

                // Based on flags set above, either advance to next dimension or complete the selection
                if (isOnlyOneDisplay || (allDimensionsSelected && (data.mRealPrice != null))) {
                    // This option once selected should take us directly to DP page
                    final String asin = data.mAsin;
                    // The activity is read before dismiss(). A detached fragment's getActivity()
                    // can return null.
                    final DetailActivity detailActivity = (DetailActivity) getActivity();
                    // The dialog is dismissed first, then the activity reloads the chosen ASIN,
                    // 300 ms after the click.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            detailActivity.reloadProductVariation(asin);
                        }
                    }, 300);

                } else {
                    // Move on to the next dimension with values, need to reset the user selection
                    // and values associated for that selection
                    resetUserSelection(mSelectedDimensionPosition);

                    // Move on to the next dimension
                    mSelectedDimensionPosition = (mSelectedDimensionPosition + 1) % mVariationsDisplayList.size();
                    mDimensionsListView.setSelection(mSelectedDimensionPosition);
                    mDimensionsListView.requestFocus();
                }
            }
        });

        // Show the layout without padding and without a title.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        final AlertDialog alertDialog = dialogBuilder.create();
        // Zero padding on all four sides of the custom view.
        final int commonPaddingPixels = 0;
        alertDialog.setView(variationsLayout, commonPaddingPixels, commonPaddingPixels, commonPaddingPixels,
                commonPaddingPixels);
        final int featureNone = Window.FEATURE_NO_TITLE;
        // Requested before the dialog is shown. Window features cannot be requested after the
        // content is set.
        alertDialog.requestWindowFeature(featureNone);
        return alertDialog;
    }

    /**
     * @param product Current detail page product.
     * @param variations List of variation display data
     * @param variationChildProducts List of all variation children
     */
    public final void setParameters(final Product product, final List<VariationDisplay> variations,
            final List<VariationChildProduct> variationChildProducts) {
        this.mProduct = product;
        mVariationsDisplayList = variations;
        mVariationChildProducts = variationChildProducts;
    }

    /** Reset all the selections after the given index in the variations list. */
    final void resetUserSelection(final int index) {
        // The cleared entries are read through both the list and the adapter, then the rows are
        // redrawn once.
        for (int i = index + 1; i < mVariationsDisplayList.size(); i++) {
            VariationDisplay display = mVariationsDisplayList.get(i);
            display.mSelectedVariationValue = null;
            // Update the UI for the current row
            VariationDisplay uiData = (mVariationsAdapter.getItem(i));
            uiData.mSelectedVariationValue = null;
        }
        mVariationsAdapter.notifyDataSetChanged();
    }
}
