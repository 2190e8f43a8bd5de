/*
 * Holds one deal's id, type, timing, prices, savings and access flags, set by the all-arguments
 * constructor and exposed through plain getters. The status info is the only field with a setter,
 * so it alone can be replaced after construction.
 */
package com.amazon.shoptv.model;

import com.amazon.shoptv.tvshoppingservice.model.deals.DealType;

import lombok.AllArgsConstructor;

/**
 * Model class for Deal
 */
@AllArgsConstructor
public class Deal {

    /**
     * Lombok orders the constructor parameters by field declaration, so reordering these fields
     * changes what callers must pass.
     */
    private String mDealId;

    private DealType mDealType;

    private long mStartTime;

    private long mEndTime;

    private String mListPrice;

    private String mDealPrice;

    private boolean mPriceIncludeCurrencySymbol;

    private int mSavingsPercentage;

    private String mSavingsString;

    private boolean mIsAccessible;

    private boolean mIsPrimeEarlyAccess;

    /**
     * Also a constructor argument, so callers may pass null and attach the status later through
     * the setter.
     */
    private DealStatusInfo mDealStatusInfo;

    public String getDealId() {
        return mDealId;
    }

    public DealType getDealType() {
        return mDealType;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public String getListPrice() {
        return mListPrice;
    }

    public String getDealPrice() {
        return mDealPrice;
    }

    public boolean isPriceIncludeCurrencySymbol() {
        return mPriceIncludeCurrencySymbol;
    }

    public int getSavingsPercentage() {
        return mSavingsPercentage;
    }

    public String getSavingsString() {
        return mSavingsString;
    }

    public boolean isAccessible() {
        return mIsAccessible;
    }

    public boolean isPrimeEarlyAccess() {
        return mIsPrimeEarlyAccess;
    }

    public void setDealStatusInfo(DealStatusInfo dealStatusInfo) {
        mDealStatusInfo = dealStatusInfo;
    }

    public DealStatusInfo getDealStatusInfo() {
        return mDealStatusInfo;
    }
}
