/*
 * Gson-mapped amount, held as a double and read from the amount key.
 */
package com.amazon.shoptv.model.checkout;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class Money {
    @SerializedName("amount")
    @Getter
    private double mAmount;
}
