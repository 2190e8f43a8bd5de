/*
 * Gson-mapped line of a checkout breakdown, holding the text shown for one subtotal, its amount
 * and a group index.
 */
package com.amazon.shoptv.model.checkout;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class PurchaseSubtotal {
    @SerializedName("displayString")
    @Getter
    private String mDisplayString;

    @SerializedName("amount")
    @Getter
    private Currency mAmount;

    @Getter
    private Integer mGroupIndex;
}
