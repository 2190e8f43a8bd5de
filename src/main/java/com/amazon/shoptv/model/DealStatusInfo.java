package com.amazon.shoptv.model;

import com.amazon.shoptv.tvshoppingservice.model.deals.DealState;

import lombok.AllArgsConstructor;

/**
 * Model class for the current state of a deal
 */
@AllArgsConstructor
public class DealStatusInfo {
    /**
     * Constructor arguments follow field order: state first, then percentage claimed.
     */
    private DealState mDealState;

    private int mPercentageClaimed;

    public DealState getDealState() {
        return mDealState;
    }

    public int getPercentageClaimed() {
        return mPercentageClaimed;
    }
}
