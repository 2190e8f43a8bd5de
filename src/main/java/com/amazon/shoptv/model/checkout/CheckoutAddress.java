/*
 * Gson-mapped checkout address holding its id, city, recipient name and display text, filled from
 * JSON and exposed read-only through Lombok getters.
 */
package com.amazon.shoptv.model.checkout;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * Represents an address selected for checkout.
 */
@Getter
public class CheckoutAddress {

    @SerializedName(value = "id")
    private String mAddressId;

    @SerializedName(value = "city")
    private String mCity;

    @SerializedName(value = "name")
    private String mName;

    @SerializedName(value = "displayString")
    private String mDisplayString;
}
