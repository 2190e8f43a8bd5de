/*
 * Gson-mapped delivery group that holds its id, its delivery options and its line items, with two
 * linear searches over the options.
 */
package com.amazon.shoptv.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

public class DeliveryGroup {
    @SerializedName("id")
    @Getter
    private String mDeliveryGroupId;

    @SerializedName("deliveryOptions")
    @Getter
    private List<DeliveryOption> mDeliveryOptions;

    @SerializedName("lineItems")
    @Getter
    private List<LineItem> mLineItems;

    /**
     * Returns the first option whose selected flag is set, or null when the list is null or no
     * option is selected.
     */
    public DeliveryOption getSelectedOption() {
        if (getDeliveryOptions() == null) {
            return null;
        }
        for (DeliveryOption deliveryOption : getDeliveryOptions()) {
            if (deliveryOption.isSelected()) {
                return deliveryOption;
            }
        }
        return null;
    }

    public DeliveryOption getDeliveryOptionById(String deliveryOptionId) {
        if (getDeliveryOptions() == null) {
            return null;
        }
        for (DeliveryOption deliveryOption : getDeliveryOptions()) {
            // An option with a null id throws NullPointerException here, and a null argument never
            // matches a non-null id.
            if (deliveryOption.getDeliveryOptionId().equals(deliveryOptionId)) {
                return deliveryOption;
            }
        }
        return null;
    }

}
