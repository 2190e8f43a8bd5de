/*
 * Gson model of one checkout order: its id and the item groups it is divided into.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

public class CheckoutOrder {

    @Getter
    @SerializedName("id")
    private String id;

    @Getter
    @SerializedName("itemGroups")
    private List<CheckoutOrderItemGroup> itemGroups;
}
