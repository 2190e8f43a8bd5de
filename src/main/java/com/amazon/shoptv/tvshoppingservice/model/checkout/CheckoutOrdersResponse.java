/*
 * Gson model of the "orders" array; with the m prefix stripped, the getter is getOrders().
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(prefix = "m")
public class CheckoutOrdersResponse {

    @Getter
    @SerializedName("orders")
    private List<CheckoutOrder> mOrders;
}
