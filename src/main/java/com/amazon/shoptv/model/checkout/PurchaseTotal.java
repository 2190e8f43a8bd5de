/*
 * Gson-mapped grand total of a purchase, holding its display text and amount, exposed through
 * getters only.
 */
package com.amazon.shoptv.model.checkout;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class PurchaseTotal {
    @SerializedName("displayString")
    @Getter
    private String mDisplayString;

    @SerializedName("amount")
    @Getter
    private Currency mAmount;
}
