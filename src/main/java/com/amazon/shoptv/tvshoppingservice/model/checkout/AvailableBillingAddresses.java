/*
 * Gson model reading a list of billing addresses from the "addresses" key; the m prefix is
 * stripped, so the getter is getAddresses().
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import com.amazon.shoptv.model.checkout.CheckoutAddress;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(prefix = "m")
public class AvailableBillingAddresses {

    @Getter
    @SerializedName("addresses")
    private List<CheckoutAddress> mAddresses;
}
