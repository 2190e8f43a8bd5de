package com.amazon.shoptv.ui.dp.fragments;

/**
 * A delegate to communicate that a new variation dimension value has been selected.
 */
public interface DetailVariationsDimensionSelectorDelegate {
    /**
     * Called once a new value is chosen for a variation dimension. It carries no arguments, so the
     * implementer must read the new selection elsewhere.
     */
    void newDimensionValueSelected();
}
