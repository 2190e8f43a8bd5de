/*
 * Gson model whose "destinations" key fills the addresses field, so callers use getAddresses(),
 * not getDestinations().
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import com.amazon.shoptv.model.checkout.CheckoutAddress;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

public class AvailableDestinations {

    @Getter
    @SerializedName("destinations")
    private List<CheckoutAddress> addresses;
}
