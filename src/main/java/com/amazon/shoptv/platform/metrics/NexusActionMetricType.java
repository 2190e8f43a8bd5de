package com.amazon.shoptv.platform.metrics;

/**
 * An enumeration of all possible Nexus action metric types
 */
public enum NexusActionMetricType implements ShopTVMetricType {

    // Product Impression
    APP_SESSION_START("AppSessionStart"),
    WEBLAB_TREATMENTS_FLIPPED("WeblabTreatmentsFlipped"),
    DIALOG_DISPLAYED("DialogDisplayed"),
    DIALOG_DISMISSED("DialogDismissed"),
    MESSAGE_VIEWED("MessageViewed"),

    // User Interaction
    CARD_SELECTED("CardSelected"),
    CARD_CLICKED("CardClicked"),
    CARD_AUTO_PLAY("CardAutoPlay"),

    //promo impression
    PROMO_CLAIMED("PromoClaimed"),

    // Page load and buttons
    PAGE_LOADED("PageLoad"),
    BUTTON_CLICK("ButtonClick"),
    BUTTON_FOCUS("ButtonFocus"),
    BUTTON_UNFOCUS("ButtonUnfocus"),
    BUTTON_DISPLAYED("ButtonDisplayed"),

    //checkout action
    CHECKOUT_ABANDONED("CheckoutAbandoned"),
    CHECKOUT_INITIATED("CheckoutInitiated"),
    ADD_TO_CART("AddToCart"),
    CHECKOUT_PLACE_ORDER_PIN_PROTECTED_LAST_PIN_CHECK_STILL_VALID("CheckoutPlaceOrderPinProtectedLastPinCheckStillValid"),
    /**
     * The reported string differs from the constant name here ("AndPinAsked"), so reports must
     * match on the string.
     */
    CHECKOUT_PLACE_ORDER_PIN_PROTECTED_PIN_ASKED("CheckoutPlaceOrderPinProtectedAndPinAsked"),
    CHECKOUT_BUYNOW_COMPLETED("CheckoutBuyNowCompleted"),

    //Amazon Live performance & viewership(landing page)
    AMAZON_LIVE_ASINS_VIEWED("AmazonLiveAsinsViewed"),
    /**
     * Reported as "PMRSuccess2p", which does not follow the constant name.
     */
    TWOP_PMR_NOTIFICATION_SUCCESS("PMRSuccess2p"),
    VISITED_MINI_DETAIL_PAGE("MiniDetailPageVisit"),

    // Amazon Live Live Video Player
    AMAZON_LIVE_VIEW_START("AmazonLiveViewStart"),
    AMAZON_LIVE_VIDEO_EXPANDED("AmazonLiveExpandVideo"),

    // Amazon Live Landing Page Broadcast
    AMAZON_LIVE_LANDING_PAGE_BROADCAST_CLICK("AmazonLiveBroadcastClicked"),
    AMAZON_LIVE_BROADCAST_ITEM_SELECTED("AmazonLiveBroadcastSelected"),

    //Pmr Broadcast Card
    PMR_BROADCAST_CLICK("PmrBroadcastClicked"),
    //Live tab broadcast click
    LIVE_TAB_BROADCAST_CLICK("LiveTabBroadcastClicked");

    /**
     * Set only by the constructor. getName reports this string, not the constant name, so renaming
     * a constant keeps reports unchanged but editing a string does not.
     */
    private String mName;

    NexusActionMetricType(String name) {
        mName = name;
    }

    @Override
    public String getName() {
        return mName;
    }
}
