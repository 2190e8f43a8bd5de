package com.amazon.shoptv.util;

/**
 * Utility class for string checks
 */
public class StringUtils {

    /**
     * Returns true if the string {@code str} is null or empty
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Returns true if the string {@code str} is null or empty after we perform a trim
     */
    public static boolean isNullOrEmptyAfterTrim(String str) {
        // trim() strips leading and trailing characters up to U+0020, so "  \t" counts as empty.
        boolean isNullOrEmptyAfterTrim = true;
        if (str != null) {
            final String trimmedString = str.trim();
            if (!trimmedString.isEmpty()) {
                isNullOrEmptyAfterTrim = false;
            }
        }

        return isNullOrEmptyAfterTrim;
    }

    /**
     * Returns true if the string {@code str} is not null nor empty
     */
    public static boolean isNotNullNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }

    /**
     * Remove white spaces from a given string.
     */
    public static String removeWhiteSpaces(final String str) {
        // str must be non-null; \s matches space, tab, newline, vertical tab, form feed and
        // carriage return.
        return str.replaceAll("\\s", "");
    }

    /**
     * Remove white spaces from a given string and replace it with another string.
     */
    public static String removeWhiteSpaces(final String str, final String replacement) {
        return str.replaceAll("\\s", replacement);
    }

    /**
     * Concatenate all string parts with a separator.
     * @param separator the String to be used before each non-empty part.
     * @param parts the parts to be concatenated.
     * @return the concatenated String.
     */
    public static String concatenateWithSeparator(final String separator, final String... parts) {
        // The separator also goes before the first kept part, so ("-", "a", null, "", "b") gives
        // "-a-b". The separator is appended as given, so a null separator adds "null".
        final StringBuilder stringBuilder = new StringBuilder();
        if (parts == null || parts.length == 0) {
            return stringBuilder.toString();
        }
        for (String part : parts) {
            if (isNotNullNotEmpty(part)) {
                stringBuilder.append(separator);
                stringBuilder.append(part);
            }
        }
        return stringBuilder.toString();
    }

    public static String removeSpecialCharacters(String str) {
        // Null and whitespace-only strings are returned unchanged.
        if (StringUtils.isNullOrEmptyAfterTrim(str)) {
            return str;
        }

        // remove non-word characters from string
        return str.replaceAll("[^\\w\\s]", "");
    }

    public static String removeNonNumbers(final String str) {
        // Dots are kept, so "$1,299.99" becomes "1299.99"; str must be non-null.
        return str.replaceAll("[^\\d.]", "");
    }
}
