/*
 * Enumerates the latency metrics the app can record, grouped by area with comments, each constant
 * carrying a base name string. The constructor derives two names from it: a prefixed one returned
 * through the ShopTVMetricType getName, and the bare one from getMetricName.
 * LatencyMetricDPAboveTheFoldUtil starts five of these through logLatencyMetricStart: the DP_
 * product, hero-image, combined, entrance-animation and critical-load types.
 */
package com.amazon.shoptv.platform.metrics;

public enum LatencyMetricType implements ShopTVMetricType {
    // Gateway
    GATEWAY_HERO_IMAGE_LOAD("GatewayHeroImageLoad"),
    GATEWAY_BEST_SELLERS_IMAGE_LOAD("GatewayBestSellersImageLoad"),
    GATEWAY_CHANNELS_IMAGE_LOAD("GatewayChannelsImageLoad"),
    GET_CREATIVE_BY_ID_LOAD("GetCreativeByIdLoad"),
    GET_CREATIVES_BY_SLOTS_LOAD("GetCreativesBySlotsLoad"),
    GET_GATEWAY_HERO_ITEMS("GetGatewayHeroItems"),

    //Amabot
    AMABOT_CHANNEL_LOAD("AmabotChannelLoad"),
    AMABOT_BEST_SELLERS_LOAD("AmabotBestSellersLoad"),
    AMABOT_PMR_LOAD("AmabotPMRLoad"),
    MINI_PRODUCTS_IMAGE_LOAD("MiniProductsImageLoad"),

    //AmazonCheckout
    CART_ADD_ITEM("CartAddItem"),
    CART_GET("CartGet"),
    CART_GET_COUNT_AMAZON_API("CartGetCountAmazonAPI"),
    CART_MODIFY_ITEM("CartModifyItem"),
    CHECKOUT_PURCHASE_INITIALIZE("CheckoutPurchaseInitialize"),
    CHECKOUT_PLACE_ORDER("CheckoutPlaceOrder"),
    CHECKOUT_PURCHASE_SIGN("CheckoutPurchaseSign"),
    CHECKOUT_DESTINATIONS_AVAILABLE_GET("CheckoutDestinationsAvailableGet"),
    CHECKOUT_DESTINATION_PUT("CheckoutDestinationPut"),
    CHECKOUT_PAYMENT_METHODS_AVAILABLE_GET("CheckoutPaymentMethodsAvailableGet"),
    CHECKOUT_PAYMENT_METHODS_CHALLENGE("CheckoutPaymentMethodsChallenge"),
    CHECKOUT_BILLING_ADDRESSES_AVAILABLE_GET("CheckoutBillingAddressesAvailableGet"),
    CHECKOUT_BILLING_ADDRESSES_PUT("CheckoutBillingAddressesPut"),
    CHECKOUT_DELIVERY_GROUPS_GET("CheckoutDeliveryGroupsGet"),
    CHECKOUT_DELIVERY_GROUPS_OPTIONS_PUT("CheckoutDeliveryGroupsOptionsPut"),
    CHECKOUT_PURCHASE_TOTALS_GET("CheckoutPurchaseTotalsGet"),
    CHECKOUT_ORDERS_GET("CheckoutOrdersGet"),
    CHECKOUT_REDEEM_GIFTCARD_OR_PROMO("CheckoutRedeemGiftCardOrPromo"),

    // Product Preload
    PRELOAD_PRODUCT("PreloadProduct"),
    PRELOAD_HERO_IMAGE("PreloadHeroImage"),

    //Detail Page Product (above-the-fold)
    DP_PRODUCT_LOAD("DPProductLoad"),
    /**
     * DP_HERO_IMAGE_LOAD is started per request by the detail-page util, which abandons an
     * unfinished previous hero-image metric when a new one starts; DP_PRODUCT_LOAD just above is
     * started once in that util's constructor.
     */
    DP_HERO_IMAGE_LOAD("DPHeroImageLoad"),
    DP_REVIEWS_LOAD("DPReviewsLoad"),
    TVSS_CUSTOMER_REVIEWS_LOAD("TVSSCustomerReviewsLoad"),
    BASIC_PRODUCTS_LOAD("BasicProductsLoad"),

    //TVSSCart
    TVSS_CART_ITEMS_GET_LOAD("TVSSCartItemsGetLoad"),
    TVSS_CART_ITEMS_MODIFY_LOAD("TVSSCartItemsModifyLoad"),
    TVSS_CART_ADD_ITEM_LOAD("TVSSCartAddItemLoad"),

    //Amazon Live
    TVSS_AMAZON_LIVE_BROADCAST_EVENTS("TVSSAmazonLiveBroadcastEvents"),
    TVSS_AMAZON_LIVE_RECENT_BROADCASTS_FOR_CHANNEL_IDS(
            "TVSSAmazonLiveRecentBroadcastsForChannelIds"),
    TVSS_AMAZON_LIVE_BROADCAST("TVSSAmazonLiveBroadcast"),
    TVSS_AMAZON_LIVE_BROADCAST_EVENT_STATES("TVSSAmazonLiveBroadcastEventStates"),
    TVSS_AMAZON_LIVE_BROADCAST_CONCURRENT_VIEWERS("TVSSAmazonLiveBroadcastConcurrentViewers"),
    TVSS_AMAZON_LIVE_BROADCASTS_BY_STATUS("TVSSAmazonLiveBroadcastsByStatus"),
    TVSS_AMAZON_LIVE_BROADCASTS_BY_STATUS_V2("TVSSAmazonLiveBroadcastsByStatusV2"),

    // Search
    TVSS_SEARCH_LEGACY("TVSSSearchLegacy"),

    // FTV/AmazonLive
    FTV_AMAZON_LIVE_GET_CONTENT_ROWS("FTVGetContentRows"),
    FTV_AMAZON_LIVE_GET_RECOMMENDATIONS("FTVGetAmazonLiveRecommendations"),
    FTV_AMAZON_LIVE_CLAIM_PROMO_CODE("FTVClaimPromoCode"),
    FTV_AMAZON_LIVE_GET_CONTENT_ROW_TYPE("FTVGetContentRowType"),

    //Detail Page (above-the-fold)
    DP_PRODUCT_THUMBNAIL_LOAD("DPProductThumbnailLoad"),
    /**
     * DP_PRODUCT_AND_HERO_IMAGE_LOAD is completed by the detail-page util once both product and
     * hero image have loaded. DP_ENTRANCE_ANIMATION and DP_CRITICAL_LOAD are completed together
     * when the entrance animation ends.
     */
    DP_PRODUCT_AND_HERO_IMAGE_LOAD("DPProductAndHeroImageLoad"),
    DP_ENTRANCE_ANIMATION("DPEntranceAnimation"),
    DP_CRITICAL_LOAD("DPCriticalLoad"),
    DP_DELIVERY_PROMISE_LOAD_TVSS("DPDeliveryPromiseLoadTVSS"),

    // Search
    SEARCH_COMPLETION_SERVICE_CALL("SearchCompletionServiceCall"),
    SEARCH_RECOMMENDATIONS_LOAD("SearchRecommendationsLoad"),
    SEARCH_RESULTS_SERVICE_CALL("SearchResultsServiceCall"),
    SEARCH_RESULTS_SERVICE_CALL_TVSS("SearchResultsServiceCallTVSS"),
    SEARCH_RESULTS_BROWSENODE_SERVICE_CALL_TVSS("SearchResultsBrowseNodeServiceCallTVSS"),
    SEARCH_PREVIEW_INITIAL_RESULTS_LOAD("SearchPreviewInitialResultsLoad"),
    SEARCH_FILTER_RESULTS_LOAD("SearchFilterResultsLoad"),
    SEARCH_NEXT_PAGE_RESULTS_LOAD("SearchNextPageResultsLoaded"),

    //Weblab
    WEBLAB_CLIENT_CREATION("WebClientCreation"),

    // GridFragment
    GATEWAY_GRID_ITEMS_GET("GatewayGridItemsGet"),

    //BrowsingHistory
    TVSS_BROWSING_HISTORY_ITEMS_GET("TVSSBrowsingHistoryItemsGet"),
    TVSS_BROWSING_HISTORY_RECORD("TVSSBrowsingHistoryRecord"),

    TVSS_SIMILAR_ITEMS_GET("TVSSSimilarItemsGet"),

    // Product
    TVSS_PRODUCT_GET("TVSSProductGet"),

    // IsPrime Account
    IS_PRIME_ACCOUNT_GET("IsPrimeAccountGet"),

    // Amazon Live shows
    AMAZON_LIVE_SHOWS_GET("AmazonLiveShow"),

    // Load Latency Metrics
    LOAD_LATENCY_COMPONENT_DEFAULT("LoadLatencyDefault"),
    /**
     * Its base name ServiceCall matches that of SERVICE_CALL, so both constants report
     * Latency_ServiceCall from getName and ServiceCall from getMetricName; only the constant
     * itself tells them apart.
     */
    LOAD_LATENCY_COMPONENT_SERVICE_CALL("ServiceCall"),
    LOAD_LATENCY_COMPONENT_DETAIL_OVERVIEW("DetailPageOverview"),
    LOAD_LATENCY_COMPONENT_DETAIL_DELIVERY_PROMISE("DetailPageDeliveryPromise"),
    /**
     * The LOAD_LATENCY_COMPONENT_ base names carry no shared prefix of their own; for example,
     * this one reports Latency_HeroImageLoad from getName.
     */
    LOAD_LATENCY_COMPONENT_HERO_IMAGE("HeroImageLoad"),
    LOAD_LATENCY_COMPONENT_CAROUSEL_IMAGE("CarouselImageLoad"),
    LOAD_LATENCY_COMPONENT_GRID_IMAGE("GridImageLoad"),
    LOAD_LATENCY_COMPONENT_MINI_PRODUCT_IMAGE("MiniProductImageLoad"),
    LOAD_LATENCY_COMPONENT_VIDEO_SHORT_IMAGE("VideoShortImageLoad"),

    // Video
    MINI_PRODUCTS_VIDEO_LOAD("MiniProductsVideoLoad"),
    VIDEO_SHORTS_ON_GATEWAY_VIDEO_LOAD("VideoShortsOnGatewayVideoLoad"),
    VIDEO_SHORTS_ON_DP_VIDEO_LOAD("VideoShortsOnDPVideoLoad"),
    HERO_VIDEO_ON_DP_LOAD("HeroVideoOnDPLoad"),
    PIP_VIDEO_LOAD("PIPVideoLoad"),
    FULL_SCREEN_VIDEO_LOAD("FullScreenVideoLoad"),
    CUSTOMER_REVIEW_VIDEO_LOAD("CustomerReviewVideoLoad"),

    // Application startup and authentication
    APPLICATION_ONCREATE_COMPLETE("AppOnCreateComplete"),
    AUTHENTICATION_COMPLETE("AuthenticationComplete"),
    AUTHENTICATION_CURRENT_MARKETPLACE_COMPLETE("AuthenticationCurrentMarketplaceComplete"),
    AUTHENTICATION_RESET_COMPLETE("AuthenticationResetComplete"),
    MAP_INIT_COMPLETE("MapInitComplete"),
    MAP_COOKIE_SYNCHRONIZER_COMPLETE("MapCookieSynchronizerComplete"),
    /**
     * Shares both name strings with LOAD_LATENCY_COMPONENT_SERVICE_CALL.
     */
    SERVICE_CALL("ServiceCall"),

    // Full screen video
    FULL_SCREEN_PRODUCT_CAROUSEL_IMAGE_LOAD("FullScreenVideoProductCarouselImageLoad"),

    // Foreground startup component
    MAP_COOKIES("MAPCookies"),
    MAP_COOKIES_FORCED_REFRESH("MAPCookiesForcedRefresh"),
    FOREGROUND_STARTUP("ForegroundAppStartup"),
    QUICK_SIM_STRATEGY_IMAGE_LOAD("QuickSimStrategyImage"),

    // Gateway video campaign
    GATEWAY_VIDEO_CAMPAIGNS("GatewayVideoCampaigns"),

    LANDING_VIDEO_CAMPAIGNS("LandingVideoCampaigns"),

    // Double Up video
    DOUBLE_UP_VIDEO_CLIP_PLAY("DoubleUpVideoClipPlay"),

    // Arcus configuration
    ARCUS_CONFIG_OPEN("ArcusConfigOpen"),
    ARCUS_CONFIG_SYNC("ArcusConfigSync"),
    ARCUS_GET_CONFIG("ArcusGetConfig"),

    // Shopcast
    FETCH_PRODUCT_TIMESTAMPS("FetchProductTimestamps"),

    // Recommendations
    TVSS_RECOMMENDATIONS_TV_RECS("TVSSRecommendationsTVRecs"),
    TVSS_RECOMMENDATIONS_BEST_SELLERS("TVSSRecommendationsBestSellers"),
    TVSS_RECOMMENDATIONS_PMR("TVSSRecommendationsPMR"),
    TVSS_RECOMMENDATIONS_ASIN_RECS("TVSSRecommendationsAsinRecs"),

    TVSS_RELATED_VIDEOS_GET("TVSSRelatedVideos"),

    FOREGROUND_STARTUP_COMPONENT("ForegroundStartupComponent"),

    // PMR notifications
    PMR_SEND_NOTIFICATIONS("PMRSendNotification"),
    PMR_HIGHEST_FREQUENCY_SEND_NOTIFICATIONS("PMRHighestFrequencySendNotification"),

    //DP
    TVSS_LEGAL_INFO_GET("TVSSLegalInfo"),
    /**
     * Base names do not always follow the constant: TVSS_VARIATIONS_GET reports TVSSVariations,
     * and TVSS_LEGAL_INFO_GET above reports TVSSLegalInfo, both without Get.
     */
    TVSS_VARIATIONS_GET("TVSSVariations"),

    TVSS_SEND_SELLER_INFO_EMAIL("TVSSSendSellerInfoEmail"),

    TVSS_GET_CREATIVES_BY_SLOT("TVSSGetCreativesBySlot"),

    // React cards
    REACT_VIDEO_CARD("ReactVideoCard"),
    REACT_IMAGE_CARD_LOAD("ReactImageCardLoad"),
    AMABOT_PROMO_CODE_TERMS_AND_CONDITIONS_LOAD("AmabotPromoCodeTermsAndConditionsLoaded"),

    // Nexus metric
    SUSHI_SERVICE_SEND_AMAZON_LIVE_NEUXS_METRIC("SushiService_SendAmazonLiveNexusMetric"),
    /**
     * The semicolon closes the constant list; a new constant goes before it and must pass a
     * base-name string, since the only constructor takes one.
     */
    AMAZON_LIVE_CHAT_WEBVIEW_LOAD("AmazonLiveChatWebviewLoaded");

    /**
     * Both fields are assigned only in the constructor and have no setters, so each constant's
     * names stay fixed.
     */
    private String mName;
    private String mMetricName;

    /**
     * Example: DP_CRITICAL_LOAD passes DPCriticalLoad, so mName becomes Latency_DPCriticalLoad and
     * mMetricName stays DPCriticalLoad.
     */
    LatencyMetricType(String name) {
        mName = "Latency_" + name;
        mMetricName = name;
    }

    /**
     * Overrides the ShopTVMetricType method with the prefixed form, so code that holds this type
     * through the interface sees the Latency_ name.
     */
    @Override
    public String getName() {
        return mName;
    }

    /**
     * The bare base name, without the Latency_ prefix.
     */
    public String getMetricName() {
        return mMetricName;
    }
}
