package com.amazon.shoptv.platform;

/**
 * A locale setting.
 */
public enum Locale {
    /**
     * Constant names are persisted: they form locale store names and are parsed from the
     * default_locale resource, so renaming one breaks both.
     */
    DEBUG("eo", ""),
    US("en", "US"),
    UK("en", "GB"),
    DE("de", "DE");

    private java.util.Locale mLocale;

    /**
     * Initialization of locale.
     *
     * @param language Locale language.
     * @param country Locale country.
     */
    private Locale(String language, String country) {
        mLocale = new java.util.Locale(language, country);
    }

    /**
     * Retrieves information about the locale.
     *
     * @return {@link java.util.Locale}
     */
    public final java.util.Locale getLocale() {
        return mLocale;
    }
}
