/*
 * Groups the gift card, promo and combined balances, each with a setter. PurchaseInlineInfo sets
 * the gift card or promo field to null to mark that balance as not in use.
 */
package com.amazon.shoptv.model.checkout;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

public class GiftCardAndPromo {
    @SerializedName("giftCard")
    @Getter
    @Setter
    private Balance mGiftCard;

    @SerializedName("promo")
    @Getter
    @Setter
    private Balance mPromo;

    @SerializedName("combined")
    @Getter
    @Setter
    private Balance mCombined;
}
