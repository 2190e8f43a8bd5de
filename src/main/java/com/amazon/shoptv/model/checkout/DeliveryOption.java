/*
 * Gson-mapped delivery option with an id, display text and delivery promise. The selected flag is
 * the only field with a setter, so it can be changed after parsing.
 */
package com.amazon.shoptv.model.checkout;

import com.amazon.shoptv.model.DeliveryPromise;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

public class DeliveryOption {
    @SerializedName("id")
    @Getter
    private String mDeliveryOptionId;

    @SerializedName("displayString")
    @Getter
    private String mDisplayString;

    @SerializedName("deliveryPromise")
    @Getter
    private DeliveryPromise mDeliveryPromise;

    @SerializedName("selected")
    @Getter
    @Setter
    private boolean mSelected;
}
