package com.amazon.tv.carousel;

import java.util.ArrayList;

/**
 * The region of interest tracks the minimum range an owner thinks is visible (or close to visible)
 * in its list of cover items.
 */
public final class RegionOfInterest {
    final ArrayList<RegionOfInterestListener> listeners = new ArrayList<RegionOfInterestListener>();
    int mNumberOfTransactions = 0;

    public int first;
    public int second;

    public RegionOfInterest() {
        first = 0;
        second = 0;
    }

    /**
     * Clamps the range to the size of the list
     * @param listSize size of the list of items, inhibits the max value of the range
     */
    public final void clamp(int listSize) {
        // first stops at listSize - 1 while second may reach listSize. An empty list gives first 0
        // and second 0.
        first = Math.max(0, Math.min(first, listSize - 1));
        second = Math.max(0, Math.min(second, listSize));
    }
}
