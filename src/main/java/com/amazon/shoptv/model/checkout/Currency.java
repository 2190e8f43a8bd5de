/*
 * Gson-mapped value that holds an amount as a string together with its display text.
 */
package com.amazon.shoptv.model.checkout;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class Currency {
    @SerializedName("amount")
    @Getter
    private String mAmount;
    @SerializedName("displayString")
    @Getter
    private String mDisplayString;
}
