/*
 * Lists the actions and error cases the impression logger counts, and gives each one the counter
 * name used in the posted metric.
 */
package com.amazon.shoptv.platform.metrics;

import com.amazon.shoptv.ui.errorhandler.ErrorType;

import java.util.EnumSet;

public enum ActionImpressionMetricEvent {
    VISITED_HOME_PAGE("VisitedHome"),
    CLICKED_SEARCH("ClickedSearch"),
    VISITED_AIRSTREAM("VisitedAirstream"),
    DP_FROM_AIRSTREAM("DPFromAirstream"),
    VISITED_FEATURED("VisitedFeatured"),
    VIEWED_SLOT_FROM_FEATURED("SlotFromFeatured"),
    DP_FROM_SEARCHRESULT("DPFromSearchResult"),
    VISITED_RECOMMENDATIONS("VisitedRecommendations"),
    DP_FROM_RECOMMENDATIONS("DPFromRecommendations"),
    VISITED_PRODUCT_HISTORY("VisitedProductHistory"),
    DP_FROM_PRODUCT_HISTORY("DPFromProductHistory"),
    VISITED_WISHLIST("VisitedWishList"),
    DP_FROM_WISHLIST("DPFromWishList"),
    REMOVE_FROM_WISHLIST("RemoveFromWishList"),
    VISITED_ORDERS("VisitedOrders"),
    DP_FROM_ORDERS("DPFromOrders"),
    TRACK_ORDERS_FROM_TV("TrackOrder"),
    CANCEL_ORDERS_FROM_TV("CancelOrder"),
    VISITED_DETAIL_PAGE("VisitedDetailPage"),
    DETAIL_DESCRIPTION_READ_MORE("DPDescriptionReadMore"),
    DETAIL_REVIEWS_READ_MORE("DPReviewsReadMore"),
    DETAIL_ONE_CLICK_BUTTON_CLICK("DPOneClickButtonClick"),
    DETAIL_CHECKOUT_BUTTON_CLICK("DPCheckoutButtonClick"),
    DETAIL_WISHLIST_BUTTON_CLICK("DPWishListButtonClick"),
    DETAIL_CART_BUTTON_CLICK("DPCartButtonClick"),
    CHECKOUT_COMPLETED("CheckoutCompleted"),
    CHECKOUT_ABANDONED("CheckoutAbandoned"),
    /**
     * getEventType matches these constants by their Java names, not by their metric names.
     * Renaming one breaks the lookup from the matching ErrorType.
     */
    CS2("CS2_Error"),
    CS8("CS8_Error"),
    CS9("CS9_Error"),
    CS19("CS19_Error");


	private String mName;

	ActionImpressionMetricEvent(String name) {
		mName = name;
	}

	public final String getName() {
        return mName;
    }
	
	/**
	 * Checks every constant for one whose enum name equals errorType's name, ignoring case. An
	 * ErrorType named cs8 or CS8 maps to CS8. Any ErrorType with no matching constant yields null,
	 * which callers must check. A null errorType throws NullPointerException when name() is
	 * called.
	 */
	public static ActionImpressionMetricEvent getEventType(ErrorType errorType) {
		ActionImpressionMetricEvent result = null;
		for (ActionImpressionMetricEvent event : EnumSet.allOf(ActionImpressionMetricEvent.class)) {
			if (event.name().equalsIgnoreCase(errorType.name())) {
				result = event;
				break;
			}
		}

		return result;
	}
}
