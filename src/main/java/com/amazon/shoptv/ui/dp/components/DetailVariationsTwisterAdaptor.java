package com.amazon.shoptv.ui.dp.components;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.amazon.shoptv.model.Variation;
import com.amazon.shoptv.model.VariationValue;
import com.amazon.shoptv.model.VariationsViewModel;
import com.amazon.shoptv.ui.dp.fragments.DetailVariationsDimensionSelectorDelegate;

import java.util.List;

/**
 *  A generic twister cell controller for variation cells.
 *  This class is used for representing a dimension with both modes. (with and without swatch)
 */
public class DetailVariationsTwisterAdaptor extends RecyclerView.Adapter<DetailVariationsTwisterViewHolderBase>
                                            implements DetailsVariationsTwisterCellDelegate {

    private Context mContext;
    private VariationsViewModel mVariationsViewModel;
    private Variation mVariation;
    private List<VariationValue> mDimensionValues;
    /**
     * One view type applies to every cell of this dimension.
     */
    private final boolean mHasSwatchCells;  //VIEW_TYPE

    private DetailVariationsDimensionSelectorDelegate mDimensionSelectorDelegate;

    public DetailVariationsTwisterAdaptor(Context context,
                                          VariationsViewModel viewModel,
                                          Variation variation,
                                          List<VariationValue> dimensionValues,
                                          boolean hasSwatchCells,
                                          DetailVariationsDimensionSelectorDelegate dimensionSelectorDelegate) {
        mContext = context;
        mVariationsViewModel = viewModel;
        mVariation = variation;
        // The list is held as given, so getItemCount and click positions follow any later change
        // to it.
        mDimensionValues = dimensionValues;
        mHasSwatchCells = hasSwatchCells;
        mDimensionSelectorDelegate = dimensionSelectorDelegate;
    }

    @Override
    public DetailVariationsTwisterViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0: normal cell, 1: swatch cell
        switch (viewType) {
            case 0:
                return DetailVariationsTwisterViewHolder.newInstance(parent, this);
            case 1:
                return DetailVariationsTwisterSwatchViewHolder.newInstance(parent, this);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(DetailVariationsTwisterViewHolderBase holder, int position) {
        VariationValue dimensionValue = mDimensionValues.get(position);
        // Every bind configures the value and then reapplies state styling, since holders are
        // recycled.
        holder.configureCell(mVariationsViewModel, mVariation, dimensionValue);
        holder.updateViewBasedOnCellState();
    }

    @Override
    public int getItemViewType(int position) {
        return mHasSwatchCells ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return mDimensionValues.size();
    }


    /**
     * This method is part of DetailsVariationsTwisterCellDelegate interface and it is called by
     * the TwisterViewHolder when an item is clicked. If a new value was selected, the view model
     * is updated and the dimension selector delegate is notified.
     */
    @Override
    public void onCellClick(int position) {
        VariationValue dimensionValue = mDimensionValues.get(position);
        // A click on the already-selected value does nothing. When nothing is selected yet,
        // equals(null) is false, so any click selects.
        if (!dimensionValue.equals(mVariation.getSelectedDimensionValue())) {
            mVariationsViewModel.newVariationSelected(mVariation, dimensionValue);
            mDimensionSelectorDelegate.newDimensionValueSelected();
        }
    }
}
