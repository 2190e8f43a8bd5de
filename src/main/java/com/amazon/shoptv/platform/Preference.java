package com.amazon.shoptv.platform;

/**
 * Preferences are settings that may be changed at runtime, and are persisted to
 * disk.
 *
 * For most cases, use simple preferences such as string, int, etc. Enum
 * preferences are supported, but should only be used in a small number of
 * cases. They should always be associated with a reserved word or default
 * setting, and should run a SharedPreferences.edit().commit() operation when
 * written to ensure this new value is available immediately.
 *
 */
public enum Preference {
    // Locale and environments
    CURRENT_LOCALE(Locale.class),
    /**
     * Passing an enum class selects the ENUM type and records that class as the concrete type
     * checked by Preferences.getEnum and setPreference.
     */
    CURRENT_ENVIRONMENT(Environment.class),
    CURRENT_CHECKOUT_ENV(CheckoutEnvironment.class),

    // Testing asins
    CHECKOUT_TEST_ASIN(CheckoutTestAsin.class),
    CHECKOUT_CUSTOM_ASIN(PlatformType.STRING),

    RETAIL_WEBSITE_HOSTNAME(PlatformType.STRING),
    RETAIL_WEBSITE_PORT(PlatformType.STRING),
    /**
     * Holds the generated fallback ID written by PlatformInfo.getDeviceId.
     */
    DEVICE_UUID(PlatformType.STRING),

    MSHOP_SERVICE_URL(PlatformType.STRING),

    /**
     * Stored by Preferences as one comma-joined string, so entries must not contain commas.
     */
    PRODUCT_HISTORY(PlatformType.STRING_COLLECTION),

    /**
     * Whether the user has completed First Time User Experience
     */
    FTUE_COMPLETE(PlatformType.BOOLEAN),

    /**
     * Whether the user has completed wishlist FTUE
     */
    FTUE_WISHLIST_COMPLETE(PlatformType.BOOLEAN),

    FTUE_ORDERS_COMPLETE(PlatformType.BOOLEAN),

    DISABLE_AMABOT(PlatformType.BOOLEAN),

    WEBLAB_OVERRIDES(PlatformType.STRING_COLLECTION),

    LINKTREE_SERVICE_URL(PlatformType.STRING),

    GATEWAY_ROWS(PlatformType.STRING),

    PIN_PROTECT_WISHLIST(PlatformType.BOOLEAN),
    PIN_PROTECT_RECENT_ORDERS(PlatformType.BOOLEAN),

    ONE_CLICK_STATUS(PlatformType.BOOLEAN),

    // Marketplace values written by PreferredMarketplaceService
    PREFERRED_MARKETPLACE_ID(PlatformType.STRING),
    AMAZON_API_URL(PlatformType.STRING),
    TVSS_URL(PlatformType.STRING),
    AMAZON_LIVE_URL(PlatformType.STRING),
    ASSOCIATE_TAG(PlatformType.STRING),
    AUTH_COOKIE_DOMAIN(PlatformType.STRING),

    FORCE_USE_DEALS(PlatformType.BOOLEAN),
    IS_PROD_AMABOT_CAMPAIGN(PlatformType.BOOLEAN);

    /**
     * The constant's name() is the SharedPreferences key, so renaming a constant leaves its stored
     * value unread.
     */
    private final PlatformType mType;
    private final Class<? extends Enum<?>> mEnumType;

    /**
     * Non-enum preferences leave the concrete enum type null.
     */
    private Preference(PlatformType type) {
        mType = type;
        mEnumType = null;
    }

    private <T extends Enum<?>> Preference(Class<T> type) {
        mType = PlatformType.ENUM;
        mEnumType = type;
    }

    final PlatformType getType() {
        return mType;
    }

    final Class<? extends Enum> getConcreteType() {
        return mEnumType;
    }
}
