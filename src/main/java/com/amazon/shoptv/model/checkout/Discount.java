/*
 * Gson-mapped discount that pairs a basis price, held as Money, with its display text.
 */
package com.amazon.shoptv.model.checkout;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class Discount {
    @SerializedName("basisPrice")
    @Getter
    private Money mBasisPrice;

    @SerializedName("displayString")
    @Getter
    private String mDisplayString;
}
