/*
 * Gson wrapper around the "deliveryGroups" list; reaching it from the purchase response takes
 * getDeliveryGroups().getDeliveryGroups().
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import com.amazon.shoptv.model.checkout.DeliveryGroup;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(prefix = "m")
public class DeliveryGroups {

    @Getter
    @SerializedName("deliveryGroups")
    private List<DeliveryGroup> mDeliveryGroups;
}
