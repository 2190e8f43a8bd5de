/*
 * Gson model of an order item holding only its quantity, which stays 0 when the key is absent.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class CheckoutOrderItem {

    @Getter
    @SerializedName("quantity")
    private int quantity;
}
