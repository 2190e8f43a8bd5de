package com.amazon.shoptv.ui.dp.components;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amazon.shoptv.model.Variation;
import com.amazon.shoptv.model.VariationValue;
import com.amazon.shoptv.model.VariationsViewModel;

/**
 * A base class that abstracts the logic for configuring the twister cell layout for variations used in the
 * RecyclerView
 */
public abstract class DetailVariationsTwisterViewHolderBase extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    protected DetailsVariationsTwisterCellDelegate mDetailsVariationsTwisterCellDelegate;

    /**
     * Cell states, chosen in configureCell.
     */
    enum CellState{
        Normal,
        Dimmed,
        Selected
    }

    /**
     * Starts as Normal and is recomputed on every configureCell. Subclasses read it in
     * updateViewBasedOnCellState.
     */
    public CellState cellState = CellState.Normal;

    /**
     * This constructor receives an existing view to be used once the data for the cell becomes available.
     * @param itemView the inflated <code>View</code> that can be reused during data population
     * @param detailsVariationsTwisterCellDelegate the object which listens to cell events
     */
    public DetailVariationsTwisterViewHolderBase(View itemView, DetailsVariationsTwisterCellDelegate detailsVariationsTwisterCellDelegate) {

        super(itemView);
        mDetailsVariationsTwisterCellDelegate = detailsVariationsTwisterCellDelegate;
    }

    /**
     * Subclasses map cellState to visuals. Call this after configureCell, because configureCell
     * does not call it.
     */
    public abstract void updateViewBasedOnCellState();

    // Updates this ViewHolder based on the data given
    // variationsViewModel - The object responsible to provide the data and business logic related to the
    //                       variations on the current page, embodying current page state.
    // variation           - The model associated with this given cell.
    // variationValue      - The item value represented in this cell of the Variations Twister view.
    public void configureCell(VariationsViewModel variationsViewModel, Variation variation, VariationValue variationValue) {

        cellState = CellState.Normal;

        // Validity is checked before selection, so an invalid value shows as Dimmed even if it is
        // the selected variation.
        if(!variationsViewModel.isValidDimensionValue(variation, variationValue)) {
            cellState = CellState.Dimmed;
        }
        else if(variationsViewModel.isSelectedVariation(variationValue)) {
            cellState = CellState.Selected;
        }
        else {
            cellState = CellState.Normal;
        }
    }

    @Override
    public void onClick(View v) {
        // Forwards the holder's current adapter position to the delegate as the cell index.
        mDetailsVariationsTwisterCellDelegate.onCellClick(getAdapterPosition());
    }
}
