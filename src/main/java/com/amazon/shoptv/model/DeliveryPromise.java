/*
 * Wraps one delivery message: Gson reads it from the displayString key, and the constructor sets
 * it for instances built in code.
 */
package com.amazon.shoptv.model;

import com.google.gson.annotations.SerializedName;

public class DeliveryPromise {

    @SerializedName(value="displayString")
    private String mDeliveryPromiseMessage;

    public String getDeliveryPromiseMessage() {
        return mDeliveryPromiseMessage;
    }

    public DeliveryPromise(String displayString) {
        mDeliveryPromiseMessage = displayString;
    }
}
