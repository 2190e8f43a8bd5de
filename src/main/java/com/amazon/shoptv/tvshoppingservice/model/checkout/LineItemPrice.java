/*
 * Gson model of a line item's price: the amount to pay and a discount, both typed from the shared
 * checkout model; the getters are getPriceToPay() and getDiscount().
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import com.amazon.shoptv.model.checkout.Currency;
import com.amazon.shoptv.model.checkout.Discount;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(prefix = "m")
public class LineItemPrice {

    @Getter
    @SerializedName("priceToPay")
    private Currency mPriceToPay;

    @Getter
    @SerializedName("discount")
    private Discount mDiscount;
}
