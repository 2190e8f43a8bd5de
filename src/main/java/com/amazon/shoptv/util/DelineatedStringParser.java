package com.amazon.shoptv.util;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Utility class for delineated string transformations.
 * A delineated string is a format for string encoded data structures.
 * Segments are separated by semicolons and each segment holds two values separated by a comma.
 * EX: the string 1,2;3,4 is parsed to the sequence [[1,2][3,4]].
 * Segments that do not hold exactly two values are skipped.
 */
public final class DelineatedStringParser {

    /** Private default constructor to prevent instantiation of utilities class. */
    private DelineatedStringParser() { };

    /**
     * Parses a single string in the following format {@code A1,B1;A2,B2}
     * to the following map
     * {@code A1} -> {@code B1}
     * {@code A2} -> {@code B2}
     *
     * @param input the input string to parse
     * @return A map containing the parsed data
     */
    public static Map<String, String> parseCommaAndSemicolons(String input) {
        final Map<String, String> output = new LinkedHashMap<>();
        final String[] split = input.split(";");
        for (final String slot : split) {
                final String[] slotDef = slot.split(",");
                if (slotDef.length != 2) {
                    Log.e("ContentSymphony",
                            "String is malformed; The segment: " + slot
                            + ", which was contained between two semicolons "
                            + "either did not contain a comma or contained too many commas. "
                            + "Expected a segment format of [A,B].");
                    continue;
                }
                output.put(slotDef[0], slotDef[1]);
        }
        return output;
    }

}
