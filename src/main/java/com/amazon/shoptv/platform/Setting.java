package com.amazon.shoptv.platform;

import com.amazon.shoptv.R;

/**
 * Settings are configuration values that may be tweaked at runtime but never
 * persisted to disk. Each setting requires a resource ID to pull the
 * settings value, and potentially an overridable {@link Preference} value.
 *
 * The preference value is completely optional, and is only necessary for
 * settings that can be overriden.
 *
 * Settings values that are locale or environment dependent require annotation.
 *
 * Settings enum types must indicate the concrete enum class.
 *
 */
public enum Setting {
    // MShop Service settings
    MSHOP_SERVICE_URL(PlatformType.STRING, R.string.mshop_service_url, Preference.MSHOP_SERVICE_URL, true, true),

    // First time user experience settings
    FTUE_COMPLETE(PlatformType.BOOLEAN, R.bool.ftue_complete, Preference.FTUE_COMPLETE, false, false),
    /**
     * The two booleans after the override are localeDependent, then environmentDependent.
     */
    FTUE_WISHLIST_COMPLETE(PlatformType.BOOLEAN, R.bool.ftue_wishlist_complete, Preference.FTUE_WISHLIST_COMPLETE,
            true, false),
    FTUE_ORDERS_COMPLETE(PlatformType.BOOLEAN, R.bool.ftue_orders_complete, Preference.FTUE_ORDERS_COMPLETE, true,
            false),
    DISABLE_AMABOT(PlatformType.BOOLEAN, R.bool.disable_amabot, Preference.DISABLE_AMABOT, true, true),

    // Checkout and network environment settings
    CHECKOUT_ENVIRONMENT(PlatformType.ENUM, CheckoutEnvironment.class, R.string.checkout_environment_default,
            Preference.CURRENT_CHECKOUT_ENV, false, false),
    LOCAL_RETAIL_WEBSITE_HOSTNAME(PlatformType.STRING, R.string.retail_website_hostname,
            Preference.RETAIL_WEBSITE_HOSTNAME, false, false),
    LOCAL_RETAIL_WEBSITE_PORT(PlatformType.STRING, R.string.retail_website_port, Preference.RETAIL_WEBSITE_PORT,
            false, false),
    /**
     * Has no override preference, so the value comes only from its resource.
     */
    CHECKOUT_WEBVIEW_URL(PlatformType.STRING, R.string.checkout_webview_url),

    // Test ASIN settings - Locale independent settings
    CHECKOUT_TEST_ASIN(PlatformType.ENUM, CheckoutTestAsin.class, R.string.default_test_asin,
            Preference.CHECKOUT_TEST_ASIN, false, false),
    CHECKOUT_CUSTOM_ASIN(PlatformType.STRING, R.string.default_custom_asin, Preference.CHECKOUT_CUSTOM_ASIN,
            false, false),

    // Application level constants
    APPLICATION_NAME(PlatformType.STRING, R.string.mshopservice_application_name),
    ASSOCIATE_TAG(PlatformType.STRING, R.string.associate_tag, Preference.ASSOCIATE_TAG, false, false),
    AUTH_COOKIE_DOMAIN(PlatformType.STRING, R.string.auth_cookie_domain, Preference.AUTH_COOKIE_DOMAIN, false, false),
    METRICS_PREFIX(PlatformType.STRING, R.string.metrix_prefix),

    AMABOT_PAGE_TYPE(PlatformType.STRING, R.string.amabot_page_type),
    AMABOT_PAGE_GATEWAY(PlatformType.STRING, R.string.amabot_page_gateway),

    LINKTREE_SERVICE_URL(PlatformType.STRING, R.string.linktree_service_url, Preference.LINKTREE_SERVICE_URL, false,
            true),

    // Marketplace endpoints: PreferredMarketplaceService writes the global preferences on each PFM
    PREFERRED_MARKETPLACE_ID(PlatformType.STRING, R.string.preferred_marketplace_id, Preference.PREFERRED_MARKETPLACE_ID,
            false, false),
    TVSS_URL(PlatformType.STRING, R.string.tvss_url, Preference.TVSS_URL, false, false),
    AMAZON_API_URL(PlatformType.STRING, R.string.amazon_api_url, Preference.AMAZON_API_URL, false, false),
    AMAZON_LIVE_API_PROXY_URL_OLD(PlatformType.STRING, R.string.amazon_live_api_proxy_url, Preference.AMAZON_LIVE_URL,
            false, false),

    /**
     * Must be both locale and environment dependent while still being overridable through
     * GATEWAY_ROWS.
     */
    GATEWAY_ROW_ORDER(PlatformType.STRING, R.string.gateway_fallback_row_order, Preference.GATEWAY_ROWS, true, true);

    private final PlatformType mType;
    /**
     * Null for every non-enum setting.
     */
    private final Class<? extends Enum> mEnumType;
    private final int mResourceId;
    /**
     * Null when the setting cannot be overridden by a preference.
     */
    private final Preference mPreference;
    private final boolean mLocaleDependent;
    private final boolean mEnvironmentDependent;

    /**
     * Cannot express ENUM. Passing PlatformType.ENUM here throws because no concrete class is
     * given.
     */
    private Setting(PlatformType type, int resourceId) {
        this(type, null, resourceId, null, false, false);
    }

    private Setting(Class<? extends Enum> enumType, int resourceId) {
        this(PlatformType.ENUM, enumType, resourceId, null, false, false);
    }

    private Setting(PlatformType type, int resourceId, Preference override, boolean localeDependent,
            boolean environmentDependent) {
        this(type, null, resourceId, override, localeDependent, environmentDependent);
    }

    /**
     * Validation runs while the enum class initializes. A bad entry throws when Setting is first
     * used, which makes every constant unusable.
     */
    private Setting(PlatformType type, Class<? extends Enum> enumType, int resourceId, Preference override,
            boolean localeDependent, boolean environmentDependent) {
        // ENUM settings need their concrete class so a stored name can be turned back into a
        // constant.
        if (type == PlatformType.ENUM && enumType == null) {
            throw new IllegalArgumentException("Enum must specify the concrete type");
        }
        // The override's PlatformType must equal this setting's type. For ENUM only the
        // PlatformType is compared, not the concrete enum class.
        if (override != null && override.getType() != type) {
            throw new IllegalArgumentException("Setting contains type mistmatch with preference override");
        }

        mType = type;
        mEnumType = enumType;
        mResourceId = resourceId;
        mPreference = override;
        mLocaleDependent = localeDependent;
        mEnvironmentDependent = environmentDependent;
    }

    /**
     * Get the type of the setting.
     *
     * @return the setting type.
     */
    public final PlatformType getPlatformType() {
        return mType;
    }

    /**
     * Get the concrete type of the enum.
     *
     * @return the type if the setting is of type enum, else null.
     */
    public final Class<? extends Enum> getEnumType() {
        return mEnumType;
    }

    /**
     * Get the resource ID of the default setting.
     *
     * @return the resource ID for the setting.
     */
    public final int getResourceId() {
        return mResourceId;
    }

    /**
     * Get the associated overridable preference if one is registered.
     *
     * @return the preference that can override the setting if it exists.
     */
    public final Preference getPreference() {
        return mPreference;
    }

    /**
     * Whether the value associated with this class is dependent on the currenct
     * mPreference's {@link Locale}
     *
     * @return whether the value is locale dependent.
     */
    public final boolean isLocaleDependent() {
        return mLocaleDependent;
    }

    /**
     * Whether the value associated with this class is dependent on the currenct
     * mPreference's {@link Environment}
     *
     * @return whether the value is enviroment dependent.
     */
    public final boolean isEnvironmentDependent() {
        return mEnvironmentDependent;
    }
}
