/*
 * Gson wrapper around the "destinations" list; reaching it from the purchase response takes
 * getDestinations().getDestinations().
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import com.amazon.shoptv.model.checkout.CheckoutAddress;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(prefix = "m")
public class Destinations {

    @Getter
    @SerializedName("destinations")
    private List<CheckoutAddress> mDestinations;
}
