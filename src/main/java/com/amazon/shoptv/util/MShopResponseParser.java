package com.amazon.shoptv.util;

import com.amazon.mshop.json.model.KeyValuePair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class for parsing MShop responses.
 */
public final class MShopResponseParser {

    /** Private default constructor to prevent instantiation of utilities class. */
    private MShopResponseParser() { };

    /**
     * Converts a list of key-value pairs to a map, keyed by the keys in the pairs.
     *
     * @param parameters The list of key-value pairs.
     * @return A map of the parameters.
     */
    public static Map<String, String> convertKeyValuePairListToMap(final List<KeyValuePair> parameters) {
        if (parameters == null || parameters.isEmpty()) {
            throw new IllegalArgumentException("Parameter map was empty.");
        }

        final Map<String, String> paramMap = new HashMap<>();
        for (KeyValuePair keyValuePair : parameters) {
            paramMap.put(keyValuePair.getKey(), keyValuePair.getValue());
        }

        return paramMap;
    }
}
