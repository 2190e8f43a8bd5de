/*
 * Holds a fixed set of action-impression metric constants, each pairing a Java identifier with the
 * string that getName reports for it. The constructor stores the literal given with each constant
 * in mName, and getName, which this enum supplies for ShopTVMetricType, returns that string
 * unchanged. Callers that accept the interface can therefore receive any of these constants.
 * Nothing changes after class initialization, and the enum itself offers no lookup from a reported
 * string back to its constant.
 */
package com.amazon.shoptv.platform.metrics;

/**
 * Enumeration of action impression metrics
 */
public enum ActionImpressionMetricType implements ShopTVMetricType {

    /**
     * The reported string does not follow the identifier: NAVBAR_ITEM_FOCUS reports
     * "NavBar_Item_Focus" with underscores, while most later constants use camel case without
     * them. Because toString is not overridden, toString() and name() both return the identifier
     * ("NAVBAR_ITEM_FOCUS"), so only getName yields the emitted string.
     */
    NAVBAR_ITEM_FOCUS("NavBar_Item_Focus"),
    NAVBAR_ITEM_CLICK("NavBar_Item_Click"),
    /**
     * Strings are matched exactly, so case matters; this one reports "Doubleup_Card_Click", with a
     * lower-case u that differs from the identifier's spelling.
     */
    DOUBLE_UP_CARD_CLICK("Doubleup_Card_Click"),
    NAVBAR_REMOTEBUTTON_BACK_CLICK("NavBar_RemoteBackButtonClick"),
    NAVBAR_REMOTEBUTTON_BACK_SHOWNAVBAR("NavBar_RemoteBackButtonToShowNavBar"),
    NAVBAR_REMOTEBUTTON_DOWN_HIDENAVBAR("NavBar_RemoteDownButtonToHideNavBar"),
    NAVBAR_REMOTEBUTTON_UP_SHOWNAVBAR("NavBar_RemoteUpButtonToShowNavBar"),
    /**
     * Visits, clicks and focus changes all share this one type. The enum carries no field for the
     * kind of event, so the identifier and string are the only indication of which kind a constant
     * records.
     */
    CHANNEL_VISITED("ChannelVisited"),
    FULL_SCREEN_VIDEO_VISITED("FullScreenVideoVisited"),
    SETTINGS_PIN_PROTECTION_BUTTON_CLICK("SettingsPinButtonClick"),
    SETTINGS_LEGAL_AND_ABOUT_BUTTON_CLICK("SettingsLegalAndAboutButtonClick"),
    MULTI_ASIN_2P_CAROUSEL_ITEM_FOCUSED("MultiAsin2PCarouselItemFocused"),
    LISTS_VISITED("ListsVisited"),
    LISTS_ADD_ITEM_SUCCESS("ListsAddItemSuccess"),
    LISTS_VISITED_CAROUSEL_SECTION("ListsVisitedCarouselSection"),
    LISTS_CAROUSEL_ITEM_FOCUSED("ListsCarouselItemFocused"),
    LISTS_CAROUSEL_ITEM_MENU_OPENED("ListsCarouselItemMenuOpen"),
    LISTS_CAROUSEL_ITEM_DELETE_CLICKED("ListsCarouselItemDeleteClicked"),
    LISTS_CAROUSEL_LIST_FOCUSED("ListsCarouselListFocused"),
    SEARCH_CAROUSEL_ITEM_FOCUSED("SearchCarouselItemFocused"),
    LISTS_CAROUSEL_ITEM_CLICK("ListsCarouselItemClick"),
    SEARCH_CAROUSEL_ITEM_CLICK("SearchCarouselItemClick"),
    SEARCH_CAROUSEL_ITEM_WITH_VIDEO_CLICK("SearchCarouselItemWithVideoAutoplayClick"),
    MULTI_ASIN_2P_CAROUSEL_ITEM_CLICK("MultiAsin2PCarouselItemClick"),
    /**
     * Detail-page constants begin here. DP_VISITED_REFMARKER_PRODUCTGLID reports only
     * "DPRefmarker", so a text search for the identifier will not match the reported string, and
     * Enum.valueOf("DPRefmarker") would throw because valueOf matches identifiers, not mName.
     */
    DP_VISITED_REFMARKER_PRODUCTGLID("DPRefmarker"),
    DP_INTENT_RECEIVED("DPIntentReceived"),
    DP_INGRESS("DPIngress"),
    DP_DIGITAL_PRODUCT_REQUEST("DPDigitalProductRequest"),
    DP_VISITED("DPVisited"),
    DP_VISITED_WITH_DEAL("DPVisitedWithDeal"),
    DP_VISITED_OVERVIEW_SECTION("DPVisitedOverviewSection"),
    DP_VISITED_DESCRIPTION_SECTION("DPVisitedDescriptionSection"),
    DP_VISITED_THUMBNAILS_SECTION("DPVisitedThumbnailsSection"),
    DP_VISITED_REVIEWS_SECTION("DPVisitedReviewsSection"),
    DP_VISITED_SIMILAR_ITEMS_SECTION("DPVisitedSimilarItemsSection"),
    DP_SIMILAR_ITEM_CAROUSEL_ITEM_FOCUSED("DPSimilarItemCarouselItemFocused"),
    DP_RELOAD_VARIATION("DPReloadVariation"),
    DP_DESCRIPTION_READ_MORE("DPDescriptionReadMore"),
    DP_THUMBNAIL_IMAGE_VIEW("DPThumbnailImageView"),
    DP_FULL_SCREEN_IMAGE_VIEW("DPFullScreenImageView"),
    DP_THUMBNAIL_IMAGE_CLICK("DPThumbnailImageClick"),
    DP_THUMBNAIL_VIDEO_VIEW("DPThumbnailVideoView"),
    DP_FULL_SCREEN_VIDEO_VIEW("DPFullScreenVideoView"),
    DP_THUMBNAIL_VIDEO_CLICK("DPThumbnailVideoClick"),
    DP_FULL_SCREEN_VIDEO_CLICK("DPFullScreenVideoClick"),
    DP_SINGLE_REVIEW_READ_MORE("DPSingleReviewReadMore"),
    DP_SINGLE_REVIEW_IMAGE_CLICK("DPSingleReviewImageClick"),
    DP_CHECKOUT_BUTTON_CLICK("DPCheckoutButtonClick"),
    DP_VARIATION_BUTTON_CLICK("DPVariationButtonClick"),
    DP_CART_BUTTON_CLICK("DPCartButtonClick"),
    DP_BOUNCE_DOWN("DPBounceDownAction"),
    DP_SELLER_DETAILS_LINK_CLICKED("DPSellerLinkClick"),
    DP_SIMILAR_ITEMS_CLICK("DPSimilarItemsClick"),
    DP_REVIEWS_GET_NEXT_PAGE("DPReviewsGetNextPage"),
    /**
     * Identifiers in this group use the MINIDP prefix, but their strings spell out
     * "MiniDetailPage". Each string also differs from its identifier in other words, so the string
     * must be read from the argument rather than derived from the identifier.
     */
    MINIDP_VISITED("MiniDetailPageVisited"),
    MINIDP_BASIC_PRODUCTS_FETCHED("MiniDetailPageBasicProductsCached"),
    MINIDP_FULL_PRODUCT_VIEWED("MiniDetailPageFullProductViewed"),
    MINIDP_FULL_PRODUCT_VIEWED_WITH_DEAL("MiniDetailPageFullProductViewedWithDeal"),
    MINIDP_FULL_PRODUCT_VIEWED_REFMARKER_GLID("MiniDetailPageFullProductViewedRefmarkerGLId"),
    MINIDP_PRODUCT_ADDED_TO_CART("MiniDetailPageProductAddedToCart"),
    MINIDP_PRODUCT_ADDED_TO_LIST("MiniDetailPageProductAddedToList"),
    /**
     * Checkout constants follow. The four PIN entries below form two pairs, one for checkout and
     * one for place-order. Within each pair, one constant records that a PIN was asked for and the
     * other that the last PIN check was still valid.
     */
    CHECKOUT_FROM_DP("CheckoutFromDP"),
    CHECKOUT_FROM_CART("CheckoutFromCart"),
    CHECKOUT_PIN_PROTECTED_PIN_ASKED("CheckoutPinProtectedAndPinAsked"),
    CHECKOUT_PIN_PROTECTED_LAST_PIN_CHECK_STILL_VALID("CheckoutPinProtectedLastPinCheckStillValid"),
    CHECKOUT_PLACE_ORDER_PIN_PROTECTED_PIN_ASKED("CheckoutPlaceOrderPinProtectedAndPinAsked"),
    CHECKOUT_PLACE_ORDER_PIN_PROTECTED_LAST_PIN_CHECK_STILL_VALID("CheckoutPlaceOrderPinProtectedLastPinCheckStillValid"),
    CHECKOUT_BUYNOW_COMPLETED("CheckoutBuyNowCompleted"), // Checkout completed through buy now button
    CHECKOUT_ABANDONED_BACK_BUTTON("CheckoutAbandonedBackButton"),
    CHECKOUT_ABANDONED_EMPTY_CART("CheckoutAbandonedEmptyCart"),
    CHECKOUT_ADD_TO_CART("CheckoutAddToCart"),
    CHECKOUT_LEGAL_TEXT_VIEWED("CheckoutLegalTextViewed"),
    CHECKOUT_PURCHASE_RESTRICTION("CheckoutPurchaseRestriction"),
    CHECKOUT_SHIPPING_ADDRESS_SELECTED("CheckoutShippingAddressSelected"),
    CHECKOUT_BILLING_ADDRESS_SELECTED("CheckoutBillingAddressSelected"),
    CHECKOUT_PAYMENT_METHOD_SELECTED("CheckoutPaymentMethodSelected"),
    CHECKOUT_SHIPPING_OPTION_SELECTED("CheckoutShippingOptionSelected"),
    CHECKOUT_ADDRESS_CHALLENGE_SELECTED("CheckoutAddressChallengeSelected"),
    CHECKOUT_ADDRESS_CHALLENGE_COMPLETED("CheckoutAddressChallengeCompleted"),
    CHECKOUT_EXPIRED_CARD_SELECTED("CheckoutExpiredCardUpdateStarted"),
    CHECKOUT_EXPIRED_CARD_UPDATED("CheckoutExpiredCardUpdated"),
    CHECKOUT_SLIDING_PANEL_CLOSED_BACK_BUTTON("CheckoutSlidingPanelClosedUsingBackButton"),
    CHECKOUT_SLIDING_PANEL_CLOSED_RIGHT_BUTTON("CheckoutSlidingPanelClosedUsingLeftButton"),
    CHECKOUT_NO_SHIPPING_ADDRESS_AVAILABLE_DISPLAYED("CheckoutNoShippingAddressAvailableMessageDisplayed"),
    CHECKOUT_NO_PAYMENT_METHODS_AVAILABLE_DISPLAYED("CheckoutNoPaymentMethodAvailableMessageDisplayed"),
    CHECKOUT_NO_BILLING_ADDRESS_AVAILABLE_DISPLAYED("CheckoutNoBillingAddressAvailableMessageDisplayed"),
    CHECKOUT_NO_SHIPPING_OPTION_AVAILABLE_DISPLAYED("CheckoutNoShippingOptionAvailableMessageDisplayed"),
    CHECKOUT_THANK_YOU_PAGE_CONTINUE_SHOPPING_CLICKED("CheckoutThankYouPageContinueShoppingClicked"),
    CHECKOUT_ADD_TO_CART_SHIPPING_ADDRESS_PANEL("CheckoutAddToCartFromShippingAddressPanel"),
    CHECKOUT_ADD_TO_CART_PAYMENT_METHODS_PANEL("CheckoutAddToCartFromPaymentMethodsPanel"),
    /**
     * Search V2 constants come in click and focus pairs: each of these four click constants has a
     * counterpart below whose string ends in "Focused". The RECENT_SEARCH_V2_SUGGESTION pair
     * reports "Recommendation" rather than "Suggestion".
     */
    SEARCH_V2_INPUT_KEYWORD_CLICK("SearchV2InputKeywordClick"),
    SEARCH_V2_INPUT_RECOMMENDATION_WITHOUT_DEPARTMENT_CLICK("SearchV2InputRecommendationWithoutDepartmentClick"),
    SEARCH_V2_INPUT_RECOMMENDATION_WITH_DEPARTMENT_CLICK("SearchV2InputRecommendationWithDepartmentClick"),
    RECENT_SEARCH_V2_SUGGESTION_CLICK("RecentSearchV2RecommendationClick"),
    SEARCH_V2_INPUT_KEYWORD_FOCUS("SearchV2InputKeywordFocused"),
    SEARCH_V2_INPUT_RECOMMENDATION_WITHOUT_DEPARTMENT_FOCUS("SearchV2InputRecommendationWithoutDepartmentFocused"),
    SEARCH_V2_INPUT_RECOMMENDATION_WITH_DEPARTMENT_FOCUS("SearchV2InputRecommendationWithDepartmentFocused"),
    RECENT_SEARCH_V2_SUGGESTION_FOCUS("RecentSearchV2RecommendationFocused"),
    /**
     * The no-results and alternate-keyword constants exist twice, once with an "Input" string and
     * once with a "Results" string further down, keeping the two screens apart in what is
     * reported.
     */
    SEARCH_INPUT_NO_RESULTS_MESSAGE_DISPLAYED("SearchInputNoResultsMessageDisplayed"),
    SEARCH_INPUT_ALTERNATE_KEYWORD_BUTTON_DISPLAYED("SearchInputAlternateKeywordButtonDisplayed"),
    SEARCH_FILTER_BUTTON_CLICK("SearchFilterButtonClick"),
    SEARCH_FILTER_CHIP_CLICK("SearchFilterChipClick"),
    SEARCH_RESULTS_ALTERNATE_KEYWORD_BUTTON_DISPLAYED("SearchResultsAlternateKeywordButtonDisplayed"),
    SEARCH_RESULTS_ALTERNATE_KEYWORD_BUTTON_CLICKED("SearchResultsAlternateKeywordButtonClicked"),
    SEARCH_RESULTS_NO_RESULTS_MESSAGE_DISPLAYED("SearchResultsNoResultsMessageDisplayed"),
    SEARCH_FILTER_CLEAR_ALL_BUTTON_CLICK("SearchFilterClearAllButtonClick"),
    SEARCH_FILTER_DEPARTMENT_CLICK("SearchFilterDepartmentClick"),
    SEARCH_FILTER_SORT_CLICK("SearchFilterSortClick"),
    SEARCH_FILTER_ADD_REFINEMENT_CLICK("SearchFilterAddRefinementClick"),
    SEARCH_FILTER_REMOVE_REFINEMENT_CLICK("SearchFilterRemoveRefinementClick"),
    SEARCH_FILTER_CLEAR_REFINEMENT_CLICK("SearchFilterClearRefinementClick"),
    SEARCH_FILTER_PANEL_CLOSED_BACK_BUTTON("SearchFilterPanelClosedUsingBackButton"),
    SEARCH_FILTER_PANEL_CLOSED_LEFT_BUTTON("SearchFilterPanelClosedUsingLeftButton"),
    /**
     * Cart constants follow. The quantity picker has separate increase, decrease, OK and cancel
     * entries, so each step of one quantity change can be reported on its own.
     */
    CART_PROCEED_TO_CHECKOUT_CLICKED("CartProceedToCheckoutClicked"),
    CART_CONTINUE_SHOPPING_CLICKED("CartContinueShoppingClicked"),
    CART_ITEM_MESSAGE_DIALOG_DISPLAYED("CartItemMessageDialogDisplayed"),
    CART_ITEM_DELETE_BUTTON_CLICKED("CartItemDeleteButtonClicked"),
    CART_ITEM_UPDATE_QUANTITY_BUTTON_CLICKED("CartItemUpdateQuantityButtonClicked"),
    CART_ITEM_SAVE_FOR_LATER_BUTTON_CLICKED("CartItemSaveForLaterButtonClicked"),
    CART_ITEM_MOVE_TO_CART_BUTTON_CLICKED("CartItemMoveToCartButtonClicked"),
    CART_ITEM_PRODUCT_DETAILS_BUTTON_CLICKED("CartItemProductDetailsButtonClicked"),
    CART_ITEM_FOCUSED("CartItemFocused"),
    CART_QUANTITY_PICKER_INCREASE_PRESSED("CartQuantityPickerIncreasePressed"),
    CART_QUANTITY_PICKER_DECREASE_PRESSED("CartQuantityPickerDecreasePressed"),
    CART_QUANTITY_PICKER_OK_CLICKED("CartQuantityPickerOkClicked"),
    CART_QUANTITY_PICKER_CANCELED("CartQuantityPickerCancelled"),
    CART_EMPTY_MESSAGE_DISPLAYED("CartEmptyMessageDisplayed"),
    CART_LEGAL_TEXT_VIEWED("CartLegalTextViewed"),
    /**
     * Unhandled-exception crashes are split by whether the app was in the background or the
     * foreground. The identifier's word order differs from the string's, which puts "AppCrash"
     * first.
     */
    APP_BACKGROUND_CRASH_WITH_UNHANDLED_EXCEPTION("AppCrashBackgroundWithUnhandledException"),
    APP_FOREGROUND_CRASH_WITH_UNHANDLED_EXCEPTION("AppCrashForegroundWithUnhandledException"),
    APP_FIRST_START("AppFirstStart"),
    APP_TOTAL_START("AppTotalStart"),
    /**
     * The WARN_ prefix becomes "Warning_" with an underscore in the string, one of the few strings
     * besides the navbar and double-up card entries that contains underscores.
     */
    WARN_LATENCY_METRIC_ALREADY_COMPLETED("Warning_LatencyMetricAlreadyCompleted"),
    PMR_LESS_THAN_FIVE_RECOMMENDATIONS_RECEIVED("PMRLessThanFiveRecommendationsReceived"),
    PMR_LESS_THAN_FIVE_LIVE_EVENTS_PUSHED("PMRLessThanFiveLiveEventsPushed"),
    PMR_PLAY_REQUEST_FAILED("PMRPlayRequestFailed"),
    PMR_PLAY_REQUEST_RECEIVED("PMRPlayRequestReceived"),
    LIVE_TAB_PLAY_REQUEST_FAILED("LiveTabPlayRequestFailed"),
    LIVE_TAB_PLAY_REQUEST_RECEIVED("LiveTabPlayRequestReceived"),
    FEATURE_DISCOVERY_ACTION_DONE_AFTER_TOAST_DISPLAYED("FeatureDiscoveryActionDoneAfterToast"),
    FEATURE_DISCOVERY_TOAST_DISPLAYED("FeatureDiscoveryToastDisplayed"),
    MULTI_ASIN_ACTIITY_2P_VISITED("MultiAsinActivity2PVisited"),
    WEBLAB_CLIENT_UPDATE("WeblabClientUpdated"),
    RELATED_VIDEOS_LOADED("RelatedVideosLoaded"),
    RELATED_VIDEO_FOCUSED("RelatedVideoFocused"),
    RELATED_VIDEO_PLAY_FULL_SCREEN("RelatedVideoPlayFullScreen"),
    /**
     * This identifier begins with VIDEO_SHORT, but its string "RelatedVideoItemClick" places it
     * with the related-video strings just above.
     */
    VIDEO_SHORT_ITEM_CLICK("RelatedVideoItemClick"),
    BROWSING_HISTORY_ITEM_FOCUSED("BrowsingHistoryItemFocused"),
    BROWSING_HISTORY_ITEM_CLICKED("BrowsingHistoryItemClicked"),
    BROWSING_HISTORY_ITEM_MENU_OPENED("BrowsingHistoryItemMenuOpened"),
    BROWSING_HISTORY_LESS_THAN_MINIMUM_THRESHOLD("BrowsingHistoryCountLessThanMinimumThreshold"),
    SEE_MORE_ITEM_CLICKED("SeeMoreItemClicked"),
    DP_VISITED_RELATEDVIDEOS_SECTION("DPVisitedRelatedVideosSection"),
    DP_RELATED_VIDEO_CLICK("DPRelatedVideoClick"),
    DP_RELATED_VIDEO_VIEW("DPRelatedVideoView"),
    SEARCH_DEFAULT_KEYBOARD_OPENED("SearchKeyboardOpened"),
    SEARCH_DEFAULT_KEYBOARD_DISMISSED("SearchKeyboardDismissed"),
    SEARCH_KEYBOARD_TEXT_INPUT("SearchKeyboardTextInput"),
    SEARCH_KEYBOARD_VOICE_INPUT("SearchKeyboardVoiceInput"),
    /**
     * A single constant covers every service call, so any distinction between services has to come
     * from whatever the caller records alongside it; this enum holds nothing more than the name.
     */
    SERVICE_CALL("ServiceCall"),
    COMPONENT_NOTIFY_EVENT_AFTER_ABANDON("ComponentEventMetricAbandoned"),
    METRIC_COMPLETE_AFTER_ABANDONED("MetricMarkedCompleteAfterAbandoned"),
    CARD_CLICKED("CardClicked"),
    WATCH_AGAIN_CLICKED("WatchAgainClicked"),
    QUICK_SIM_VISITED("QuickSimVisited"),
    QUICK_SIM_ITEM_CLICKED("QuickSimItemClicked"),
    QUICK_SIM_ITEM_FOCUSED("QuickSimItemFocused"),
    QUICK_SIM_STRATEGY_CLICKED("QuickSimStrategyClicked"),
    NETWORK_STATUS_CONNECTED("NetworkConnected"),
    NETWORK_STATUS_DISCONNECTED("NetworkDisconnected"),

    /**
     * Blank lines between groups only separate them visually; they do not affect values() order or
     * ordinals.
     */
    THREE_P_APP_STORE_REDIRECT_DONE("RedirectedToAppStore3PApp"),

    AMAZON_LIVE_SHOW_OPENED("AmazonLiveShowOpened"),
    AMAZON_LIVE_LANDING_PAGE_OPENED("AmazonLiveLandingPageOpened"),

    /**
     * Scheduled, start and stop each come as a plain PMR job constant and a highest-frequency one.
     * The latter's strings say "HighFrequency" rather than "HighestFrequency".
     */
    PMR_JOB_SCHEDULED("PMRJobScheduled"),
    PMR_HIGHEST_FREQUENCY_JOB_SCHEDULED("PMRHighFrequencyJobScheduled"),
    PMR_JOB_START("PMRJobStart"),
    PMR_HIGHEST_FREQUENCY_JOB_START("PMRHighFrequencyJobStart"),
    PMR_JOB_STOP("PMRJobStop"),
    PMR_HIGHEST_FREQUENCY_JOB_STOP("PMRHighFrequencyJobStop"),

    MULTI_ASIN_ACTIVITY_VISITED("MultiAsinActivityVisited"),

    APP_UPDATE_MESSAGE_DISPLAYED("AppUpdateMessageDisplayed"),
    ARCUS_CONFIG_VERSION("ArcusConfigVersion"),

    /**
     * These three constants share the "NewIntent" suffix with different page prefixes, so each
     * page reports its own string.
     */
    LANDING_NEW_INTENT("LandingNewIntent"),
    DOUBLE_UP_NEW_INTENT("DoubleUpNewIntent"),
    ONBOARDING_NEW_INTENT("OnboardingNewIntent"),

    QUICK_SIM_STRATEGY_DISPLAYED("QuickSimStrategyDisplayed"),
    QUICK_SIM_SINGLE_STRATEGY_DISPLAYED("QuickSimSingleStrategyDisplayed"),
    QUICK_SIM_ENHANCED_DISPLAYED("QuickSimEnhancedDisplayed"),
    QUICK_SIM_SEE_DETAILS_CLICKED("QuickSimSeeDetailsClicked"),
    QUICK_SIM_ENHANCED_SEE_DETAILS_CLICKED("QuickSimEnhancedSeeDetailsClicked"),

    /**
     * The strings here begin "DPVisited" and "DPV", not "DetailPage", even though the identifiers
     * spell it out.
     */
    DETAIL_PAGE_VISITED_LONG_PRESS("DPVisitedLongPress"),
    DETAIL_PAGE_VISITED_FROM_QUICK_SIM("DPVQuickSimAccess"),

    /**
     * Page-visit constants for several screens are grouped here together with the double-up
     * playback actions that follow them.
     */
    CAMPAIGN_PAGE_VISITED("CampaignPageVisited"),
    LANDING_PAGE_VISITED("LandingPageVisited"),
    DOUBLE_UP_PAGE_VISITED("DoubleUpPageVisited"),
    DOUBLE_UP_TIMER_PLAY_NEXT("DoubleUpTimerPlayNext"),
    DOUBLE_UP_PLAY_NEXT("DoubleUpPlayNext"),
    DOUBLE_UP_VIDEO_SKIPPED("DoubleUpVideoSkipped"),
    DOUBLE_UP_PLAY_PREV("DoubleUpPlayPrev"),
    DOUBLE_UP_WATCH_FULL_CLICKED("DoubleUpWatchFullClicked"),
    CART_PAGE_VISITED("CartPageVisited"),

    UP_NEXT_PAGE_VISITED("UpNextPageVisited"),

    PROMO_TERMS_AND_CONDITIONS_CLICKED("PromoTermsAndConditionsClicked"),

    /**
     * The ID3 producer and polling-fallback constants record two alternative ways of receiving
     * live events, and the buffering constant records only a start.
     */
    AMAZON_LIVE_USING_ID3_BROADCAST_EVENTS_PRODUCER("AmazonLiveUsingId3Producer"),
    AMAZON_LIVE_FALLING_BACK_TO_POLLING("AmazonLiveFallbackToPolling"),
    AMAZON_LIVE_VIDEO_EXPANDED("AmazonLiveExpandVideo"),
    AMAZON_LIVE_VIDEO_BUFFERING_START("AmazonLiveVideoBufferingStart"),

    // Shopcast
    SHOPCAST_IOT_CONNECTION_STATUS_CHANGE("ShopcastIotConnectionStatusChange"),
    /**
     * This group sits under the existing Shopcast heading, and its string prefixes match the
     * identifiers exactly.
     */
    SHOPCAST_SESSION_ACTIVE("ShopcastSessionActive"),
    SHOPCAST_MESSAGE_RECEIVED("ShopcastMessageReceived"),
    SHOPCAST_MESSAGE_SENT("ShopcastMessageSent"),

    /**
     * The semicolon ends the constant list, so new constants must go before it. Inserting a
     * constant anywhere but the end shifts the ordinal() of every later constant, which matters to
     * any code that stores or compares ordinals.
     */
    AIV_EVENT("AIVEvent");

    /**
     * Assigned only in the constructor and never changed in the shown code. Every constant passes
     * a string literal, so mName is never null here, and getName always returns non-null.
     */
    private String mName;

    /**
     * Enum constructors are implicitly private, so mName is set once per constant during class
     * initialization. For example, DP_VISITED stores "DPVisited" and MINIDP_BASIC_PRODUCTS_FETCHED
     * stores "MiniDetailPageBasicProductsCached". The constructor does not check that strings are
     * unique, so two constants given the same string could not be told apart through getName.
     */
    ActionImpressionMetricType(final String name) {

        mName = name;
    }

    @Override public String getName() {
        return mName;
    }
}
