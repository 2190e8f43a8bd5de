package com.amazon.shoptv.platform;

/**
 * Parameters for available marketplaces.
 * Each marketplace has the following properties:
 *
 *   mMarketplaceId              The marketplace identifier for requests
 *   mAssociateTag               The associate tag for sharable links
 *   mAuthCookieDomain           The domain of the authentication cookie
 *   mAmazonWebsite*Url          The website base URLs to use for the marketplace per environment.
 *   mAAPIDevUrl                 The API endpoint for DEV.
 *   mAAPIPreProdUrl             The API endpoint for PREPROD.
 *   mAAPIProdUrl                The API endpoint for PROD.
 *   mTVSSBetaUrl                The TVSS endpoint used for BETA.
 *   mTVSSTestUrl                The TVSS endpoint used for TEST.
 *   mTVSSGammaUrl               The TVSS endpoint used for GAMMA.
 *   mTVSSProdUrl                The TVSS endpoint used for PROD.
 *   mAmazonLiveBetaUrl          The live endpoint used for BETA.
 *   mAmazonLiveGammaUrl         The live endpoint used for GAMMA.
 *   mAmazonLiveProdUrl          The live endpoint used for PROD.
 *   mIsSupportedMarketplace     Sets whether this is a supported marketplace.
 *   mIsSupportedMarketplace3P   Sets whether this requires 3P connect login.
 *   mShouldDisplayVATInclusive  Sets whether this marketplace prices should be displayed including vat.
 *   mCookieSuffix               The cookie suffix used to identify the user.
 *   mTVSSLocale                 The TVSS Locale used to translate text responses.
 */
public enum MarketplacePreferences {
    /**
     * Entries take arguments in constructor order. The last one is written like a ShopTV Locale
     * constant name, such as en_US.
     */
    US("ATVPDKIKX0DER",
            "ASSOCIATE_TAG_US",
            "shop-us.example",
            "https://dev.shop-us.example",
            "https://preprod.shop-us.example",
            "https://www.shop-us.example",
            "https://data.shop-us.example/api",
            "https://data.shop-us.example/api",
            "https://data.shop-us.example/api",
            "https://svc-na.integ.example",
            "https://svc-test-na.proxy.example",
            "https://svc-na.proxy.example",
            "https://svc.example",
            "https://live-beta.api.example",
            "https://live-gamma.api.example",
            "https://live.api.example",
            true,
            true,
            false /*VAT preference*/,
            "-main",
            "en_US"),
    UK("A1F83G8C2ARO7P",
            "ASSOCIATE_TAG_UK",
            "shop-uk.example",
            "https://dev.shop-uk.example",
            "https://preprod.shop-uk.example",
            "https://www.shop-uk.example",
            "https://data.shop-uk.example/api",
            "https://data.shop-uk.example/api",
            "https://data.shop-uk.example/api",
            "https://svc-eu.integ.example",
            "https://svc-eu.proxy.example",
            "https://svc-eu.proxy.example",
            "https://svc-eu.example",
            "https://live-beta.api.example",
            "https://live-gamma.api.example",
            "https://live.api.example",
            true /* Supported marketplace */,
            false /* 3P Login */,
            true /*VAT preference*/,
            "-acbuk",
            "en_GB"),
    DE("A1PA6795UKMFR9",
            "ASSOCIATE_TAG_DE",
            "shop-de.example",
            "https://dev.shop-de.example",
            "https://preprod.shop-de.example",
            "https://www.shop-de.example",
            "https://data.shop-de.example/api",
            "https://data.shop-de.example/api",
            "https://data.shop-de.example/api",
            "https://svc-eu.integ.example",
            "https://svc-eu.proxy.example",
            "https://svc-eu.proxy.example",
            "https://svc-eu.example",
            "https://live-beta.api.example",
            "https://live-gamma.api.example",
            "https://live.api.example",
            true  /* Supported marketplace */,
            false /* 3P Login */,
            true  /*VAT preference*/,
            "-acbde",
            "de_DE"),
    /**
     * UNKNOWN returns null from every String getter and false from every flag, so callers building
     * URLs or cookies from it get null.
     */
    UNKNOWN("UNKNOWN",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            false,
            null,
            null);

    private final String mMarketplaceId;
    private final String mAssociateTag;
    private final String mAuthCookieDomain;
    private final String mAmazonWebsiteDevUrl;
    private final String mAmazonWebsitePreProdUrl;
    private final String mAmazonWebsiteProdUrl;
    private final String mAAPIDevUrl;
    private final String mAAPIPreProdUrl;
    private final String mAAPIProdUrl;
    private final String mTVSSBetaUrl;
    private final String mTVSSTestUrl;
    private final String mTVSSGammaUrl;
    private final String mTVSSProdUrl;
    private final String mAmazonLiveBetaUrl;
    private final String mAmazonLiveGammaUrl;
    private final String mAmazonLiveProdUrl;
    private final boolean mIsSupportedMarketplace;
    private final boolean mIsSupportedMarketplace3p;
    private final boolean mShouldDisplayVATInclusive;
    private final String mCookieSuffix;
    private final String mTVSSLocale;

    /**
     * The three API URL parameters arrive in prod, preprod, dev order, the reverse of the field
     * order. Giving an entry different values there changes which environment gets which URL;
     * every entry here passes the same URL three times.
     */
    MarketplacePreferences(String aMarketplaceId,
                           String aAssociateTag,
                           String aAuthCookieDomain,
                           String aAmazonWebsiteDevUrl,
                           String aAmazonWebsitePreProdUrl,
                           String aAmazonWebsiteProdUrl,
                           String aAapiProdUrl,
                           String aAapiPreProdUrl,
                           String aAapiDevUrl,
                           String aTvssBetaUrl,
                           String aTvssTestUrl,
                           String aTvssGammaUrl,
                           String aTvssProdUrl,
                           String aAmazonLiveBetaUrl,
                           String aAmazonLiveGammaUrl,
                           String aAmazonLiveProdUrl,
                           boolean aIsSupportedMarketplace,
                           boolean aIsSupportedMarketplace3p,
                           boolean aShouldDisplayVATInclusive,
                           String aCookieSuffix,
                           String aTVSSLocale) {
        mMarketplaceId = aMarketplaceId;
        mAssociateTag = aAssociateTag;
        mAuthCookieDomain = aAuthCookieDomain;
        mAmazonWebsiteDevUrl = aAmazonWebsiteDevUrl;
        mAmazonWebsitePreProdUrl = aAmazonWebsitePreProdUrl;
        mAmazonWebsiteProdUrl = aAmazonWebsiteProdUrl;
        mAAPIDevUrl = aAapiDevUrl;
        mAAPIPreProdUrl = aAapiPreProdUrl;
        mAAPIProdUrl = aAapiProdUrl;
        mTVSSBetaUrl = aTvssBetaUrl;
        mTVSSTestUrl = aTvssTestUrl;
        mTVSSGammaUrl = aTvssGammaUrl;
        mTVSSProdUrl = aTvssProdUrl;
        mAmazonLiveBetaUrl = aAmazonLiveBetaUrl;
        mAmazonLiveGammaUrl = aAmazonLiveGammaUrl;
        mAmazonLiveProdUrl = aAmazonLiveProdUrl;
        mIsSupportedMarketplace = aIsSupportedMarketplace;
        mIsSupportedMarketplace3p = aIsSupportedMarketplace3p;
        mShouldDisplayVATInclusive = aShouldDisplayVATInclusive;
        mCookieSuffix = aCookieSuffix;
        mTVSSLocale = aTVSSLocale;
    }

    public String getMarketplaceId() {
        return mMarketplaceId;
    }

    public String getAssociateTag() {
        return mAssociateTag;
    }

    public String getAuthCookieDomain() {
        return mAuthCookieDomain;
    }

    /**
     * A null environment throws NullPointerException from the switch. Any constant not listed
     * falls through to the production URL.
     */
    public String getAmazonWebsiteUrl(CheckoutEnvironment checkoutEnv) {
        switch (checkoutEnv) {
            case DEVELOPMENT:
                return mAmazonWebsiteDevUrl;
            case PREPROD:
                return mAmazonWebsitePreProdUrl;
            case PRODUCTION:
                return mAmazonWebsiteProdUrl;
        }
        return mAmazonWebsiteProdUrl;
    }

    public boolean isSupportedMarketplace() { return mIsSupportedMarketplace; }

    public boolean shouldDisplayVATInclusive() { return mShouldDisplayVATInclusive; }

    public String getAAPIPreProdUrl() {
        return mAAPIPreProdUrl;
    }

    public String getAAPIProdUrl() {
        return mAAPIProdUrl;
    }

    public String getTVSSBetaUrl() {
        return mTVSSBetaUrl;
    }

    public String getTVSSTestUrl() {
        return mTVSSTestUrl;
    }

    public String getTVSSGammaUrl() {
        return mTVSSGammaUrl;
    }

    public String getTVSSProdUrl() {
        return mTVSSProdUrl;
    }

    public String getAmazonLiveBetaUrl() {
        return mAmazonLiveBetaUrl;
    }

    public String getAmazonLiveGammaUrl() {
        return mAmazonLiveGammaUrl;
    }

    public String getAmazonLiveProdUrl() {
        return mAmazonLiveProdUrl;
    }

    public String getCookieSuffix() {
        return mCookieSuffix;
    }

    public String getTVSSLocale() {
        return mTVSSLocale;
    }

    /**
     * Given a url, finds whether if it's a TVSS URL.
     * @param aUrl URL to be verified.
     * @return true if the given url is a TVSS URL.
     */
    public static boolean isTVSSUrl(String aUrl) {
        // A null URL counts as no match instead of throwing.
        if (aUrl == null) {
            return false;
        }

        return aUrl.contains(US.getTVSSProdUrl()) ||
                aUrl.contains(US.getTVSSGammaUrl()) ||
                aUrl.contains(US.getTVSSTestUrl()) ||
                aUrl.contains(US.getTVSSBetaUrl()) ||
                aUrl.contains(UK.getTVSSProdUrl()) ||
                aUrl.contains(UK.getTVSSGammaUrl()) ||
                aUrl.contains(UK.getTVSSTestUrl()) ||
                aUrl.contains(UK.getTVSSBetaUrl()) ||
                aUrl.contains(DE.getTVSSProdUrl()) ||
                aUrl.contains(DE.getTVSSGammaUrl()) ||
                aUrl.contains(DE.getTVSSTestUrl()) ||
                aUrl.contains(DE.getTVSSBetaUrl());
    }
}
