/*
 * Holds the state of one checkout purchase, built from a service CheckoutPurchaseResponse and
 * refreshed by later service responses. The constructor and updateWithNewTVSSPurchaseResponse turn
 * response state strings and restriction reasons into the local PurchaseState and
 * PurchaseRestriction enums. Delivery, address, payment and totals data live in a
 * PurchaseInlineInfo that the update and select methods change in place.
 * getActionForPurchaseRestrictions ranks states and restrictions into one
 * CheckoutRestrictionActionRequired, and isUnrecoverable flags a scheduled-delivery case. The
 * error logger is filled by field injection through CheckoutModel_MembersInjector.
 */
package com.amazon.shoptv.model.checkout;

import com.amazon.shoptv.platform.ErrorLogger;
import com.amazon.shoptv.platform.errorhandling.InternalError;
import com.amazon.shoptv.platform.errorhandling.InternalErrorType;
import com.amazon.shoptv.tvshoppingservice.model.checkout.AvailableBillingAddresses;
import com.amazon.shoptv.tvshoppingservice.model.checkout.AvailableDestinations;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutOrdersResponse;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutPurchaseResponse;
import com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutPurchaseRestriction;
import com.amazon.shoptv.tvshoppingservice.model.checkout.DeliveryGroups;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * The purchase data model for the checkout page.
 *
 */
public class CheckoutModel {
    /**
     * Set by callers through the Lombok setter and read back through the public getter; nothing in
     * this class reads it.
     */
    @Setter
    @Getter(value = AccessLevel.PUBLIC)

    private String mGiftCardOrPromoMessage;

    /**
     * Identity of the purchase; updateWithNewTVSSPurchaseResponse rejects any response whose id
     * differs from this one.
     */
    private String mPurchaseId;

    /**
     * Set only from outside through the Lombok setter and returned by getDealsEndsIn.
     */
    @Setter
    private Long mDealsEndsIn;

    /**
     * Used only when a restriction reason names no PurchaseRestriction constant, to report that
     * reason.
     */
    @Inject
    ErrorLogger mErrorLogger;

    /**
     * Null when the response has no state list; otherwise one entry per response string, in
     * response order, with unknown names mapped to __UNRECOGNIZED.
     */
    private List<PurchaseState> mPurchaseStates;

    /**
     * Keeps its previous value, null at first, when a response carries no restrictions, because
     * both the constructor and the update method skip the assignment then.
     */
    private List<PurchaseRestriction> mPurchaseRestrictions;
    /**
     * The constructor always creates this, and the updateWithTVSS methods use it without a null
     * check.
     */
    private PurchaseInlineInfo mPurchaseInlineInfo;
    /**
     * Supplied only through setCheckoutItems; never derived from a service response.
     */
    private List<CheckoutItem> mCheckoutItems;
    /**
     * Null until updateWithTVSSCheckoutOrdersResponse installs a newly built list.
     */
    private List<CheckoutOrder> mCheckoutOrders;

    /**
     * Within the first group with a matching id, marks the matching option selected and clears all
     * others: options A, B, C with id B end as false, true, false. If no option id matches, every
     * option in that group ends unselected; if no group matches, nothing changes. Returns this for
     * chaining.
     */
    public CheckoutModel updateSelectedOptionForDeliveryGroup(String deliveryGroupId, String deliveryOptionId) {
        if (mPurchaseInlineInfo == null)
            return this;

        List<DeliveryGroup> deliveryGroups = mPurchaseInlineInfo.getDeliveryGroups();
        if (deliveryGroups == null)
            return this;
        for (DeliveryGroup deliveryGroup : deliveryGroups) {
            if (deliveryGroup.getDeliveryGroupId().equals(deliveryGroupId)) {
                List<DeliveryOption> options = deliveryGroup.getDeliveryOptions();
                for (DeliveryOption option : options) {
                    if (option.getDeliveryOptionId().equals(deliveryOptionId)) {
                        option.setSelected(true);
                    } else {
                        option.setSelected(false);
                    }
                }
                // Stops after the first group with this id, so any later group sharing the id is
                // left untouched.
                break;
            }
        }
        return this;
    }

    /**
     * Delegates to PurchaseInlineInfo, does nothing when there is no inline info, and returns this
     * either way for chaining.
     */
    public CheckoutModel updateSelectedCheckoutAddress(String addressSearchId) {
        if (mPurchaseInlineInfo != null) {
            mPurchaseInlineInfo.updateSelectedCheckoutAddress(addressSearchId);
        }
        return this;
    }

    /**
     * Same guard-and-delegate pattern, passing the card expiry along with the plan id and payment
     * type.
     */
    public CheckoutModel updateSelectedPaymentMethod(String paymentPlanId, PaymentType paymentType, PaymentMethodCardExpiry expiry) {
        if (mPurchaseInlineInfo != null) {
            mPurchaseInlineInfo.updateSelectedPaymentMethod(paymentPlanId, paymentType, expiry);
        }
        return this;
    }

    /**
     * Same guard-and-delegate pattern for clearing a plan's challenge requirement.
     */
    public CheckoutModel clearPaymentMethodRequiresChallenge(String paymentPlanId) {
        if (mPurchaseInlineInfo != null) {
            mPurchaseInlineInfo.clearPaymentMethodRequiresChallenge(paymentPlanId);
        }
        return this;
    }

    /**
     * Payment methods fall back to an empty PaymentMethods, so the inline info always holds an
     * object; destinations, delivery groups and line items are set only when the response carries
     * their wrapper.
     */
    public CheckoutModel(CheckoutPurchaseResponse response) {
        mPurchaseId = response.getPurchaseId();
        mPurchaseStates = purchaseStatesFromTVSSPurchaseResponse(response);
        if (response.getPurchaseRestrictions() != null) {
            mPurchaseRestrictions = purchaseRestrictionsFromTVSSPurchaseResponse(response);
        }
        mPurchaseInlineInfo = new PurchaseInlineInfo();
        PaymentMethods paymentMethods = response.getPaymentMethods();
        if (paymentMethods != null) {
            mPurchaseInlineInfo.setPaymentMethods(paymentMethods);
        } else {
           //If we don't have payment methods yet, initialize payment methods to an empty pm object
            mPurchaseInlineInfo.setPaymentMethods(new PaymentMethods());
        }
        // Totals are assigned even when the response holds none, unlike the wrapped lists below.
        mPurchaseInlineInfo.setPurchaseTotals(response.getPurchaseTotals());

        if (response.getDestinations() != null) {
            mPurchaseInlineInfo.setCheckoutAddresses(response.getDestinations().getDestinations());
        }
        if (response.getDeliveryGroups() != null) {
            mPurchaseInlineInfo.setDeliveryGroups(response.getDeliveryGroups().getDeliveryGroups());
        }
        if (response.getLineItems() != null) {
            mPurchaseInlineInfo.setLineItems(response.getLineItems().getLineItems());
        }
    }

    public String getPurchaseId() {
        return mPurchaseId;
    }

    public List<CheckoutOrder> getCheckoutOrders() {
        return mCheckoutOrders;
    }

    public PurchaseInlineInfo getPurchaseInlineInfo() {
        return mPurchaseInlineInfo;
    }

    public List<PurchaseRestriction> getPurchaseRestrictions() { return mPurchaseRestrictions; }

    public Long getDealsEndsIn() {
        return mDealsEndsIn;
    }

    public void setCheckoutItems(List<CheckoutItem> checkoutItems) {
        this.mCheckoutItems = checkoutItems;
    }

    public List<CheckoutItem> getCheckoutItems() {
        return mCheckoutItems;
    }

    /**
     * Returns the action required to resolve the most important of impedances with this purchase.
     */
    public CheckoutRestrictionActionRequired getActionForPurchaseRestrictions() {
        // if a purchase is unrestricted, only one purchase state will be returned - OK
        if (mPurchaseStates.size() < 1) {
            // mPurchaseStates is used here without a null check; an empty list means nothing
            // blocks the purchase.
            return CheckoutRestrictionActionRequired.NO_ACTION;
        }
        // A single OK state needs nothing; a single state of any other kind falls through to the
        // ranked checks below.
        if (mPurchaseStates.size() == 1) {
            if (mPurchaseStates.get(0) == PurchaseState.OK) {
                return CheckoutRestrictionActionRequired.NO_ACTION;
            }
        }
        // For all paths below, we'll return a value indicating that a purchase
        // issue should be resolved.

        // Address issues can be more specifically indicated in the purchase
        // restrictions than in the purchase states, so check those first.
        if (PurchaseRestriction.hasRestrictionsForDestination(mPurchaseRestrictions)) {
            // Address problems rank first: a destination restriction wins over any state, even one
            // listed earlier.
            return CheckoutRestrictionActionRequired.COMPLETE_ADDRESS;
        }

        // The most granular scenario is when the destination is missing, which
        // keeps us from evaluating shipping options and payment plans.
        if (mPurchaseStates.contains(PurchaseState.DESTINATION_NOT_SET)) {
            return CheckoutRestrictionActionRequired.COMPLETE_ADDRESS;
        }

        // Payment outranks billing and shipping: states [SHIPPING_OPTION_NOT_SET,
        // PAYMENT_PLAN_NOT_SET] give COMPLETE_PAYMENT although shipping is listed first.
        if (mPurchaseStates.contains(PurchaseState.PAYMENT_PLAN_NOT_SET)) {
            return CheckoutRestrictionActionRequired.COMPLETE_PAYMENT;
        }

        if (mPurchaseStates.contains(PurchaseState.BILLING_ADDRESS_NOT_SET)) {
            return CheckoutRestrictionActionRequired.COMPLETE_BILLING_ADDRESS;
        }

        if (PurchaseRestriction.hasRestrictionsForShipping(mPurchaseRestrictions)) {
            // Shipping restrictions and the shipping state rank below address, payment and
            // billing.
            return CheckoutRestrictionActionRequired.COMPLETE_SHIPPING_OPTION;
        }

        if (mPurchaseStates.contains(PurchaseState.SHIPPING_OPTION_NOT_SET)) {
            return CheckoutRestrictionActionRequired.COMPLETE_SHIPPING_OPTION;
        }

        // We'll look at other purchase restrictions before other purchase
        // states, since they are more specific.
        if (mPurchaseRestrictions != null && mPurchaseRestrictions.size() > 0) {
            // Only the first restriction in list order decides: [BAD_QUANTITY,
            // EXCEEDED_PERMITTED_QUANTITY] gives BACK_TO_CART_SHOW_QUANTITY_MESSAGE.
            PurchaseRestriction topRestriction = mPurchaseRestrictions.get(0);
            return handlePurchaseRestriction(topRestriction);
        } else if (mPurchaseStates.size() > 0 ) {
            // Reached when no restrictions exist, and the first state decides; for example, a lone
            // SIGNED state passes every check above and maps to NO_ACTION.
            PurchaseState topState = mPurchaseStates.get(0);
            return handlePurchaseState(topState);
        }

        return CheckoutRestrictionActionRequired.NOT_RESOLVEABLE;
    }

    /**
     * A checkout purchase is not recoverable when a scheduled delivery item is selected
     * in the primary delivery group.
     * @return true if the current purchase is not recoverable, otherwise false
     */
    public boolean isUnrecoverable() {
        // The test is indirect: it returns true only when some delivery group has no line items,
        // there are no restrictions, and the shipping option is not set.
        return checkForScheduledDelivery();
    }

    /**
     * Matches the exact enum constant name. Any other non-null string becomes __UNRECOGNIZED,
     * which handlePurchaseState maps to NOT_RESOLVEABLE; valueOf throws an uncaught
     * NullPointerException for null.
     */
    private PurchaseState purchaseStateFromResponsePurchaseState(String responsePurchaseState) {
        PurchaseState purchaseState;
        try {
            purchaseState = PurchaseState.valueOf(responsePurchaseState);
        } catch (IllegalArgumentException iae) {
            purchaseState = PurchaseState.__UNRECOGNIZED;
        }
        return purchaseState;
    }

    /**
     * Sorts restriction reasons into address, shipping, quantity and seller-limit actions; every
     * other reason, including __UNRECOGNIZED, returns NOT_RESOLVEABLE directly.
     */
    private CheckoutRestrictionActionRequired handlePurchaseRestriction(PurchaseRestriction restriction) {
        CheckoutRestrictionActionRequired actionRequired;
        switch(restriction) {
            case CANT_SHIP_TO_ADDRESS:
            case DELIVERY_INFO_MISSING:
            case CANT_SHIP_3P_CONFIDENTIAL:
                actionRequired = CheckoutRestrictionActionRequired.COMPLETE_ADDRESS;
                break;
            case INVALID_SHIPPING_SPEED:
            case NEED_DIFFERENT_SHIPPING_SPEED:
                actionRequired = CheckoutRestrictionActionRequired.COMPLETE_SHIPPING_OPTION;
                break;
            case NO_MORE_ORDERING_UNITS:
            case EXCEEDED_AVAILABLE_QUANTITY:
            case BAD_QUANTITY:
                actionRequired = CheckoutRestrictionActionRequired.BACK_TO_CART_SHOW_QUANTITY_MESSAGE;
                break;
            case EXCEEDED_PERMITTED_QUANTITY:
                actionRequired = CheckoutRestrictionActionRequired.BACK_TO_CART_SHOW_SELLER_LIMIT;
                break;
            default:
                // use NOT_RESOLVEABLE for types of restrictions we
                // either don't have copy for or just don't have enough detail
                // to provide meaningful action.
                return CheckoutRestrictionActionRequired.NOT_RESOLVEABLE;
        }
        return actionRequired;
    }

    /**
     * Mirrors the ranked checks for a single state; OK and SIGNED both need nothing, and
     * __UNRECOGNIZED falls to NOT_RESOLVEABLE.
     */
    private CheckoutRestrictionActionRequired handlePurchaseState(PurchaseState purchaseState) {
        CheckoutRestrictionActionRequired actionRequired;
        switch(purchaseState) {
            case DESTINATION_NOT_SET:
                actionRequired = CheckoutRestrictionActionRequired.COMPLETE_ADDRESS;
                break;
            case PAYMENT_PLAN_NOT_SET:
                actionRequired = CheckoutRestrictionActionRequired.COMPLETE_PAYMENT;
                break;
            case BILLING_ADDRESS_NOT_SET:
                actionRequired = CheckoutRestrictionActionRequired.COMPLETE_BILLING_ADDRESS;
                break;
            case SHIPPING_OPTION_NOT_SET:
                actionRequired = CheckoutRestrictionActionRequired.COMPLETE_SHIPPING_OPTION;
                break;
            case OK: // fall-through
            case SIGNED:
                actionRequired = CheckoutRestrictionActionRequired.NO_ACTION;
                break;
            default:
                // use NOT_RESOLVEABLE for types of states we
                // either don't have copy for or just don't have enough detail
                // to provide meaningful action.
                return CheckoutRestrictionActionRequired.NOT_RESOLVEABLE;
        }
        return actionRequired;
    }

    private boolean checkForScheduledDelivery() {
        // bail out if we don't have purchase inline info or states
        if (mPurchaseInlineInfo == null || mPurchaseStates == null) {
            // Missing inline info or states count as recoverable.
            return false;
        }

        // we have the purchase inline info, peel out delivery groups
        // to check whether any delivery group has no items
        boolean hasEmptyDeliveryGroup = false;
        List<DeliveryGroup> deliveryGroups = mPurchaseInlineInfo.getDeliveryGroups();
        if (deliveryGroups != null) {
            for (DeliveryGroup deliveryGroup : deliveryGroups) {
                if (deliveryGroup.getLineItems() == null || deliveryGroup.getLineItems().size() == 0) {
                    hasEmptyDeliveryGroup = true;
                    break;
                }
            }
        } else {
            // Without delivery groups the scheduled-delivery case cannot be detected, so the
            // purchase counts as recoverable.
            return false;
        }

        // we also want to make sure we don't have any purchase restrictions
        boolean noRestrictions = mPurchaseRestrictions == null || mPurchaseRestrictions.size() == 0;

        // now we want to check for a shipping option not set purchase state
        boolean shippingOptionNotSet = false;
        if (mPurchaseStates.size() >= 1) {
            if (mPurchaseStates.contains(PurchaseState.SHIPPING_OPTION_NOT_SET)) {
                shippingOptionNotSet = true;
            }
        }

        // All three conditions must hold: an empty group with SHIPPING_OPTION_NOT_SET but one
        // restriction present gives false.
        return hasEmptyDeliveryGroup && noRestrictions && shippingOptionNotSet;
    }

    /**
     * Converts the list of TVSS responses to the local model enum and returns the
     * set of states.
     */
    private List<PurchaseState> purchaseStatesFromTVSSPurchaseResponse(
            CheckoutPurchaseResponse purchaseResponse) {
        // A missing state list gives null rather than an empty list, so callers see no list at all
        // rather than zero states.
        if (purchaseResponse.getPurchaseState() == null) {
            return null;
        }
        List<PurchaseState> purchaseStates = new ArrayList<>();
        for (String responsePurchaseState : purchaseResponse.getPurchaseState()) {
            purchaseStates.add(purchaseStateFromResponsePurchaseState(responsePurchaseState));
        }
        return purchaseStates;
    }

    /**
     * Matches the reason's toString value to a constant name. An unknown name becomes
     * __UNRECOGNIZED and is logged as an IE106 internal error with the exception message, so the
     * conversion still completes.
     */
    private PurchaseRestriction purchaseRestrictionFromTVSSResponsePurchaseRestriction(
            CheckoutPurchaseRestriction responsePurchaseRestriction) {
        PurchaseRestriction purchaseRestriction;
        try {
            String purchaseRestrictionReason = responsePurchaseRestriction.getReason().toString();
            purchaseRestriction = PurchaseRestriction.valueOf(purchaseRestrictionReason);
        } catch (IllegalArgumentException iae) {
            purchaseRestriction = PurchaseRestriction.__UNRECOGNIZED;
            // Log an error to indicate that we have received an unrecognized
            // purchase restrictions reason from the service.
            InternalError error = new InternalError(InternalErrorType.IE106);
            error.addAttribute("developerMessage", iae.getMessage());

            mErrorLogger.logError(error);
        }
        return purchaseRestriction;
    }

    /**
     * Converts a TVSS purchase restriction reason into the local enum type and
     * returns a set of the local restriction types.
     */
    private List<PurchaseRestriction> purchaseRestrictionsFromTVSSPurchaseResponse(
            CheckoutPurchaseResponse purchaseResponse) {
        // Mirrors the state conversion: null in, null out, otherwise one entry per reason in
        // response order.
        if (purchaseResponse.getPurchaseRestrictions() == null) {
            return null;
        }
        List<PurchaseRestriction> purchaseRestrictions = new ArrayList<>();
        for (CheckoutPurchaseRestriction responsePurchaseRestriction :
                purchaseResponse.getPurchaseRestrictions()) {
            purchaseRestrictions.add(
                    purchaseRestrictionFromTVSSResponsePurchaseRestriction(responsePurchaseRestriction));
        }
        return purchaseRestrictions;
    }

    /**
     * Refreshes only purchase states and restrictions; inline info is left as it is. A response
     * for another purchase throws IllegalArgumentException before anything changes, and
     * restrictions keep their old value when the response omits them.
     */
    public void updateWithNewTVSSPurchaseResponse(CheckoutPurchaseResponse purchaseResponse) {
        if (!getPurchaseId().equals(purchaseResponse.getPurchaseId())) {
            throw new IllegalArgumentException("Trying to update purchase " + getPurchaseId() + " with a response " +
                    "with a different purchase id " + purchaseResponse.getPurchaseId());
        }

        mPurchaseStates = purchaseStatesFromTVSSPurchaseResponse(purchaseResponse);
        if (purchaseResponse.getPurchaseRestrictions() != null) {
            mPurchaseRestrictions = purchaseRestrictionsFromTVSSPurchaseResponse(purchaseResponse);
        }
    }

    /**
     * This and the next four methods each replace one part of the inline info wholesale with the
     * response data, relying on the constructor having created that inline info.
     */
    public void updateWithTVSSDestinationAvailableResponse(AvailableDestinations destinationsResponse) {
        mPurchaseInlineInfo.setCheckoutAddressesAvailable(destinationsResponse.getAddresses());
    }

    public void updateWithTVSSBillingAddressesAvailableResponse(AvailableBillingAddresses addresses) {
        mPurchaseInlineInfo.setBillingAddressesAvailable(addresses.getAddresses());
    }

    public void updateWithTVSSPaymentMethodsAvailableResponse(PaymentMethodsAvailable paymentMethodsAvailable) {
        mPurchaseInlineInfo.setPaymentMethodsAvailable(paymentMethodsAvailable);
    }

    public void updateWithTVSSPurchaseTotalsResponse(PurchaseTotals purchaseTotalsResponse) {
        mPurchaseInlineInfo.setPurchaseTotals(purchaseTotalsResponse);
    }

    public void updateWithTVSSDeliveryGroupResponse(DeliveryGroups deliveryGroups) {
        mPurchaseInlineInfo.setDeliveryGroups(deliveryGroups.getDeliveryGroups());
    }

    /**
     * Builds a new list, wrapping each service order in the local CheckoutOrder, and assigns it
     * only after every order converts, so an exception partway leaves the previous orders in
     * place.
     */
    public void updateWithTVSSCheckoutOrdersResponse(CheckoutOrdersResponse checkoutOrdersResponse) {
        List<CheckoutOrder> checkoutOrders = new ArrayList<>();
        for (com.amazon.shoptv.tvshoppingservice.model.checkout.CheckoutOrder responseOrder: checkoutOrdersResponse.getOrders()) {
            checkoutOrders.add(new CheckoutOrder(responseOrder));
        }
        mCheckoutOrders = checkoutOrders;
    }
}
