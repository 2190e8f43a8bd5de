/*
 * Gson model of a group of order items that share one delivery promise and one destination. The
 * two display methods return an empty string when the corresponding JSON key was not parsed, so
 * callers need no null check on the group's parts.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import com.amazon.shoptv.model.DeliveryPromise;
import com.amazon.shoptv.model.checkout.CheckoutAddress;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

public class CheckoutOrderItemGroup {

    @Getter
    @SerializedName("items")
    private List<CheckoutOrderItem> items;

    @SerializedName("promise")
    private DeliveryPromise promise;

    @SerializedName("destination")
    private CheckoutAddress destination;

    /**
     * If no "destination" object was parsed, this yields "" and does not call into a null address.
     */
    public String getDestinationDisplayString() {
        return destination != null ? destination.getDisplayString() : "";
    }

    /**
     * Same guard for the promise: a missing "promise" object gives "" rather than a
     * NullPointerException.
     */
    public String getPromiseDisplayString() {
        return promise != null ? promise.getDeliveryPromiseMessage() : "";
    }
}
