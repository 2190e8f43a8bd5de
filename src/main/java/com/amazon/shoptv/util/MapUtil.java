/*
 * Joins a string map into one text with caller-chosen key-value and entry separators, and splits
 * such text back into key-value pairs. A helper also treats a null map the same as an empty one.
 */
package com.amazon.shoptv.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

public class MapUtil {

    public static String convertMapToString(Map<String, String> map,
                                            String keyValueSeparator,
                                            String entrySeparator) {
        // A null map yields null, while an empty map yields "".
        if (map == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder();

        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();

            builder.append(entry.getKey())
                    .append(keyValueSeparator)
                    .append(entry.getValue());

            // The entry separator goes only between entries; for example, {a=1, b=2} with "=" and
            // "&" gives "a=1&b=2", in the map's iteration order.
            if (iterator.hasNext()) {
                builder.append(entrySeparator);
            }
        }

        return builder.toString();
    }

    public static List<Pair<String, String>> parseQueryParameters(String queryText,
                                                                  String keyvalueSeparator,
                                                                  String entrySeparator) {
        // Null, empty or whitespace-only text yields an immutable empty list.
        if (org.apache.commons.lang3.StringUtils.isBlank(queryText)) {
            return Collections.emptyList();
        }

        List<Pair<String, String>> result = new ArrayList<>();

        // String.split treats both separators as regular expressions, so a character such as "|"
        // or "." must be escaped by the caller.
        List<String> entries = Arrays.asList(queryText.split(entrySeparator));

        for (String entry : entries) {
            String[] parsed = entry.split(keyvalueSeparator);
            // Entries that do not split into exactly two parts are dropped; with "=" and "&",
            // "a=1&b&c=2=3&d=" yields only (a,1), since split discards the trailing empty part of
            // "d=".
            if (parsed.length == 2) {
                result.add(Pair.of(parsed[0], parsed[1]));
            }
        }

        return result;
    }

    public static boolean isNullOrEmpty(Map map) {
        return map == null || map.isEmpty();
    }
}
