/*
 * Gson model of one purchase restriction, holding only its reason string, read through
 * getReason().
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(prefix = "m")
public class CheckoutPurchaseRestriction {

    @Getter
    @SerializedName("reason")
    private String mReason;
}
