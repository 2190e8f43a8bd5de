/*
 * Catalogue of customer-facing error codes, each pairing a developer log message with the string
 * resource that CustomerError formats for display. The constant name doubles as the code: getName
 * returns it and ShopTVError.getErrorCode starts from it, so renaming a constant changes reported
 * codes. Several codes share one resource, so customers can see identical text for different
 * failures while the logs still differ.
 */
package com.amazon.shoptv.platform.errorhandling;

import com.amazon.shoptv.R;

public enum CustomerErrorType implements ShopTVErrorType{
    /**
     * Its own log text marks it as for development testing only; it maps to a dedicated test
     * resource.
     */
    CS1("Sample test message for dev usage. Does NOT correspond to any error scenario", R.string.test_error_message),
    CS2("Product load failed", R.string.something_went_wrong_message_product),
    CS9("An exception occurred when attempting to add item to cart", R.string.add_to_cart_error_message),
    CS10("Failure in Pin Protect when entering Checkout/1-click", R.string.pin_protect_error),
    CS12("Shopping was accessed in an unsupported marketplace.", R.string.unsupported_marketplace_message),
    /**
     * Shares the add-to-cart resource with CS9, so the customer sees the same text whether the
     * offer data was missing or the cart call threw.
     */
    CS18("Product has null offer or null offerId", R.string.add_to_cart_error_message),
    CS19("No match for digital intent", R.string.digital_intent_no_match_error),
    /**
     * CS21 through CS25 and CS39 all display the cart resource, so only their codes and log
     * messages tell them apart.
     */
    CS21("Unable to load cart items", R.string.something_went_wrong_message_cart),
    CS22("An exception was thrown while attempting to delete item from cart", R.string.something_went_wrong_message_cart),
    CS23("An exception was thrown while attempting to change quantity of an item in cart", R.string.something_went_wrong_message_cart),
    CS24("An exception was thrown while attempting to move an item from Shopping cart to Save for later", R.string.something_went_wrong_message_cart),
    CS25("An exception was thrown while attempting to move an item from Save for later to Shopping cart",R.string.something_went_wrong_message_cart),
    /**
     * Most checkout steps from here fall back to the generic try-again resource; CS28, CS35 and
     * CS36 use step-specific resources instead.
     */
    CS26("An exception was thrown while attempting to get available shipping address",R.string.something_went_wrong_try_again),
    CS27("An exception was thrown while attempting to select a shipping address",R.string.something_went_wrong_try_again),
    CS28("An exception was thrown while attempting to sign purchase", R.string.checkout_sign_purchase_failure),
    CS29("An exception was thrown while attempting to initiate purchase", R.string.something_went_wrong_try_again),
    CS30("An exception was thrown while attempting to get available billing address", R.string.something_went_wrong_try_again),
    CS31("An exception was thrown while attempting to select a checkout billing address",R.string.something_went_wrong_try_again),
    CS32("An exception was thrown while attempting to select a checkout delivery group option", R.string.something_went_wrong_try_again),
    CS33("An exception was thrown while attempting to select a checkout payment method", R.string.something_went_wrong_try_again),
    CS34("An exception was thrown while attempting to get available checkout payment methods", R.string.something_went_wrong_try_again),
    CS35("An exception was thrown during checkout payment method address challenge", R.string.checkout_address_challenge_invalid_number),
    CS36("An exception was thrown during checkout expired card update", R.string.checkout_expired_card_invalid_date),
    CS37("Unable to checkout from cart due to invalid purchase state/restriction", R.string.checkout_add_to_cart_error_message_from_cart),
    CS38("Unable to checkout from details page due to invalid purchase state/restriction", R.string.checkout_add_to_cart_error_message),
    CS39("Failed to get the legal text information for Cart", R.string.something_went_wrong_message_cart),
    CS41("Failed to parse MultiAsinActivity intent", R.string.something_went_wrong_try_again),
    CS42("Failed to send seller info email", R.string.something_went_wrong_try_again),
    CS43("BasicProducts call failed", R.string.something_went_wrong_try_again_later),
    CS45("QuickSim product call failed", R.string.something_went_wrong_try_again_later),
    CS46("Critical service is unavailable", R.string.connectivity_message),
    CS47("Error while displaying campaign due to no content", R.string.content_no_longer_available),
    CS48("Error while displaying campaign due to invalid input", R.string.content_no_longer_available),
    CS49("Error while getting creative content from service", R.string.connectivity_message),
    CS50("Unsupported creative content received from service", R.string.content_no_longer_available),
    /**
     * The log text ends with a space, which carries into getLogMessage output before any " with"
     * suffix, giving a double space.
     */
    CS52("The chat webview URL failed to load ", R.string.something_went_wrong_try_again_later);

    /**
     * Set once per constant in the constructor and read only through the getters below.
     */
    private String mLogMessage;
    private int mDisplayMessageResourceId;

    /**
     * Runs once per constant when the enum is initialized; each resource id must exist in R or the
     * code does not compile.
     */
    CustomerErrorType(String logMessage, int displayMessageResourceId) {
        this.mLogMessage = logMessage;
        this.mDisplayMessageResourceId = displayMessageResourceId;
    }

    /**
     * Returns the declared constant name, e.g. "CS21", which serves as the error code prefix.
     */
    public String getName() {
        return name();
    }

    public String getLogMessage() {
        return mLogMessage;
    }

    /**
     * CustomerError passes this id to Context.getString and formats the result.
     */
    public int getDisplayMessageResourceId() {
        return mDisplayMessageResourceId;
    }
}
