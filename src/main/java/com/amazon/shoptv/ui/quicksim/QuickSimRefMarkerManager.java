package com.amazon.shoptv.ui.quicksim;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class QuickSimRefMarkerManager {
    /**
     * Process-wide state; the last initializeEntry call wins.
     */
    private static String sEntryRefTag;

    public static void initializeEntry(final String entryRefTag) {
        sEntryRefTag = entryRefTag;

    }

    /**
     * Null, empty or whitespace-only tags count as undefined.
     */
    public static boolean isEntryRefTagDefined() {
        return StringUtils.isNotBlank(sEntryRefTag);
    }

    /**
     * Converts the given full string to an abbreviated version of itself.
     * @return First character of each word
     */
    static String abbreviate(final String longString) {
        // Null, empty or whitespace-only titles give null, not an empty string.
        if (StringUtils.isBlank(longString)) {
            return null;
        }

        final String lowerCaseLongString = longString.toLowerCase();

        // Splits on single spaces only, so "Top Deals  Today" becomes "tdt"; tabs do not split
        // words.
        final String[] splitLongString = lowerCaseLongString.split(" ");
        if (ArrayUtils.isEmpty(splitLongString)) {
            return longString;
        }


        StringBuilder shortString = new StringBuilder();
        for (final String word : splitLongString)
        {
            // Consecutive or leading spaces produce empty words
            if (!word.isEmpty()) {
                shortString.append(word.charAt(0));
            }
        }

        return shortString.toString();
    }
}
