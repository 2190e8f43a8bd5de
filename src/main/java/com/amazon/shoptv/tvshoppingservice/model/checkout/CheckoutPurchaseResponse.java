/*
 * Gson model of a purchase's state: id, state strings, payment methods, destinations, delivery
 * groups, line items, totals and restrictions. The class-level getter with the m prefix gives
 * names such as getPurchaseId() and getLineItems(). Destinations, DeliveryGroups and LineItems are
 * wrappers, so each list sits one level deeper in the JSON, for example
 * deliveryGroups.deliveryGroups.
 */
package com.amazon.shoptv.tvshoppingservice.model.checkout;

import com.amazon.shoptv.model.checkout.PaymentMethods;
import com.amazon.shoptv.model.checkout.PurchaseTotals;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.experimental.Accessors;

@Getter
@Accessors(prefix = "m")
public class CheckoutPurchaseResponse {

    @SerializedName("purchaseId")
    private String mPurchaseId;

    /**
     * Held as a list of strings, so more than one state can be reported at a time.
     */
    @SerializedName("purchaseState")
    private List<String> mPurchaseState;

    @SerializedName("paymentMethods")
    private PaymentMethods mPaymentMethods;

    @SerializedName("destinations")
    private Destinations mDestinations;

    @SerializedName("deliveryGroups")
    private DeliveryGroups mDeliveryGroups;

    @SerializedName("lineItems")
    private LineItems mLineItems;

    @SerializedName("purchaseTotals")
    private PurchaseTotals mPurchaseTotals;

    @SerializedName("purchaseRestrictions")
    private List<CheckoutPurchaseRestriction> mPurchaseRestrictions;
}
