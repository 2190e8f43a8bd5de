/*
 * Payment methods the shopper can choose from, read by Gson. Helpers count them and return balance
 * display text, and treat a null list or a null group as empty.
 */
package com.amazon.shoptv.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

public class PaymentMethodsAvailable {
    @SerializedName("creditOrDebitCards")
    @Getter
    private List<CreditOrDebitCard> mCreditOrDebitCards;

    @SerializedName("bankAccounts")
    @Getter
    private List<BankAccount> mBankAccounts;

    @SerializedName("giftAndPromo")
    @Getter
    GiftCardAndPromo mGiftCardAndPromo;

    public int getCreditOrDebitCardsCount() {
        return mCreditOrDebitCards != null ? mCreditOrDebitCards.size() : 0;
    }

    public int getBankAccountsCount() {
        return mBankAccounts != null ? mBankAccounts.size() : 0;
    }

    /**
     * A gift card and a promo each count as one when present, so the sum is 0, 1 or 2; both
     * present gives 2.
     */
    public int getGiftOrPromoCount() {
        return getGiftCardCount() + getPromoCount();
    }

    public int getGiftCardCount() {
        return mGiftCardAndPromo != null && mGiftCardAndPromo.getGiftCard() != null ? 1 : 0;
    }

    public int getPromoCount() {
        return mGiftCardAndPromo != null && mGiftCardAndPromo.getPromo() != null ? 1 : 0;
    }

    /**
     * Only the promo is null-checked, not the balance inside it, so getBalance() must be non-null
     * whenever a promo exists; the gift card method below relies on the same thing.
     */
    public String getPromoDisplayString() {
        return mGiftCardAndPromo != null && mGiftCardAndPromo.getPromo() != null ?
                mGiftCardAndPromo.getPromo().getBalance().getDisplayString() :
                null;
    }

    public String getGiftCardDisplayString() {
        return mGiftCardAndPromo != null && mGiftCardAndPromo.getGiftCard() != null ?
                mGiftCardAndPromo.getGiftCard().getBalance().getDisplayString() :
                null;
    }
}
