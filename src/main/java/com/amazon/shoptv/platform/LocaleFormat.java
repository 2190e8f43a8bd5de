package com.amazon.shoptv.platform;

import com.ibm.icu.text.DateFormat;

/**
 * Keeps a list of acceptable formats to pass in when formatting a date and/or a time in the
 * LocaleFormatter.
 */
public enum LocaleFormat {

    /**
     * One of the default formats defined the the ICU DateFormat package.
     */
    DEFAULT(DateFormat.DEFAULT),

    /**
     * One of the default formats defined the the ICU DateFormat package.
     */
    SHORT(DateFormat.SHORT),

    /**
     * One of the default formats defined the the ICU DateFormat package.
     */
    MEDIUM(DateFormat.MEDIUM),

    /**
     * One of the default formats defined the the ICU DateFormat package.
     */
    LONG(DateFormat.LONG),

    /**
     * One of the default formats defined the the ICU DateFormat package.
     */
    FULL(DateFormat.FULL);

    /**
     * Format defined in {@link com.ibm.icu.text.DateFormat}. Includes DEFAULT, SHORT, MEDIUM, LONG
     * and FULL
     */
    private final int mFormat;

    /**
     * Creates a new format with the defined {@link com.ibm.icu.text.DateFormat}.
     *
     * @param format DEFAULT, SHORT, MEDIUM, LONG or FULL
     */
    private LocaleFormat(int format) {
        // The ICU DateFormat style int is kept so LocaleFormatter can pass it straight to the
        // DateFormat factories. Reordering constants does not change it.
        mFormat = format;
    }

    /**
     * Retrieves the selected format.
     *
     * @return Int representation of the selected format.
     */
    final int getFormat() {
        // This is package-private, so callers outside the package pass the enum, not the raw int.
        return mFormat;
    }
}
