/*
 * Holds checkout state for an inline purchase: delivery groups, line items, addresses, payment
 * methods and totals, each set through setters. Two sets of data sit side by side: the current
 * selection (mCheckoutAddresses, mPaymentMethods) and the choices it is picked from (the Available
 * fields). The update methods look an entry up by id in an available list and write it into the
 * selection, so the available data must be set before they are called. Gift card and promo changes
 * work on a copy of the available group. A gift card that covers the whole purchase clears the
 * card and bank choices.
 */
package com.amazon.shoptv.model.checkout;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

public class  PurchaseInlineInfo {

    @Setter
    private List<DeliveryGroup> mDeliveryGroups;

    /**
     * Selected addresses; getSelectedCheckoutAddress reads only the first element.
     */
    @Setter
    private List<CheckoutAddress> mCheckoutAddresses;

    /**
     * Pool that updateSelectedCheckoutAddress searches by id.
     */
    @Setter
    private List<CheckoutAddress> mCheckoutAddressesAvailable;

    @Setter
    private List<LineItem> mLineItems;

    /**
     * Current payment selection, changed in place by updateSelectedPaymentMethod and cleared
     * partly by deselectGiftCard.
     */
    @Setter
    private PaymentMethods mPaymentMethods;

    /**
     * Source of the cards, bank accounts and balances that the payment update methods copy into
     * the selection.
     */
    @Setter
    private PaymentMethodsAvailable mPaymentMethodsAvailable;

    @Setter
    private List<CheckoutAddress> mBillingAddressesAvailable;

    @Setter
    private PurchaseTotals mPurchaseTotals;
    
    /**
     * Package-private constructor; every field starts null until its setter is called.
     */
    PurchaseInlineInfo() { }

    // Returns true if a Gift card, selected or available, covers the purchase total.
    private boolean isAvailableGiftCardCoversPurchaseValue() {
        if (mPaymentMethods != null && mPaymentMethods.getGiftCardAndPromo() != null) {
            Balance giftCard = mPaymentMethods.getGiftCardAndPromo().getGiftCard();
            if (giftCard != null && giftCard.isCoversPurchaseValue()) {
                return true;
            }
        }
        // Also check the Gift card in the available payment methods.
        if (mPaymentMethodsAvailable != null &&
            mPaymentMethodsAvailable.getGiftCardAndPromo() != null) {
            Balance giftCard = mPaymentMethodsAvailable.getGiftCardAndPromo().getGiftCard();
            if (giftCard != null && giftCard.isCoversPurchaseValue()) {
                return true;
            }
        }
        return false;
    }

    public List<DeliveryGroup> getDeliveryGroups() {
        return mDeliveryGroups;
    }

    /**
     * Linear search by group id. Returns null when there are no groups or no match; a group with a
     * null id throws NullPointerException.
     */
    public DeliveryGroup getDeliveryGroupById(String id) {
        if (getDeliveryGroups() == null) {
            return null;
        }
        for (DeliveryGroup deliveryGroup : getDeliveryGroups() ) {
            if (deliveryGroup.getDeliveryGroupId().equals(id)) {
                return deliveryGroup;
            }
        }
        return null;
    }

    /**
     * A null group list counts as empty and returns true. Otherwise the result is true when any
     * group has a null or empty options list.
     */
    public boolean isAnyDeliveryGroupEmpty() {
        if (mDeliveryGroups == null) {
            return true;
        }

        for (DeliveryGroup deliveryGroup : mDeliveryGroups) {
            if (deliveryGroup.getDeliveryOptions() == null ||
                    deliveryGroup.getDeliveryOptions().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike isAnyDeliveryGroupEmpty, only a non-null empty options list matches here, and null
     * groups are skipped. A group with null options therefore gives null here while that method
     * returns true.
     */
    public String getDeliveryGroupIdForFirstEmptyDeliveryGroup() {
        if (mDeliveryGroups == null) {
            return null;
        }
        for (DeliveryGroup deliveryGroup : mDeliveryGroups) {
            if (deliveryGroup != null && deliveryGroup.getDeliveryOptions() != null &&
                    deliveryGroup.getDeliveryOptions().isEmpty()) {
                return deliveryGroup.getDeliveryGroupId();
            }
        }
        return null;
    }

    public List<CheckoutAddress> getCheckoutAddresses() {
        return mCheckoutAddresses;
    }

    public List<CheckoutAddress> getCheckoutAddressesAvailable() {
        return mCheckoutAddressesAvailable;
    }

    /**
     * The selected address is the first element of mCheckoutAddresses, or null when the list is
     * null or empty.
     */
    public CheckoutAddress getSelectedCheckoutAddress() {
        return mCheckoutAddresses != null && mCheckoutAddresses.size() > 0 ?
                mCheckoutAddresses.get(0) : null;
    }

    /**
     * Swaps in a new one-element list with the available address that has this id. If no address
     * matches, the selection becomes an empty list and getSelectedCheckoutAddress then returns
     * null.
     */
    void updateSelectedCheckoutAddress(String id) {
        List<CheckoutAddress> newCheckoutAddresses = new ArrayList<>();
        CheckoutAddress checkoutAddressFromAvailableList = getAvailableCheckoutAddressById(id);
        if (checkoutAddressFromAvailableList != null) {
            newCheckoutAddresses.add(checkoutAddressFromAvailableList);
        }
        // This object contains the addresses that is in use
        mCheckoutAddresses = newCheckoutAddresses;
    }

    /**
     * Linear search of the available addresses. Returns null if the list is null or nothing
     * matches; an address with a null id throws.
     */
    private CheckoutAddress getAvailableCheckoutAddressById(String id) {
        if (mCheckoutAddressesAvailable == null) {
            return null;
        }
        for (CheckoutAddress checkoutAddress : mCheckoutAddressesAvailable) {
            if (checkoutAddress.getAddressId().equals(id)) {
                return checkoutAddress;
            }
        }
        return null;
    }

    public PaymentMethods getPaymentMethods() {
        return mPaymentMethods;
    }

    public PaymentMethodsAvailable getPaymentMethodsAvailable() {
        return mPaymentMethodsAvailable;
    }

    /**
     * Updates the selection for the given type and looks the card or bank up by id among the
     * available ones. The method does nothing until mPaymentMethods is set, and a null type throws
     * NullPointerException at the switch.
     */
    public void updateSelectedPaymentMethod(String id, PaymentType type, PaymentMethodCardExpiry expiry) {
        if (mPaymentMethods == null) {
            return;
        }

        // This group is read before the switch, so deselectGiftCard writes back this same object,
        // possibly without its gift card.
        GiftCardAndPromo giftCardAndPromo = mPaymentMethods.getGiftCardAndPromo();
        switch (type) {
            case CREDIT_DEBIT_CARD:
                // Deselect the other payment method types
                CreditOrDebitCard creditOrDebitCard = getCreditOrDebitCardById(id);
                // The id must match an available card whenever expiry is given, because the
                // looked-up card is used without a null check. The expiry is written onto the
                // shared object from the available list.
                if (expiry != null) {
                    creditOrDebitCard.setExpiry(expiry);
                }
                // Choosing a card clears the bank account. The gift card is removed only if a gift
                // card covers the purchase, so a partial gift card stays next to the card.
                mPaymentMethods.setCreditOrDebitCard(creditOrDebitCard);
                mPaymentMethods.setBankAccount(null);
                deselectGiftCard(giftCardAndPromo);
                break;
            // Works like the card case, but the bank lookup result is stored without a check, so
            // an unknown id leaves neither a card nor a bank selected.
            case BANK:
                // Deselect the other payment method types
                mPaymentMethods.setBankAccount(getBankAccountById(id));
                mPaymentMethods.setCreditOrDebitCard(null);
                deselectGiftCard(giftCardAndPromo);
                break;
            case PROMO:
                // A promo already in use is toggled off, and the whole group is dropped when no
                // gift card is left.
                if (isPromoBalanceBeingUsed()) {
                    if (giftCardAndPromo != null) {
                        giftCardAndPromo.setPromo(null);
                    }
                    if ((giftCardAndPromo != null) && giftCardAndPromo.getGiftCard() == null) {
                        mPaymentMethods.setGiftCardAndPromo(null);
                    }
                } else {
                    // Only add Promo if there is a Promo balance available
                    if (mPaymentMethodsAvailable != null &&
                            mPaymentMethodsAvailable.getGiftCardAndPromo() != null) {
                        // Copies the available group so that removing fields from the selection
                        // leaves the available data unchanged. The copy still shares its Balance
                        // objects.
                        GiftCardAndPromo giftCardAndPromoDupe =
                                duplicateGiftCardAndPromoObject(mPaymentMethodsAvailable.getGiftCardAndPromo());
                        // Keep the Gift card only if it is already in use.
                        if (giftCardAndPromoDupe.getGiftCard() != null) {
                            if (!isGiftCardBeingUsed()) {
                                giftCardAndPromoDupe.setGiftCard(null);
                            }
                        }
                        // The combined balance is carried over from the available group unchanged.
                        mPaymentMethods.setGiftCardAndPromo(giftCardAndPromoDupe);
                    }
                }
                break;
            case GIFT_CARD:
                // Toggles the gift card off. giftCardAndPromo is non-null here because
                // isGiftCardBeingUsed has just checked the same field.
                if (isGiftCardBeingUsed()) {
                    giftCardAndPromo.setGiftCard(null);
                    // Drop the combined object only when no Promo is left either.
                    if (giftCardAndPromo.getPromo() == null) {
                        mPaymentMethods.setGiftCardAndPromo(null);
                    }
                } else {
                    // Only add Gift card if there is a Gift card balance available
                    if (mPaymentMethodsAvailable != null &&
                            mPaymentMethodsAvailable.getGiftCardAndPromo() != null) {
                        GiftCardAndPromo giftCardAndPromoDupe =
                                duplicateGiftCardAndPromoObject(mPaymentMethodsAvailable.getGiftCardAndPromo());
                        Balance giftCardBalance = giftCardAndPromoDupe.getGiftCard();
                        // If the Gift card covers the purchase, no other payment method is applied.
                        if (giftCardBalance != null && giftCardBalance.isCoversPurchaseValue()) {
                            mPaymentMethods.setBankAccount(null);
                            mPaymentMethods.setCreditOrDebitCard(null);
                        }
                        // Keep the Promo only if it is already in use.
                        if (!isPromoBalanceBeingUsed() && giftCardAndPromoDupe.getPromo() != null) {
                            giftCardAndPromoDupe.setPromo(null);
                        }
                        // Example: if a promo is selected and the gift card is then picked, the
                        // copy keeps both; with no promo selected, only the gift card and combined
                        // balance remain.
                        mPaymentMethods.setGiftCardAndPromo(giftCardAndPromoDupe);
                    }
                }
                break;
        }
    }

    /**
     * Shallow copy: the new group refers to the same three Balance objects, and the argument must
     * be non-null.
     */
    private GiftCardAndPromo duplicateGiftCardAndPromoObject(GiftCardAndPromo giftCardAndPromo) {
        GiftCardAndPromo giftCardAndPromoDuplicated = new GiftCardAndPromo();
        giftCardAndPromoDuplicated.setGiftCard(giftCardAndPromo.getGiftCard());
        giftCardAndPromoDuplicated.setPromo(giftCardAndPromo.getPromo());
        giftCardAndPromoDuplicated.setCombined(giftCardAndPromo.getCombined());
        return giftCardAndPromoDuplicated;
    }

    // Removes the Gift card if a Gift card covers the purchase, dropping the whole object
    // when no Promo is left, and stores the result in the selected payment methods.
    private void deselectGiftCard(GiftCardAndPromo giftCardAndPromo) {
        // The covering test checks both the selected and the available group, so a covering card
        // in either place removes the selected gift card.
        if (giftCardAndPromo != null && isAvailableGiftCardCoversPurchaseValue()) {
            giftCardAndPromo.setGiftCard(null);
            if (giftCardAndPromo.getPromo() == null) {
                giftCardAndPromo = null;
            }
        }
        // The group is written back even when nothing was removed. A null group clears the gift
        // card and promo selection entirely.
        if (mPaymentMethods != null) {
            mPaymentMethods.setGiftCardAndPromo(giftCardAndPromo);
        }
    }

    /**
     * True only when a selection group exists and holds a promo; any null along the chain gives
     * false.
     */
    private boolean isPromoBalanceBeingUsed() {
        return mPaymentMethods != null &&
               mPaymentMethods.getGiftCardAndPromo() != null &&
               mPaymentMethods.getGiftCardAndPromo().getPromo() != null;
    }
    
    private boolean isGiftCardBeingUsed() {
        return mPaymentMethods != null &&
               mPaymentMethods.getGiftCardAndPromo() != null &&
               mPaymentMethods.getGiftCardAndPromo().getGiftCard() != null;
    }

    /**
     * Searches the available cards, so the card returned is the object stored in that list. A card
     * with a null id throws.
     */
    public CreditOrDebitCard getCreditOrDebitCardById(String id) {
        if (mPaymentMethodsAvailable == null || mPaymentMethodsAvailable.getCreditOrDebitCards() == null) {
            return null;
        }
        for (CreditOrDebitCard creditOrDebitCard : mPaymentMethodsAvailable.getCreditOrDebitCards()) {
            if (creditOrDebitCard.getCardId().equals(id)) {
                return creditOrDebitCard;
            }
        }
        return null;
    }

    private BankAccount getBankAccountById(String id) {
        if (mPaymentMethodsAvailable == null || mPaymentMethodsAvailable.getBankAccounts() == null) {
            return null;
        }
        for (BankAccount bankAccount : mPaymentMethodsAvailable.getBankAccounts()) {
            if (bankAccount.getBankId().equals(id)) {
                return bankAccount;
            }
        }
        return null;
    }

    /**
     * Clears the address-challenge flag on the available card with this id, and ignores an unknown
     * id. If that same object is the selected card, the selection sees the change as well.
     */
    void clearPaymentMethodRequiresChallenge(String id) {
        CreditOrDebitCard creditOrDebitCard = getCreditOrDebitCardById(id);
        if (creditOrDebitCard != null ) {
            creditOrDebitCard.setRequiresAddressChallenge(false);
        }
    }

    public PurchaseTotals getPurchaseTotals() {
        return mPurchaseTotals;
    }

    public List<CheckoutAddress> getBillingAddressesAvailable() {
        return mBillingAddressesAvailable;
    }
}
