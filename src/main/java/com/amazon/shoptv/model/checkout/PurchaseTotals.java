/*
 * Gson-mapped checkout breakdown that pairs one grand total with a list of subtotal lines, both
 * readable only through getters.
 */
package com.amazon.shoptv.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

public class PurchaseTotals {
    @SerializedName("purchaseTotal")
    @Getter
    private PurchaseTotal mPurchaseTotal;

    @SerializedName("subtotals")
    @Getter
    private List<PurchaseSubtotal> mPurchaseSubtotals;
}
