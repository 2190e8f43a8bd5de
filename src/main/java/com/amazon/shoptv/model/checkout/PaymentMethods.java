/*
 * Payment choices selected for a purchase: a card, a bank account and a gift card and promo group.
 * PurchaseInlineInfo replaces each one, or sets it to null.
 */
package com.amazon.shoptv.model.checkout;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

public class PaymentMethods {
    @SerializedName("creditOrDebitCard")
    @Getter
    @Setter
    private CreditOrDebitCard mCreditOrDebitCard;

    @SerializedName("bankAccount")
    @Getter
    @Setter
    private BankAccount mBankAccount;

    @SerializedName("giftAndPromo")
    @Getter
    @Setter
    private GiftCardAndPromo mGiftCardAndPromo;
}
