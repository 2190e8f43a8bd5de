/*
 * Turns a list of objects into a list of JSON strings and back, one string per element, using one
 * shared Gson instance. Null or empty input yields a new empty list, never null.
 */
package com.amazon.shoptv.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FragmentUtils {

    private static Gson gson = new Gson();

    public static <T> ArrayList<String> serializeItems(List<T> itemArrayList) {
        ArrayList<String> stringItems = new ArrayList<>();

        if (itemArrayList != null && !itemArrayList.isEmpty()) {
            for (T item : itemArrayList) {
                stringItems.add(gson.toJson(item));
            }
        }

        return stringItems;
    }

    public static <T> List<T> deserializeItems(List<String> stringItems, Class<T> cl) {
        List<T> itemArrayList = new ArrayList<>();

        if (stringItems != null && !stringItems.isEmpty()) {

            for (String stringItem : stringItems) {
                // Each string is parsed on its own into the given class, so it must be the class
                // the items were serialized from.
                itemArrayList.add(gson.fromJson(stringItem, cl));
            }
        }

        return itemArrayList;
    }
}
