/*
 * Serializable card expiry with display text, an expired flag, a month and a year. The constructor
 * sets only the month and year, so the display text stays null and the flag stays false.
 */
package com.amazon.shoptv.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

public class PaymentMethodCardExpiry implements Serializable {
    @SerializedName("displayString")
    @Getter
    private String mDisplayString;

    @SerializedName("expired")
    @Getter
    private boolean mExpired;

    @SerializedName("month")
    @Getter
    private Integer mMonth;

    @SerializedName("year")
    @Getter
    private Integer mYear;

    public PaymentMethodCardExpiry(Integer month, Integer year) {
        mMonth = month;
        mYear = year;
    }
}
