/*
 * Enumerates the error codes the app can report, pairing each with a string resource id for the
 * dialog text the user sees and a reason describing the cause. Many codes share one resource, so
 * the dialog text alone cannot tell them apart; the constant and its reason carry the distinction.
 * Callers pass a constant to ErrorsService.showError, as FeaturedFragment does with CS15, and
 * exception types such as MalformedMShopResponseException return one from getErrorType.
 */
package com.amazon.shoptv.ui.errorhandler;

import com.amazon.shoptv.R;

/*
 * Ids are numbered CS1-CSXX.
 *
 * The message field is what is explicitly displayed to the user in the error dialog; the reason
 * describes the cause of the error.
 */
public enum ErrorType {
    /**
     * CS1, CS3 and CS5 all show connectivity_message; only the reason separates a missing MShop
     * response from a missing SRDS response or a failed webview load.
     */
    CS1(R.string.connectivity_message, "No response received from MShop. Can't access the mShopService"),
    CS2(R.string.something_went_wrong_message, "The mShopService did not return a valid response."),
    CS3(R.string.connectivity_message, "No response received from SRDS. Can't access SRDS"),
    CS4(R.string.something_went_wrong_message, "SRDS did not return a valid response."),
    CS5(R.string.connectivity_message, "The webview failed to load the specified url."),
    CS6(R.string.something_went_wrong_message, "Unspecified Error"),
    CS7(R.string.wishlist_loading_error, "An exception was thrown from the mShopService while retrieving wish list items"),
    CS8(R .string.wishlist_loading_error, "An exception was thrown from the mShopService while fetching list of wish lists"),
    CS9(R .string.wishlist_adding_error, "An exception was thrown from the mShopService while adding items to a wish list"),
    CS10(R.string.something_went_wrong_message, "An exception was thrown from the MShop service while cancelling the order"),
    CS11(R.string.link_tree_error_message, "An exception was thrown from the LinkTree service during fetching"),
    CS12(R.string.something_went_wrong_message, "Link tree item has an invalid url."),
    CS13(R.string.add_to_cart_error_message, "MShopService threw an exception while calling addToCart"),
    CS14(R.string.one_click_error, "The onError was called when attempting to invoke the intent for ParentalControls"),
    /**
     * FeaturedFragment raises CS15 when a clicked slot's action cannot be run; the reason points
     * at ui.featured.actions as the set the app-action should have mapped into.
     */
    CS15(R.string.something_went_wrong_message, "An app-action defined in the Amabot Featured campaign did not map to one"
            + " of the defined Actions in ui.featured.actions"),
    CS16(R.string.something_went_wrong_message, "Error removing airstream product from airstream wishlist"),
    CS17(R.string.something_went_wrong_message, "Error adding airstream product to airstream wishlist"),
    CS18(R.string.airstream_loading_error_message, "Error loading airstream page"),
    CS19(R.string.something_went_wrong_message, "Detail page is missing ASIN."),
    CS20(R.string.something_went_wrong_message, "Error when trying to construct a slot in Featured row."),
    CS21(R.string.something_went_wrong_message, "No definitions for the featuredSlot IDs were found in the ContentSymphony response"),
    /**
     * MalformedMShopResponseException reports CS22 for every instance, whatever message it was
     * built with.
     */
    CS22(R.string.something_went_wrong_message, "The input value did not resolve to any of the defined HomepageRow values"),
    CS23(R.string.something_went_wrong_message, "Error when retrieving Homepage Config from Content Symphony."),
    CS24(R.string.something_went_wrong_message, "Error while attempting to get server time from MShopService."),
    CS25(R.string.something_went_wrong_message, "All of the homepage rows failed to return any results"),
    CS26(R.string.something_went_wrong_message, "Authentication error occured while attempting to load a URL in the webview."),
    CS27(R.string.something_went_wrong_message, "The webview attempted to load a URL that either was not valid, or cannot " +
            "be resolved correctly."),
    CS28(R.string.something_went_wrong_message, "A unrecognized error was thrown by the webview, or the url being " +
            "loaded contains too large of a file.");

    /**
     * Both fields are set once by the constructor and afterwards only read through the getters
     * below.
     */
    private int mDisplayMessageResource;
    private String mReason;

    /**
     * An enum constructor runs once per constant when the class loads; displayMessage must be a
     * string resource id rather than literal text.
     */
    ErrorType(final int displayMessage, final String reason) {
        mDisplayMessageResource = displayMessage;
        mReason = reason;
    }

    /**
     * Returns the resource key for the display message.
     * 
     * @return resource key for the display message
     */
    public final int getDisplayMessageResource() {
        // The value is an Android resource id, so callers resolve it through a Context or
        // Resources getString call to get the text to show.
        return mDisplayMessageResource;
    }

    /**
     * Returns the error reason.
     * 
     * @return error reason
     */
    public final String getReason() {
        return mReason;
    }
};
