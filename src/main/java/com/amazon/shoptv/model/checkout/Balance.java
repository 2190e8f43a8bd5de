/*
 * Gson-mapped balance: an amount plus a flag telling whether that amount covers the purchase
 * value.
 */
package com.amazon.shoptv.model.checkout;

import com.google.gson.annotations.SerializedName;

import lombok.AccessLevel;
import lombok.Getter;

@Getter
public class Balance {

    @SerializedName(value = "balance")
    private Currency mBalance;

    @SerializedName(value = "coversPurchaseValue")
    @Getter(value = AccessLevel.PUBLIC)
    private boolean mCoversPurchaseValue;
}
