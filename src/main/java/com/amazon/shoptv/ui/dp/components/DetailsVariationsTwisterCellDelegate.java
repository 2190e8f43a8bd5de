package com.amazon.shoptv.ui.dp.components;

/**
 * This <code>interface</code> component is meant to provide Interaction callbacks from view held by
 * RecyclerView.Adapter, the twister cell, to the consumer of interaction events.
 */
public interface DetailsVariationsTwisterCellDelegate {

    /**
     * Provides feedback about the twister cell click action.
     * @param cellIndex position of the cell based on the order of the collection in the RecyclerView.
     */
    void onCellClick(int cellIndex);
}
