/*
 * Builds one horizontally scrolling selector row per variation dimension of a product, each headed
 * by the dimension name and its current choice, and shows or hides itself by attaching and
 * detaching. setVariationsViewModel must run before onCreateView, or the rows are not built. Each
 * row's adapter calls back into newDimensionValueSelected. That call first asks the delegate to
 * load the variant matching the selection, then rewrites every title and redraws every row. Focus
 * reaching the close label dismisses the fragment through the delegate. dismiss hands focus back
 * to the buttons fragment.
 */
package com.amazon.shoptv.ui.dp.fragments;

import android.os.Bundle;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.shoptv.R;
import com.amazon.shoptv.dagger2.ActivityDaggerComponent;
import com.amazon.shoptv.model.Product;
import com.amazon.shoptv.model.Variation;
import com.amazon.shoptv.model.VariationValue;
import com.amazon.shoptv.model.VariationsViewModel;
import com.amazon.shoptv.ui.dp.DetailShowVariationsDelegate;
import com.amazon.shoptv.ui.dp.components.DetailVariationsTwisterAdaptor;

import java.util.ArrayList;
import java.util.List;

/**
 * This Fragment represents the Variations Twister
 */
public class DetailVariationsTwisterFragment extends DetailFragmentBase implements
        DetailVariationsDimensionSelectorDelegate, DismissableFragment {

    public static final String TAG = "DetailVariationsTwisterFragment";

    /**
     * One grid per dimension, in getDimensions order; index i here matches index i in
     * mTwisterTitleList.
     */
    private List<HorizontalGridView> mTwisterList = new ArrayList<>();
    private LinearLayout mTwistersView;
    private VariationsViewModel mVariationsViewModel;
    private TextView mCloseTextView;
    /**
     * Holds only the selection text views, not the name labels, so refreshTwisters can rewrite the
     * chosen value without touching "Name:  ".
     */
    private List<TextView> mTwisterTitleList = new ArrayList<>();
    private DetailShowVariationsDelegate mDetailShowVariationsDelegate;
    private DetailButtonsFragment mDetailButtonsFragment;

    @Override
    public void injectFragment(ActivityDaggerComponent daggerComponent) {
        daggerComponent.inject(this);
    }

    @Override
    protected void onProductChanged(Product product) {

    }

    /**
     * Both references are set before the model, because setVariationsViewModel may call
     * loadProductVariation on the delegate at once.
     */
    public static DetailVariationsTwisterFragment newInstance(DetailShowVariationsDelegate detailDelegate, DetailButtonsFragment fragment) {
        DetailVariationsTwisterFragment detailVariationsTwisterFragment = new DetailVariationsTwisterFragment();
        detailVariationsTwisterFragment.setDetailShowVariationsDelegate(detailDelegate);
        detailVariationsTwisterFragment.setDetailButtonsFragment(fragment);
        return detailVariationsTwisterFragment;
    }

    public void setDetailShowVariationsDelegate(DetailShowVariationsDelegate detailShowVariationsDelegate) {
        mDetailShowVariationsDelegate = detailShowVariationsDelegate;
    }

    public void setDetailButtonsFragment(DetailButtonsFragment detailButtonsFragment) {
        mDetailButtonsFragment = detailButtonsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_detail_variations_twister, container, false);
        mTwistersView = (LinearLayout) view.findViewById(R.id.detail_variation_twisters_view);
        mCloseTextView = (TextView) view.findViewById(R.id.detail_variation_close_text_view);

        // The view is rebuilt after each detach and attach, so stale rows are dropped to keep
        // indices aligned with the new views.
        mTwisterList.clear();
        mTwisterTitleList.clear();

        // With no model yet, only the empty container and close label are shown.
        if (mVariationsViewModel == null) {
            return view;
        }

        List<Variation> dimensionList = mVariationsViewModel.getDimensions();
        for (Variation dimension : dimensionList) {

            LinearLayout tempTitlesLayout = new LinearLayout(getActivity());
            TextView dimensionTextView = new TextView(getActivity());
            dimensionTextView.setTextAppearance(getActivity(), R.style.DPTheme_VariationsTitle);
            dimensionTextView.setText(dimension.getDimensionName() + ":  ");
            tempTitlesLayout.addView(dimensionTextView);

            // The "select dimension" prompt is the default; it is replaced by the chosen value
            // when one exists.
            String setDimensionText = String.format(getString(R.string.detail_variations_select_dimension_title), dimension.getDimensionName());
            VariationValue selectedDimession = dimension.getSelectedDimensionValue();
            if (selectedDimession != null) {
                setDimensionText = selectedDimession.getValue();
            }
            TextView selectionTextView = new TextView(getActivity());
            selectionTextView.setTextAppearance(getActivity(), R.style.DPThemeVariationsSelectionTitle);
            selectionTextView.setText(setDimensionText);
            tempTitlesLayout.addView(selectionTextView);

            // Add to the twister titles list adding the selectionTextView.
            mTwisterTitleList.add(selectionTextView);

            HorizontalGridView twister = new HorizontalGridView(getActivity());
            twister.setNumRows(1);

            // Need to determine if we're dealing with a swatch twister here.
            boolean isDimensionSwitched = mVariationsViewModel.isSwatchDimension(dimension);

            // Swatch and plain rows get the same wrap-content params and differ only in the height
            // dimension applied.
            if (isDimensionSwitched) {
                twister.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                twister.getLayoutParams().height = (int) getResources().getDimension(R.dimen.detail_variations_swatch_twister_height);
            }else {
                twister.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                twister.getLayoutParams().height = (int) getResources().getDimension(R.dimen.detail_variations_twister_height);
            }
            // Passing this as the selector delegate routes item selection back to
            // newDimensionValueSelected.
            DetailVariationsTwisterAdaptor detailVariationsTwisterAdaptor = new DetailVariationsTwisterAdaptor(getActivity().getApplicationContext(),
                    mVariationsViewModel, dimension,
                    dimension.getDimensionValues(), isDimensionSwitched, this);
            twister.setAdapter(detailVariationsTwisterAdaptor);

            mTwistersView.addView(tempTitlesLayout);
            mTwistersView.addView(twister);

            mTwisterList.add(twister);
        }

        // Both lists grow together in the loop, so a non-empty title list means a first grid
        // exists to take focus.
        if (mTwisterTitleList.size() > 0) {
            mTwisterList.get(0).requestFocus();
        }

        attachListeners();


        return view;
    }

    private void attachListeners() {
        // Focus landing on the close label, for example when moving off the top row, asks the
        // delegate to dismiss the twister.
        mCloseTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mDetailShowVariationsDelegate.dismissVariationsTwisterOnUp();
                }

            }
        });
    }
    /**
     * If the model reports it auto-selected single-value dimensions and that selection already
     * resolves to a variant, the variant is loaded right away. The delegate must already be set.
     */
    public void setVariationsViewModel(VariationsViewModel variationsViewModel) {

        mVariationsViewModel = variationsViewModel;

        if(mVariationsViewModel.didNeedToSetDimensionsWithSingleValue() && mVariationsViewModel.getAsinForVariationFromSelection() !=null){
            processVariationSelection();
        }
    }

    private void processVariationSelection() {
        // A null result means the current selection does not resolve to a variant yet, so nothing
        // is loaded.
        String selectedAsin = mVariationsViewModel.getAsinForVariationFromSelection();

        if (selectedAsin != null) {
            mDetailShowVariationsDelegate.loadProductVariation(selectedAsin);
        }
    }

    @Override
    public void dismiss() {
        // Detaching keeps the instance and its state, so changeVisibility(true) can reattach it
        // later.
        changeVisibility(false);
        mDetailButtonsFragment.resumeFocus();
    }

    public void changeVisibility(boolean isVisible) {
        // Acts only while this fragment is registered under TAG; commitAllowingStateLoss lets the
        // change go through even after state is saved.
        if(getFragmentManager()!=null && getFragmentManager().findFragmentByTag(TAG)!=null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.animator.frag_slide_in_from_bottom, R.animator.frag_slide_out_to_bottom, R.animator.frag_slide_in_from_bottom, R.animator.frag_slide_out_to_bottom);
            if (isVisible) {
                transaction.attach(this);
            } else {
                transaction.detach(this);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void newDimensionValueSelected() {
        // Loading comes before the refresh, so the delegate sees the new selection before the rows
        // redraw.
        processVariationSelection();
        refreshTwisters();
    }

    private void refreshTwisters() {
        List<VariationValue> variationsSelected = mVariationsViewModel.getSelectedVariationPerDimension();
        // Relies on the model returning one entry per dimension in getDimensions order. For
        // example, dimensions [Color, Size] with selections [Red, null] set the titles to "Red"
        // and to the prompt formatted with "Size".
        for (int i = 0; i < variationsSelected.size(); i++) {

            if (variationsSelected.get(i) == null) {
                String dimension = mVariationsViewModel.getDimensions().get(i).getDimensionName();
                mTwisterTitleList.get(i).setText(String.format(getString(R.string.detail_variations_select_dimension_title), dimension));
            } else {
                mTwisterTitleList.get(i).setText(variationsSelected.get(i).getValue());
            }
        }
        // Every row is redrawn, since one choice can change which values are shown as available in
        // the other dimensions.
        for (HorizontalGridView twister : mTwisterList) {
            twister.getAdapter().notifyDataSetChanged();
        }
    }

}
